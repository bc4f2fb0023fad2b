/*
 * Hosts every screen as a fragment in MainContainer and lets code that holds no activity reference
 * open the chosen screen. Callers set selectedScreen and then call openSelectedScreen, which
 * reaches the live activity through the static current field; onCreate sets that field and
 * onDestroy clears it. Online, it first asks AdManager for an interstitial and opens the screen on
 * either callback; offline, it opens the screen at once.
 */
package com.gallanor.photoeditor.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gallanor.photoeditor.R
import com.gallanor.photoeditor.ads.AdManager
import com.gallanor.photoeditor.home.HomeFragment
import com.gallanor.photoeditor.home.LightLeaksFragment
import com.gallanor.photoeditor.home.PhotoEditorFragment
import com.gallanor.photoeditor.home.PhotoFilterFragment
import com.gallanor.photoeditor.network.connectivity.ConnectivityChecker
import com.google.android.gms.ads.InterstitialAd

/**
 * The launcher: every screen is a fragment in MainContainer, starting with HomeFragment.
 */
class FragmentActivity : androidx.fragment.app.FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        current = this
        // This runs only on a first start, because after recreation the fragment manager restores
        // its fragments, and adding another would stack a second HomeFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.MainContainer, HomeFragment()).commit()
        }
    }

    override fun onDestroy() {
        // A newer instance may already have set current in its own onCreate before this one is
        // destroyed, so the field is cleared only while it still points here.
        if (current === this) current = null
        super.onDestroy()
    }

    private fun showSelectedScreen() {
        // Any other value, such as the default 0, returns without navigating.
        val fragment: Fragment = when (selectedScreen) {
            2 -> PhotoEditorFragment()
            3 -> PhotoFilterFragment()
            4 -> LightLeaksFragment()
            else -> return
        }
        // The transaction goes on the back stack so that Back pops to the screen that was showing
        // before.
        supportFragmentManager.beginTransaction()
            .replace(R.id.MainContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * The screen openSelectedScreen opens: 2 Photo Editor, 3 Photo Filter, 4 Light Likes.
         */
        @JvmField
        var selectedScreen = 0

        @JvmField
        var navigationState = 0

        private var current: FragmentActivity? = null

        /**
         * Online, the interstitial comes first and the screen opens on either answer; offline the
         * screen opens at once.
         */
        @JvmStatic
        fun openSelectedScreen() {
            // Without a live activity the call does nothing.
            val activity = current ?: return
            if (!ConnectivityChecker(activity).isConnected()) {
                activity.showSelectedScreen()
                return
            }
            AdManager.showInterstitial(object : AdManager.AdCallback {
                override fun onAdReady(ad: InterstitialAd?) {
                    activity.showSelectedScreen()
                }

                override fun onAdUnavailable() {
                    activity.showSelectedScreen()
                }
            })
        }
    }
}
