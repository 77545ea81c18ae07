package com.galviza.downloader.bean

import com.transsion.videodetail.bean.VideoDetailMediaSource

/** A subject's downloadable resources between two positions, and how many there are in all. */
data class DownloadListBean(val list: List<VideoDetailMediaSource>?, val total: Int)
