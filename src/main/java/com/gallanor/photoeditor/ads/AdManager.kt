/*
 * Keeps one shared interstitial ad in the companion object. initialize builds it and starts a
 * load, and showInterstitial shows it only if it is already loaded. Results come back through
 * AdCallback: closing the ad starts a fresh load and then calls onAdReady, while an ad that is not
 * loaded leads to onAdUnavailable.
 */
package com.gallanor.photoeditor.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class AdManager {
    interface AdCallback {
        fun onAdReady(ad: InterstitialAd?)
        fun onAdUnavailable()
    }

    companion object {
        @JvmField
        var interstitialAd: InterstitialAd? = null

        /**
         * Must run before showInterstitial, because its !! calls throw if interstitialAd is still
         * null.
         */
        @JvmStatic
        fun initialize(context: Context) {
            interstitialAd = InterstitialAd(context)
            interstitialAd?.setAdUnitId("YOUR_AD_UNIT_ID")
            interstitialAd?.loadAd(AdRequest.Builder().build())
        }

        @JvmStatic
        fun showInterstitial(callback: AdCallback) {
            if (interstitialAd!!.isLoaded) {
                interstitialAd!!.setAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                    }

                    // Also reached if the reload started in onAdClosed fails.
                    override fun onAdFailedToLoad(errorCode: Int) {
                        callback.onAdUnavailable()
                    }

                    override fun onAdOpened() {}
                    // Reloading here lets the next call find a loaded ad; the callback gets the
                    // same instance, which may still be loading.
                    override fun onAdClosed() {
                        interstitialAd!!.loadAd(AdRequest.Builder().build())
                        callback.onAdReady(interstitialAd)
                    }

                    override fun onAdLeftApplication() {}
                    override fun onAdClicked() {}
                })
                if (interstitialAd!!.isLoaded) interstitialAd!!.show() else callback.onAdUnavailable()
            } else callback.onAdUnavailable()
        }
    }
}
