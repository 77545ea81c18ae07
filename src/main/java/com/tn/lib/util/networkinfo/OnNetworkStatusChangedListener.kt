/*
 * Receives NetworkUtil's default-network events: loss, and each connect or capability change.
 */
package com.tn.lib.util.networkinfo

import android.net.Network
import android.net.NetworkCapabilities

interface OnNetworkStatusChangedListener {
    fun onDisconnected()

    fun onConnected(network: Network, networkCapabilities: NetworkCapabilities)
}
