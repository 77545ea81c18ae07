package com.transsion.user.action.share

import com.transsion.user.action.bean.PostType

/** Told which action of the share sheet was picked. */
interface ShareItemCallback {
    fun onDeleteClick(id: String, type: PostType)
    fun onDownloadClick(url: String, fileName: String, fileSize: String, fileImage: String)
    fun onItemClick(s: String?)
    fun onReportClick(id: String)
}
