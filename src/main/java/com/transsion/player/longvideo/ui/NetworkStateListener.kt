/*
 * Reacts to network changes for a LongVodPlayerView. When a connection arrives, it clears the
 * error view and, if the user has not paused and the page is resumed, either resumes the prepared
 * player or loads the current data source again. The subtitle helper is told about the reconnect
 * in every case.
 */
package com.transsion.player.longvideo.ui

import android.net.Network
import android.net.NetworkCapabilities
import com.tn.lib.util.networkinfo.LogViewConfig
import com.tn.lib.util.networkinfo.NetworkUtil
import log.LogHub

class NetworkStateListener(private val view: LongVodPlayerView) : LogViewConfig {
    override fun onConnected() {
        super.onConnected()
    }

    override fun onDisconnected() {
    }

    override fun onConnected(network: Network, networkCapabilities: NetworkCapabilities) {
        with(view) {
            hideErrorView()
            LogHub.debug("LongVodPlayerView", "onConnected ")
            // All three conditions must hold before any playback action; subtitleHelper is still
            // notified below even when they fail.
            if (!isUserPaused && NetworkUtil.isNetworkAvailable() && isPageResumed) {
                // canResumePlay is cleared by PlayerEventListener.onPlayError when the network was
                // down. In that case, or when the player is not prepared, playback restarts from
                // the data source instead of calling play().
                if (canResumePlay && player.isPrepared) {
                    LogHub.info("LongVodPlayerView", "onConnected play", true)
                    player.play()
                } else {
                    // With a null dataSource, nothing is started.
                    dataSource?.apply {
                        LogHub.info("LongVodPlayerView", "onConnected setPlayerDataSourceAdPrepare", true)
                        setPlayerDataSourceAdPrepare(this)
                    }
                }
            }
            subtitleHelper?.onNetworkConnected()
        }

    }
}
