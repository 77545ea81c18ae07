/*
 * Binds audio operation subjects in the trending list into an OpSubBannerNew. The banner receives
 * the item's opsItemBean and is then started with a parameter taken from the owning
 * TrendingAdapter.
 */
package com.transsion.home.adapter.trending.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.banner.OpSubBannerNew
import com.transsion.home.R
import com.transsion.home.adapter.trending.TrendingAdapter
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject

internal class OpSubjectsAudioProvider : BaseTrendingProvider<Subject>() {
    override val layoutId: Int
        get() = R.layout.post_list_item_op_audio

    override val itemViewType: Int
        get() = PostItemType.OP_SUBJECTS_AUDIO.ordinal

    override fun convert(
        helper: BaseViewHolder,
        item: Subject
    ) {
        // The start parameter comes from TrendingAdapter, so binding is skipped when this provider
        // sits in any other adapter.
        val adapter = getAdapter() as? TrendingAdapter ?: return
        helper.getViewOrNull<OpSubBannerNew>(R.id.banner)?.run {
            setData(item.opsItemBean)
            // Start is called after setData so that the banner starts with the new item's data.
            start(adapter.getBannerStartParam())
        }
    }
}
