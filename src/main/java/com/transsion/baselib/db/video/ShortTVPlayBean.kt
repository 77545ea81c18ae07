package com.transsion.baselib.db.video

/** Where a short-TV series was left: the episode and the position in it, in ms. */
data class ShortTVPlayBean(val ep: Int, val progress: Long)
