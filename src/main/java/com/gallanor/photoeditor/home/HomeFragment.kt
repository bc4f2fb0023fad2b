/*
 * Shows the home menu and routes its buttons. onCreateView inflates the layout, then bindViews
 * looks up ten views and registers this fragment as click listener on eight image buttons. onClick
 * dispatches on the clicked view's id. A click opens a share chooser or the store page, swaps a
 * fragment into MainContainer on the back stack, starts MyWorkActivity and finishes the host, or
 * sets static FragmentActivity fields and then calls its openSelectedScreen.
 */
package com.gallanor.photoeditor.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.gallanor.photoeditor.activity.FragmentActivity
import com.gallanor.photoeditor.activity.MyWorkActivity
import com.gallanor.photoeditor.R
import com.gallanor.photoeditor.setup.ActivitySetup
import com.gallanor.photoeditor.util.AppUtils

class HomeFragment : Fragment(), View.OnClickListener {

    private var mainLayout: RelativeLayout? = null
    private var menuLayout: LinearLayout? = null
    private var photoEditorButton: ImageView? = null
    private var myWorkButton: ImageView? = null
    private var lightLikesButton: ImageView? = null
    private var photoFrameButton: ImageView? = null
    private var photoFilterButton: ImageView? = null
    private var shareButton: ImageView? = null
    private var rateButton: ImageView? = null
    private var privacyButton: ImageView? = null

    /**
     * Each lookup is cast with as, so a layout view of another type throws ClassCastException at
     * that line. Views after that line stay null and get no listener. The layout and menu
     * containers are only stored; only the eight image buttons receive this fragment as listener.
     */
    private fun bindViews(view: View) {
        mainLayout = view.findViewById<View>(R.id.RL_Main) as RelativeLayout
        menuLayout = view.findViewById<View>(R.id.Ll_Menu) as LinearLayout
        photoEditorButton = view.findViewById<View>(R.id.LL_PhotoEditor) as ImageView
        myWorkButton = view.findViewById<View>(R.id.LL_Mywork) as ImageView
        lightLikesButton = view.findViewById<View>(R.id.LL_LightLikes) as ImageView
        photoFrameButton = view.findViewById<View>(R.id.LL_PhotoFrame) as ImageView
        photoFilterButton = view.findViewById<View>(R.id.LL_PhotoFilter) as ImageView
        shareButton = view.findViewById<View>(R.id.iv_share) as ImageView
        rateButton = view.findViewById<View>(R.id.iv_reta) as ImageView
        privacyButton = view.findViewById<View>(R.id.iv_privecy) as ImageView


        // Passing this makes every button click arrive in onClick, which dispatches on view.id, so
        // a new button needs both a listener here and a branch there.
        shareButton!!.setOnClickListener(this)
        rateButton!!.setOnClickListener(this)
        privacyButton!!.setOnClickListener(this)
        myWorkButton!!.setOnClickListener(this)
        lightLikesButton!!.setOnClickListener(this)
        photoFrameButton!!.setOnClickListener(this)
        photoEditorButton!!.setOnClickListener(this)
        photoFilterButton!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {


        // This may be null when the fragment is not attached; the fragment branches then throw on
        // !! and land in the outer catch.
        val fragmentManager = fragmentManager

        try {
            when (view.id) {
                R.id.iv_share -> try {
                    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, "My application name")
                        // trimIndent drops the blank first line and the whitespace-only last line.
                        // The common indent of the non-blank lines is zero, so those lines are
                        // kept as written.
                        val shareMessage = ("\n                        " +
                                "\nLet me recommend you this application\n\n" +
                                "https://play.google.com/store/apps/details?id=com.gallanor.photoeditor\n\n\n                        ").trimIndent()
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                    }
                    // If no activity can handle the intent, or anything else throws, the inner
                    // catch absorbs it and the click has no visible effect.
                    startActivity(Intent.createChooser(sharingIntent, "choose one"))
                } catch (e: Exception) {
                }
                R.id.iv_reta -> {
                    AppUtils.rateApp(activity)
                }
                R.id.iv_privecy -> {
                    val fragment = PrivacyPolicyFragment()
                    val transaction = fragmentManager!!.beginTransaction()
                    transaction.replace(R.id.MainContainer, fragment)
                    // Putting the swap on the back stack lets Back restore the home fragment in
                    // MainContainer instead of leaving the screen.
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                R.id.LL_Mywork -> {
                    startActivity(Intent(activity, MyWorkActivity::class.java))
                    activity!!.finish()
                    // The transition is given after startActivity and finish, which is when
                    // Android applies a pending transition to the switch between the two
                    // activities.
                    activity!!.overridePendingTransition(R.anim.right_in, R.anim.left_out)


                }
                R.id.LL_PhotoEditor -> {
                    // Both static fields are assigned before openSelectedScreen runs, so it sees
                    // this branch's values; the three menu branches differ only in the
                    // selectedScreen number.
                    FragmentActivity.selectedScreen = 2
                    FragmentActivity.navigationState = 1
                    FragmentActivity.openSelectedScreen()
                }
                R.id.LL_LightLikes -> {
                    FragmentActivity.selectedScreen = 4
                    FragmentActivity.navigationState = 1
                    FragmentActivity.openSelectedScreen()

                }
                R.id.LL_PhotoFrame -> {
                    val fragment = PhotoFrameFragment()
                    val transaction = fragmentManager!!.beginTransaction()
                    transaction.replace(R.id.MainContainer, fragment)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                R.id.LL_PhotoFilter -> {
                    FragmentActivity.selectedScreen = 3
                    FragmentActivity.navigationState = 1
                    FragmentActivity.openSelectedScreen()

                }

            }
        } catch (e: Exception) {
            // Exceptions from any branch, such as a null activity or fragment manager, are printed
            // here and the click is dropped instead of crashing.
            e.printStackTrace()
        }


    }

    companion object {
        /**
         * The field is static, so all HomeFragment instances share one value, and Java sees it as
         * a plain field.
         */
        @JvmField
        var selectedPosition = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView: View = inflater.inflate(R.layout.fragment_main1, container, false)

        try {
            // Binding and ActivitySetup share one try, so a failure in bindViews skips
            // ActivitySetup, while the inflated view is still returned.
            bindViews(rootView)
            // The constructed instance is not kept; only its constructor's work on the activity
            // matters here.
            ActivitySetup(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rootView
    }

}
