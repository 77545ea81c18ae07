package com.transsion.subtitle_download.db

/** One subtitle file of a video resource: what it is, where it comes from, and how far its download got. */
data class SubtitleDownloadTable(
    val id: String,
    val resourceId: String?,
    val name: String?,
    val lan: String?,
    val lanName: String?,
    val subtitleName: String?,
    val type: Int = 0,
    val delay: Long = 0,
    val url: String? = null,
    var path: String? = null,
    var status: Int = STATUS_NONE,
    var progress: Int = 0,
    var setImmediately: Boolean = false
) {
    companion object {
        const val STATUS_NONE = 0
        const val STATUS_DOWNLOADING = 2
        const val STATUS_DOWNLOADED = 3
        const val STATUS_FAILED = 4
    }
}
