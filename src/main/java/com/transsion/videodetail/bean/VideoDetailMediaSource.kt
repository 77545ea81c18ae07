package com.transsion.videodetail.bean

/** One playable episode of a subject: season [se], episode [ep], its name and stream, and its local download. */
data class VideoDetailMediaSource(
    val se: Int,
    val ep: Int,
    val name: String?,
    val resourceId: String?,
    val url: String?,
    val downloadBean: Any? = null
)
