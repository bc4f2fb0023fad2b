/*
 * Launches the app with Robolectric's native graphics, checks that the main container holds
 * HomeFragment and that an interstitial ad object exists, then draws the whole window into a PNG.
 */
package com.gallanor.photoeditor

import android.graphics.Bitmap
import android.graphics.Canvas
import com.gallanor.photoeditor.ads.AdManager
import com.gallanor.photoeditor.home.HomeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: launches the app and writes a picture of the home screen to target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun launchShowsHomeInMainContainer() {
        val activity = launchApp()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.MainContainer) is HomeFragment)
        assertNotNull(AdManager.interstitialAd)

        val screen = activity.window.decorView
        // A zero width or height from a view that was never laid out would make createBitmap
        // throw.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        // The path is relative to the working directory, and its target folder must already exist
        // or opening the stream throws.
        File("target/home.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
