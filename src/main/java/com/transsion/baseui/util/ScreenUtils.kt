package com.transsion.baseui.util

import android.content.Context

object ScreenUtils {
    /** The width of the screen the [context] shows on, in pixels. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
