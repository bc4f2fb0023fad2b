/*
 * Starts FragmentActivity under Robolectric after the shadow ActivityManager is set to report
 * OpenGL ES 2.0.
 */
package com.gallanor.photoeditor

import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import com.gallanor.photoeditor.activity.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Launches the app as a launcher would, on a device that reports OpenGL ES 2 (GPUImage asks).
 */
fun launchApp(): FragmentActivity {
    val activityManager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
    // 0x20000 puts major version 2 in the high 16 bits and minor 0 in the low ones; it must be set
    // before the activity is built.
    shadowOf(activityManager).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
}
