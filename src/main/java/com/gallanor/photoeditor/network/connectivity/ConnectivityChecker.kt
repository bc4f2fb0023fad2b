/*
 * Reports whether any network known to the system ConnectivityManager is currently CONNECTED,
 * using the context passed at construction.
 */
package com.gallanor.photoeditor.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityChecker {

    private val context: Context


    constructor(context: Context) {
        this.context = context
    }

    fun isConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (connectivityManager != null) {
            val networks = connectivityManager.allNetworkInfo

            if (networks != null) {
                for (item in networks) {
                    // It returns on the first connected entry, so a null or empty network list
                    // gives false.
                    if (item.state == NetworkInfo.State.CONNECTED) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
