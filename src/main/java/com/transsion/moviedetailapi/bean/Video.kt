package com.transsion.moviedetailapi.bean

/** A video file: where it is, its size in pixels and its length in ms. */
data class Video(val url: String?, val width: Int, val height: Int, val duration: Long)
