/*
 * Reads and watches the device's connectivity through the system ConnectivityManager, which is
 * fetched again from the app context on each use.
 */
package com.tn.lib.util.networkinfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.blankj.utilcode.util.Utils

object NetworkUtil {
    private val connectivityManager: ConnectivityManager
        get() = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun isNetworkAvailable(): Boolean = isConnected()

    /** Calls [listener] each time the default network is lost or (re)connected; returns the callback to unregister. */
    fun register(listener: OnNetworkStatusChangedListener): ConnectivityManager.NetworkCallback {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Fires on every capability change of the default network, not only on connecting, so
            // onConnected may repeat for one network.
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                listener.onConnected(network, capabilities)
            }

            override fun onLost(network: Network) {
                listener.onDisconnected()
            }
        }
        // Registered without a Handler, so callbacks arrive off the main thread. Callers that
        // touch views must switch threads, as BaseNewActivity does with runOnUiThread.
        connectivityManager.registerDefaultNetworkCallback(callback)
        return callback
    }

    fun unregister(callback: ConnectivityManager.NetworkCallback) {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
