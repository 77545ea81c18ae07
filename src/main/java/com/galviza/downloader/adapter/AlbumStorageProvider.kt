/*
 * Binds a StorageItem of view type 2 into one of two album rows, picked by saveMode when the
 * provider is built. A full bind fills the available-size label only in save mode, then sets the
 * check icon. A payload bind lets a Boolean refresh just the check icon, so a selection change
 * does not redo the size text.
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

class AlbumStorageProvider(private val saveMode: Boolean) :
    BaseItemProvider<StorageItem>() {

    private val availableText = Utils.getApp().getString(R.string.available)

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = if (saveMode) {
            R.layout.item_download_res_path_phone_storage_album_save
        } else {
            R.layout.item_download_res_path_phone_storage_album
        }

    override fun convert(helper: BaseViewHolder, item: StorageItem) {
        if (saveMode) {
            // Zero or negative space is drawn in the error color; for example availableSize 0
            // shows "0Mb" plus the available string in that color.
            val availableColor = if (item.availableSize <= 0) {
                Utils.getApp().resources.getColor(com.tn.lib.widget.R.color.error_50)
            } else {
                Utils.getApp().resources.getColor(com.tn.lib.widget.R.color.text_02)
            }
            helper.getView<TextView>(R.id.tv_phone_storage_available_size).apply {
                this.text = "${item.availableSize.toLong().takeIf { it > 0 }?.let {
                    FileSizeFormatter.format(it, 2)
                } ?: "0Mb"} $availableText"
                setTextColor(availableColor)
            }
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
        // Only the last payload counts when several were merged; a Boolean is taken as the new
        // checked state and any other payload is ignored here.
        val checkObj: Any? = payloads[payloads.size - 1]
        if (checkObj is Boolean) {
            setCheckedState(helper, checkObj)
        }

    }


    /**
     * The checked state is shown through the ImageView's selected flag, not by swapping the
     * drawable in code.
     */
    fun setCheckedState(holder: BaseViewHolder, checked: Boolean) {
        holder.getView<ImageView>(R.id.iv_album_check).apply {
            isSelected = checked
        }
    }
}
