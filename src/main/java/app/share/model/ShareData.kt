/*
 * One share target: its share type, icon resource id and display name.
 */
package app.share.model

import com.transsion.user.action.bean.ShareType

data class ShareData(
    val shareType: ShareType,
    val shareIconId: Int,
    val shareName: String
)
