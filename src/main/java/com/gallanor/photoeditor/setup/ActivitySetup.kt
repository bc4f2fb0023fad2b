/*
 * Constructing one initializes AdManager with the activity; a null activity throws
 * NullPointerException at the !!.
 */
package com.gallanor.photoeditor.setup

import android.app.Activity
import com.gallanor.photoeditor.ads.AdManager

/**
 * Sets up the activity's services: the interstitial ad.
 */
class ActivitySetup(activity: Activity?) {
    init {
        AdManager.initialize(activity!!)
    }
}
