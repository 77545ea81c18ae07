package com.transsion.moviedetailapi.bean

/** One page of a short-TV list: its series and where the next page starts; [isRefresh] says it replaces the list. */
data class ShortTVRespData(val items: List<Subject>?, val pager: ShortTVPager?, var isRefresh: Boolean = true)

data class ShortTVPager(val hasMore: Boolean, val nextPage: String?)
