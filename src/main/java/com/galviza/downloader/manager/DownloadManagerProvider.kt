/*
 * Resolves an episode's play URL: the download's URI if that download has completed, otherwise the
 * given network URL.
 */
package com.galviza.downloader.manager

import android.content.Context
import com.google.android.exoplayer2.offline.Download
import com.transsion.player.exo.DownloadCacheManager

/** The [IDownloadManager] over the media download manager. */
object DownloadManagerProvider {
    @JvmStatic
    fun getInstance(context: Context): IDownloadManager = object : IDownloadManager {
        override fun resolvePlayUrl(subjectId: String, ep: Int, url: String, onUrl: (String) -> Unit) {
            val download = DownloadCacheManager.getDownloadManager(context).downloadIndex
                .getDownload(DownloadEsHelper.downloadId(subjectId, ep))
            // A download that is not found or not yet completed falls back to url. onUrl runs at
            // once on the caller's thread.
            onUrl(download?.takeIf { it.state == Download.STATE_COMPLETED }?.request?.uri?.toString() ?: url)
        }
    }
}
