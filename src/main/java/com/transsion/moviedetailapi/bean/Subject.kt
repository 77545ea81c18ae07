package com.transsion.moviedetailapi.bean

/** A movie or series as lists show it; [nonAdDelegate] is set on a list slot that carries a self-served ad. */
data class Subject(
    val subjectId: String?,
    val title: String?,
    val genre: String?,
    val releaseDate: String?,
    val nonAdDelegate: Any? = null
)
