package com.transsion.postdetail.shorttv.bean

import com.transsion.moviedetailapi.bean.ShortTVItem

/** A run of a series' episodes with their videos. */
data class ShortTvInfoEpisodeList(val items: List<ShortTVItem>?)
