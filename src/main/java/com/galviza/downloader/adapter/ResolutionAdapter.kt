/*
 * Shows download resolutions as selectable rows whose label is the number with a P suffix, for
 * example 1080 becomes "1080P". Selection is drawn through the selected state of the row and its
 * label. A premium icon appears only when the member service reports an active membership and the
 * item requires member type 1. A Boolean as the last payload re-runs only that state update and
 * leaves the label text as it is.
 */
package com.galviza.downloader.adapter

import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.memberapi.IMemberApi
import com.transsion.moviedetailapi.bean.DownloadResolutionItem
import com.galviza.downloader.R
import b7.AdapterModuleProvider
import viewutils.ViewVisibilityUtils

class ResolutionAdapter :
    BaseQuickAdapter<DownloadResolutionItem, BaseViewHolder>(R.layout.item_download_re_resolution),
    AdapterModuleProvider {


    override fun convert(
        holder: BaseViewHolder,
        item: DownloadResolutionItem
    ) {
        updateResolutionState(holder, item.isSelected, item)
        holder.setText(R.id.tv_resolution, "${item.resolution}P")
    }

    override fun convert(
        holder: BaseViewHolder,
        item: DownloadResolutionItem,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        val checkObj: Any? = payloads[payloads.size - 1]
        if (checkObj is Boolean) {
            updateResolutionState(holder, checkObj, item)
        }
    }

    fun updateResolutionState(
        holder: BaseViewHolder,
        isSelect: Boolean,
        item: DownloadResolutionItem
    ) {
        // The member service is looked up through ARouter on every bind, so a change in membership
        // shows on the next bind or payload refresh without rebuilding the adapter.
        val isMemberActive = ARouter.getInstance().navigation(IMemberApi::class.java)
            .isMemberActive()
        val ivResolution = holder.getView<ImageView>(R.id.iv_resolution)
        // Both conditions must hold; a premium item seen by a non-member hides the icon the same
        // way a free item does.
        if (isMemberActive && item.requireMemberType == 1) {
            ivResolution.setImageResource(
                if (isSelect)
                    com.transsion.baseui.R.mipmap.ic_premium_tab_selected
                else com.transsion.baseui.R.drawable.ic_premium_tab
            )
            ViewVisibilityUtils.visible(ivResolution)
        } else {
            ViewVisibilityUtils.gone(ivResolution)
        }
        // The row and its label are both marked, so their own state drawables and text colors
        // follow the same flag.
        holder.itemView.isSelected = isSelect
        holder.getView<TextView>(R.id.tv_resolution).isSelected = isSelect
    }
}
