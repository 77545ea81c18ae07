/*
 * Binds StorageItem rows of view type 1 into the phone-storage layout, always filling the
 * available-size label and the check icon. A Boolean as the last payload updates only the check
 * icon, so a selection change does not redo the size text.
 */
package com.galviza.downloader.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.downloader.R
import kk.FileSizeFormatter
import rs.StorageItem

class MbStorageProvider : BaseItemProvider<StorageItem>() {

    private val availableText = Utils.getApp().getString(R.string.available)

    private fun setCheckedState(holder: BaseViewHolder, checked: Boolean) {
        holder.getView<ImageView>(R.id.iv_mb_check).apply {
            isSelected = checked
        }
    }

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_download_res_path_phone_storage_mb

    override fun convert(helper: BaseViewHolder, item: StorageItem) {
        // Both the color and the text depend on availableSize: at or below zero the label reads
        // 0Mb in the error color, otherwise FileSizeFormatter output in the normal color.
        val availableColor = if (item.availableSize <= 0) {
            Utils.getApp().resources.getColor(com.tn.lib.widget.R.color.error_50)
        } else {
            Utils.getApp().resources.getColor(com.tn.lib.widget.R.color.text_02)
        }
        helper.getView<TextView>(R.id.tv_phone_storage_available_size).apply {
            this.text = "${item.availableSize.toLong().takeIf { it > 0 }?.let {
                FileSizeFormatter.format(it, 2)
            }?:"0Mb"} $availableText"
            setTextColor(availableColor)
        }
        setCheckedState(helper, item.isChecked)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: StorageItem,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        // The final payload wins when notifications were merged; payloads that are not Boolean
        // leave the row unchanged.
        val checkObj: Any? = payloads[payloads.size - 1]
        if (checkObj is Boolean) {
            setCheckedState(helper, checkObj)
        }
    }

}
