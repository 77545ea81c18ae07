/*
 * Binds each Subject to item_play_list. The LoadMoreModule lets ShortTVDiscoverFragment hook its
 * next-page loading to the end of the list.
 */
package com.transsion.postdetail.shorttv.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.postdetail.R

/** The rows of a short-TV tab: each series with its number of episodes. */
class ShortTVDiscoverAdapter : BaseQuickAdapter<Subject, BaseViewHolder>(R.layout.item_play_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Subject) {
        holder.setText(R.id.tv_title, item.title)
        // For example, totalEpisode 40 shows "40", a space, then the episodes string.
        holder.setText(R.id.tv_info, "${item.totalEpisode} ${context.getString(R.string.episodes)}")
    }
}
