package com.transsion.player

/** One media to play: [key] names it (for example in the cache), [url] is where it is read from. */
data class MediaSource(val key: String, val url: String)
