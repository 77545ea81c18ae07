/*
 * Lists one subject's episode downloads from the media download index as episode, state and URL.
 * The episode number is parsed from ids built by [downloadId] in the "subjectId_ep" form.
 */
package com.galviza.downloader.manager

import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.offline.Download
import com.transsion.player.exo.DownloadCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the episodes' downloads; each is stored under the id "subjectId_ep". */
class DownloadEsHelper private constructor() {
    /** One episode's download: its state is one of [Download]'s states. */
    data class DownloadItem(val ep: Int, val status: Int, val url: String)

    suspend fun getDownloadsBySubjectId(subjectId: String): List<DownloadItem> = withContext(Dispatchers.IO) {
        val items = mutableListOf<DownloadItem>()
        /**
         * use closes the cursor even if parsing throws. The whole index is scanned, not just this
         * subject's entries.
         */
        DownloadCacheManager.getDownloadManager(Utils.getApp()).downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                val download = cursor.download
                val id = download.request.id
                if (id.startsWith(subjectId + "_")) {
                    // For id "12_7", ep is 7. A tail that is not a number makes toInt throw, which
                    // fails the whole call.
                    items += DownloadItem(id.substringAfterLast('_').toInt(), download.state, download.request.uri.toString())
                }
            }
        }
        items
    }

    companion object {
        private val helper by lazy { DownloadEsHelper() }

        @JvmStatic
        fun getInstance() = helper

        fun downloadId(subjectId: String, ep: Int) = "${subjectId}_$ep"
    }
}
