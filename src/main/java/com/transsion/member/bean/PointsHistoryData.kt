package com.transsion.member.bean

/** One page of coin history: the balance, the rows, and where the next page starts. */
data class PointsHistoryData(
    val coinBalance: String?,
    val list: List<PointsHistoryItem>?,
    val page: PointsHistoryPage?
)

data class PointsHistoryPage(val hasMore: Boolean, val nextPage: String?)

/** One coin change: what it was for, when, and how many coins (negative when spent). */
data class PointsHistoryItem(val title: String?, val createTime: String?, val coin: Int)
