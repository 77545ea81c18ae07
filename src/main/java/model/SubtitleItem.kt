package model

import com.transsion.subtitle_download.db.SubtitleDownloadTable

/** A row of the subtitle list: the subtitle file and whether it is the one in use. */
class SubtitleItem(private var subtitle: SubtitleDownloadTable, var isSelect: Boolean = false) {
    fun getSubtitle(): SubtitleDownloadTable = subtitle

    fun isDownloaded(): Boolean = subtitle.status == SubtitleDownloadTable.STATUS_DOWNLOADED

    fun updateBySubtitleDownloadTable(table: SubtitleDownloadTable) {
        subtitle = table
    }
}
