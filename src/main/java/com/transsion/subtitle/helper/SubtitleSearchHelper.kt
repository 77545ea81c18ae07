package com.transsion.subtitle.helper

import com.transsion.baselib.db.download.DownloadBean

class SubtitleSearchHelper private constructor() {
    /** The name to search subtitles by: the video's title. */
    fun getSubtitleName(downloadBean: DownloadBean?): String? = downloadBean?.totalTitleName

    companion object {
        private val helper by lazy { SubtitleSearchHelper() }

        @JvmStatic
        fun getInstance(): SubtitleSearchHelper = helper
    }
}
