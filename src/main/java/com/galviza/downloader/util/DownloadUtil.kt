package com.galviza.downloader.util

import com.galviza.downloader.manager.DownloadEsHelper
import com.google.android.exoplayer2.offline.Download

object DownloadUtil {
    /** Where a finished download plays from: the media cache keeps it under its URL. */
    fun getDownloadPath(item: DownloadEsHelper.DownloadItem): String? =
        item.url.takeIf { item.status == Download.STATE_COMPLETED }
}
