/*
 * Drives the app through Robolectric with native graphics, starting each test from the home screen
 * and tapping its buttons as a person would. The helpers find the fragment in MainContainer, click
 * views and then idle the main looper so that fragment transactions land. Another helper sends
 * double taps to reach the label's InputDialog. The assertions read started intents, the fragment
 * on show, saved files, bitmap pixels and the chosen GPU filters.
 */
package com.gallanor.photoeditor

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallanor.photoeditor.Ouextnaprnu.DrawableLayer
import com.gallanor.photoeditor.activity.FragmentActivity
import com.gallanor.photoeditor.activity.MyWorkActivity
import com.gallanor.photoeditor.ads.AdManager
import com.gallanor.photoeditor.cards.CardAdapter
import com.gallanor.photoeditor.cards.PhotoCardAdapter
import com.gallanor.photoeditor.filter.FilterAdapter
import com.gallanor.photoeditor.frames.share.ImageShare
import com.gallanor.photoeditor.home.HomeFragment
import com.gallanor.photoeditor.home.LightLeaksFragment
import com.gallanor.photoeditor.home.PhotoEditorFragment
import com.gallanor.photoeditor.home.PrivacyPolicyFragment
import com.gallanor.photoeditor.inputdialog.InputDialog
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Each button of the home screen, tried as a person would: launch, tap, read the result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun launch() {
        // ImageShare outlives each test in the same process, so the picked bitmap is cleared
        // before launching.
        ImageShare.setSelectedBitmap(null)
        activity = launchApp()
    }

    /**
     * Runs everything queued on the main looper, such as the commits that swap fragments.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.MainContainer)

    /**
     * The fragment's root view is the RecyclerView, so the holder at a position gives that card;
     * the !! throws if the card has not been laid out.
     */
    private fun card(position: Int) = (screen()!!.view as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun doubleTap(view: View) {
        // Two down/up pairs 100 ms apart, each up 50 ms after its down and at the same point,
        // which the GestureDetector reads as a double tap.
        for (time in longArrayOf(0, 100)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
    }

    private fun labelDialog(label: TextView): InputDialog {
        doubleTap(label)
        // The double tap shows the dialog during dispatch, so the latest dialog is the label's.
        return ShadowDialog.getLatestDialog() as InputDialog
    }

    private fun confirm(dialog: InputDialog, text: String) {
        dialog.findViewById<EditText>(R.id.et_bubble_input).setText(text)
        dialog.findViewById<View>(R.id.tv_action_done).performClick()
    }

    /**
     * Samples the picked bitmap at (100, 100), or gives null when nothing is picked; this is how
     * the card tests tell which asset was selected.
     */
    private fun selectedColor() = ImageShare.getSelectedBitmap()?.getPixel(100, 100)

    @Test
    fun shareOffersTheRecommendationInAChooser() {
        tap(R.id.iv_share)
        // The share button starts a chooser that wraps an ACTION_SEND text intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("My application name", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Let me recommend you this application"))
        assertTrue(text.contains("details?id=com.gallanor.photoeditor"))
    }

    @Test
    fun rateOpensTheAppsMarketPage() {
        tap(R.id.iv_reta)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.gallanor.photoeditor", intent.dataString)
    }

    @Test
    fun privacyShowsThePolicyAndBackReturnsHome() {
        tap(R.id.iv_privecy)
        // The policy fragment's view is a ScrollView whose first child holds the text.
        val policy = (screen() as PrivacyPolicyFragment).view as ScrollView
        assertEquals(activity.getString(R.string.privacy_policy), (policy.getChildAt(0) as TextView).text.toString())
        // Back pops the privacy screen off the back stack.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(screen() is HomeFragment)
    }

    @Test
    fun myWorkOpensWithItsTransitionAndSaysWhenEmpty() {
        tap(R.id.LL_Mywork)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MyWorkActivity::class.java.name, started.component!!.className)
        // My Work starts as a new activity while the home activity finishes, with right_in and
        // left_out as the transition.
        assertTrue(activity.isFinishing)
        assertEquals(R.anim.right_in, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        assertEquals(R.anim.left_out, shadowOf(activity).pendingTransitionExitAnimationResourceId)
        // Built from the started intent before anything has been saved, so the empty notice shows.
        val myWork = Robolectric.buildActivity(MyWorkActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, myWork.findViewById<View>(R.id.tv_no_work).visibility)
    }

    /**
     * Opens a card screen, checks its adapter type and that the folder lists three pictures,
     * clicks one card, and returns the sampled colour of the picked bitmap.
     */
    private fun tapCard(button: Int, adapterClass: Class<*>, position: Int): Int? {
        tap(button)
        val list = screen()!!.view as RecyclerView
        assertTrue(adapterClass.isInstance(list.adapter))
        assertEquals(3, list.adapter!!.itemCount)
        card(position).performClick()
        return selectedColor()
    }

    @Test
    fun photoFrameListsTheFramesAndATapSelectsOne() {
        // Card 1 of the sorted frames folder must pick a bitmap with this colour at (100, 100).
        assertEquals(0xFF00897B.toInt(), tapCard(R.id.LL_PhotoFrame, CardAdapter::class.java, 1))
        // the previews are tinted black
        val preview = card(0) as ImageView
        assertEquals(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), preview.colorFilter)
    }

    @Test
    fun lightLikesListsTheOverlaysAndATapSelectsOne() {
        // Card 2 of light_leaks goes through PhotoCardAdapter and must pick the bitmap with the
        // expected colour.
        assertEquals(0xFFFDD835.toInt(), tapCard(R.id.LL_LightLikes, PhotoCardAdapter::class.java, 2))
    }

    @Test
    fun aCardTapWhoseTagIsNotANumberSelectsNothing() {
        for (button in intArrayOf(R.id.LL_PhotoFrame, R.id.LL_LightLikes)) {
            // A fresh launch for each button keeps the second screen from opening on top of the
            // first.
            activity = launchApp()
            tap(button)
            val first = card(0)
            // Replacing the card's tag with a string that is not a number makes its click pick
            // nothing.
            first.tag = "first"
            first.performClick()
            assertNull(selectedColor())
        }
    }

    @Test
    fun photoEditorEditsTheLabelAndSavesIntoMyWork() {
        tap(R.id.LL_PhotoEditor)
        val editor = screen() as PhotoEditorFragment
        val label = activity.findViewById<TextView>(R.id.tv_label)
        assertEquals(activity.getString(R.string.double_click_input_text), label.text.toString())
        val dialog = labelDialog(label)
        confirm(dialog, "Hello")
        // Confirming dismisses the dialog and writes the text into the label.
        assertFalse(dialog.isShowing)
        assertEquals("Hello", label.text.toString())

        tap(R.id.btn_save)
        val works = MyWorkActivity.workFolder(activity).listFiles()!!
        // One save makes exactly one file in the work folder.
        assertEquals(1, works.size)
        val stage = activity.findViewById<View>(R.id.fl_stage)
        // the first frame, fitted to the stage, lies above the label
        val saved = BitmapFactory.decodeFile(works[0].path)
        // The sampled point sits a quarter of the stage's width above its centre, for example 100
        // px above for a 400 px wide stage, which is inside the fitted picture.
        assertEquals(0xFFD81B60.toInt(), saved.getPixel(stage.width / 2, stage.height / 2 - stage.width / 4))
        val myWork = Robolectric.buildActivity(MyWorkActivity::class.java).setup().get()
        assertEquals(View.GONE, myWork.findViewById<View>(R.id.tv_no_work).visibility)
        assertEquals(2, myWork.findViewById<LinearLayout>(R.id.ll_works).childCount)

        // layer is private, so reflection reads it to check the release after the screen is left.
        val layerField = PhotoEditorFragment::class.java.getDeclaredField("layer").apply { isAccessible = true }
        val layer = layerField.get(editor) as DrawableLayer
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back destroys the editor's view, onDestroyView releases the layer, and asking the layer
        // for its width then throws NullPointerException.
        assertTrue(runCatching { layer.getWidth() }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun theLabelRefusesTooLongTextAndTakesBackItsWordWhenEmptied() {
        tap(R.id.LL_PhotoEditor)
        val label = activity.findViewById<TextView>(R.id.tv_label)
        val dialog = labelDialog(label)
        // 67 characters are refused: the dialog stays open and a toast reports the limit, while 66
        // characters are accepted.
        confirm(dialog, "a".repeat(67))
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.over_text_limit), ShadowToast.getTextOfLatestToast())
        confirm(dialog, "a".repeat(66))
        assertEquals("a".repeat(66), label.text.toString())
        // Confirming an empty text restores the hint rather than leaving the label blank.
        confirm(labelDialog(label), "")
        assertEquals(activity.getString(R.string.double_click_input_text), label.text.toString())
    }

    @Test
    fun photoFilterPreviewsEveryFilterAndAppliesTheTappedOne() {
        tap(R.id.LL_PhotoFilter)
        val grid = activity.findViewById<GridView>(R.id.gv_filters)
        val adapter = grid.adapter as FilterAdapter
        assertEquals(45, adapter.count)
        for (position in 0 until adapter.count) {
            val filter = (adapter.getView(position, null, grid) as GPUImageView).filter
            // The exact class is compared at position 0, because GPUImageToneCurveFilter is itself
            // a GPUImageFilter and an is check would accept it too.
            if (position == 0) assertEquals(GPUImageFilter::class.java, filter.javaClass)
            else assertTrue(filter is GPUImageToneCurveFilter)
        }
        // performItemClick passes the grid as the view, 5 as the position and 5 as the id, which
        // reaches the fragment's item listener.
        grid.performItemClick(grid, 5, 5)
        assertEquals(5, adapter.getSelectedIndex())
        assertTrue(activity.findViewById<GPUImageView>(R.id.gpu_preview).filter is GPUImageToneCurveFilter)
    }

    @Test
    fun offlineTheScreenOpensWithoutAskingForAnAd() {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The default network is marked inactive and no interstitial is stored, and the Light
        // Likes button must still open its screen.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        AdManager.interstitialAd = null
        tap(R.id.LL_LightLikes)
        assertTrue(screen() is LightLeaksFragment)
    }
}
