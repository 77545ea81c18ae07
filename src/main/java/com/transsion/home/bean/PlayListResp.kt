package com.transsion.home.bean

import com.transsion.moviedetailapi.bean.Subject

/** One page of a playlist: its subjects and whether more follow. */
data class PlayListResp(val items: List<Subject>?, val pager: PlayListPager?)

data class PlayListPager(val page: Int, val hasMore: Boolean)
