/*
 * Shows each string as a tag in a flexbox list; the item layout's root must be a TextView, since
 * convert casts itemView to one directly.
 */
package com.galviza.downloader.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.galviza.downloader.R

class TagAdapter(dataList:MutableList<String>):

    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_download_short_tv_tag,dataList) {

    /**
     * When the params are flexbox layout params, g and f are called on them before the holder is
     * built; views with other layout params keep theirs as they are.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        view.layoutParams.let {
            if (it is FlexboxLayoutManager.LayoutParams) {
                it.g(0F)
                it.f(2)
                view.layoutParams = it
            }
        }
       return super.createBaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
