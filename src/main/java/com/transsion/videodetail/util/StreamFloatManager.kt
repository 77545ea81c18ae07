package com.transsion.videodetail.util

import floatdata.FloatItem

/** The streaming detail page's float window: which item floats now, and what becomes of it. */
object StreamFloatManager {
    var current: FloatItem? = null
        private set

    /** One float at a time: a new item may show when none floats or the same one is asked again. */
    fun canShow(item: FloatItem): Boolean = current == null || current == item

    fun clearFloat() {
        current = null
    }

    /** Marks [item] as back on its detail page. */
    fun onRestoreToDetail(item: FloatItem) {
        current = null
    }

    fun onDismissed(item: FloatItem) {
        if (current == item) current = null
    }
}
