/*
 * Binds StorageItem rows of view type 3 into the SD-card layout. Each row shows a title made by
 * joining titlePrefix and titleSuffix with nothing between them, the available space (in the error
 * color when it is zero or less) and the check icon. A full bind sets all of these; a Boolean as
 * the last payload only flips the check icon.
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

class SdCardStorageProvider : BaseItemProvider<StorageItem>() {

    private val availableText = Utils.getApp().getString(R.string.available)

    private fun setCheckedState(holder: BaseViewHolder, checked: Boolean) {
        holder.getView<ImageView>(R.id.iv_sdcard_check).apply {
            isSelected = checked
        }
    }

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_download_res_path_sdcard

    override fun convert(helper: BaseViewHolder, item: StorageItem) {
        // No separator is inserted, so any spacing has to be part of one of the two pieces
        // already.
        helper.getView<TextView>(R.id.tv_sd_title).apply {
            text =
                "${item.titlePrefix}${item.titleSuffix}"
        }

        val availableColor = if (item.availableSize <= 0) {
            Utils.getApp().resources.getColor(com.tn.lib.widget.R.color.error_50)
        } else {
            Utils.getApp().resources.getColor(com.tn.lib.widget.R.color.text_02)
        }
        helper.getView<TextView>(R.id.tv_sd_size).apply {
            // Sizes above zero go to FileSizeFormatter with 2 as its second argument; zero or
            // below prints the literal 0Mb followed by the available string.
            this.text = "${item.availableSize.toLong().takeIf { it > 0 }?.let {
                FileSizeFormatter.format(it, 2)
            }?:"0Mb"} $availableText"
            setTextColor(availableColor)
        }
        helper.getView<ImageView>(R.id.iv_sdcard_check).apply {
            isSelected = item.isChecked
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
        // Only the last payload is read; anything other than a Boolean leaves the row as it is.
        val checkObj: Any? = payloads[payloads.size - 1]
        if (checkObj is Boolean) {
            setCheckedState(helper, checkObj)
        }
    }
}
