/*
 * Tells whether a post item type string is one of six PostItemType values; null or any other
 * string gives false.
 */
package com.transsion.home.fragment.tab

import com.transsion.moviedetailapi.bean.PostItemType

object TrendingItemTypes {
    @JvmStatic
    fun isTrendingItemType(type: String?): Boolean {
        return when (type) {
            PostItemType.OP_RANKING.value,
            PostItemType.BANNER.value,
            PostItemType.OP_ICON.value,
            PostItemType.OP_GROUPS.value,
            PostItemType.OP_SUBJECTS_AUDIO.value,
            PostItemType.OP_SUBJECTS_MOVIE.value,
                -> true

            else -> false
        }
    }
}
