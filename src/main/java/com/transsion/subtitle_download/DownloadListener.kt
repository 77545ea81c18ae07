/*
 * Callbacks from VideoSubtitleManager's download thread. Each receives the table right after its
 * progress, path or status was updated.
 */
package com.transsion.subtitle_download

import com.transsion.subtitle_download.db.SubtitleDownloadTable

interface DownloadListener {
    fun onDownloadProgress(progress: Int, dbBean: SubtitleDownloadTable)

    fun onDownloadSuccess(dbBean: SubtitleDownloadTable)

    fun onDownloadError(e: Exception, dbBean: SubtitleDownloadTable)
}
