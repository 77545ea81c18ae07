/*
 * Turns a subject into download requests: it reads how many episodes are unlocked, asks the short
 * TV API for that many episodes, and adds one ExoPlayer download per episode that has a video URL.
 * The work runs in the activity's lifecycle scope, so it stops if the activity is destroyed. One
 * instance is built lazily and shared through getInstance.
 */
package com.galviza.downloader

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.galviza.downloader.manager.DownloadEsHelper
import com.galviza.downloader.util.ShortTvMmkv
import com.google.android.exoplayer2.offline.DownloadRequest
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.player.exo.DownloadCacheManager
import com.transsion.postdetail.shorttv.ShortTvApi
import host.HostProvider
import kotlinx.coroutines.launch

/** Starts downloads for the app's pages. */
class DownloadManagerApi private constructor() {
    /** Queues every unlocked episode of [subject] for download into the media cache. */
    fun startDownload(
        activity: FragmentActivity, pageFrom: String, tab: String, ops: String?, source: String,
        showDialog: Boolean, subject: Subject
    ) {
        val subjectId = subject.subjectId ?: return
        // The unlocked count is capped at the total: 12 unlocked of a 10-episode subject asks for
        // 10.
        val unlocked = ShortTvMmkv.getUnlockedEpisode(subjectId).coerceAtMost(subject.totalEpisode)
        val api = NetServiceGenerator.getInstance().getService(ShortTvApi::class.java)
        activity.lifecycleScope.launch {
            // A failed request, or a response without data or items, ends the launch without
            // adding anything.
            val items = runCatching {
                api.getShortTvMiniList(subjectId, 1, unlocked, 0, HostProvider.host).data?.items
            }.getOrNull() ?: return@launch
            val manager = DownloadCacheManager.getDownloadManager(activity)
            items.forEach { item ->
                val url = item.video?.videoAddress?.url ?: return@forEach
                // The download id is built from subject and episode, and the URL doubles as the
                // cache key.
                manager.addDownload(
                    DownloadRequest.Builder(DownloadEsHelper.downloadId(subjectId, item.ep), Uri.parse(url))
                        .setCustomCacheKey(url).build()
                )
            }
        }
    }

    companion object {
        /**
         * lazy is synchronized by default, so only one instance is built even on first use from
         * several threads.
         */
        private val api by lazy { DownloadManagerApi() }

        @JvmStatic
        fun getInstance() = api
    }
}
