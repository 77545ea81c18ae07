package com.transsion.baselib.db.download

/** The video whose subtitles are listed: its title and resource id. */
data class DownloadBean(val totalTitleName: String?, val resourceId: String?)
