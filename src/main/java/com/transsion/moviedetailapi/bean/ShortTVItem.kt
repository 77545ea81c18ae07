package com.transsion.moviedetailapi.bean

/** One episode of a short-TV series, with its video. */
data class ShortTVItem(val subjectId: String?, val ep: Int, val video: ShortTVVideo?)

/** An episode's video file with its first frame and cover pictures. */
data class ShortTVVideo(val videoAddress: Video?, val firstFrame: Cover?, val cover: Cover?)

data class Cover(val url: String?)
