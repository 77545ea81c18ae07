package com.transsion.moviedetailapi.helper

import com.blankj.utilcode.util.ScreenUtils

/** Picture sizes for video covers, so that preloaded and shown covers are the same request. */
object ListVideoPreloadHelper {
    fun getCoverSize(): Int = ScreenUtils.getScreenWidth()

    fun getPreloadImageSize(): Int = getCoverSize()
}
