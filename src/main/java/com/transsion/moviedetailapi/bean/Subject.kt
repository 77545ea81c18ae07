package com.transsion.moviedetailapi.bean

/** A movie or series as lists show it; [nonAdDelegate] is set on a list slot that carries a self-served ad. */
data class Subject(
    val subjectId: String?,
    val title: String?,
    val genre: String?,
    val releaseDate: String?,
    val nonAdDelegate: Any? = null,
    val totalEpisode: Int = 0,
    val ops: String? = null,
    var shortTVFavInfo: ShortTVFavInfo? = null
) : java.io.Serializable

/** Whether the user keeps a short-TV series among the favourites, and how many users do. */
data class ShortTVFavInfo(var hasFavorite: Boolean = false, var favoriteNum: Int = 0) : java.io.Serializable
