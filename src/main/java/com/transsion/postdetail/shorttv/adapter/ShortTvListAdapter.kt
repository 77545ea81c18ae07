/*
 * Passes layout id 0 up because every page is built in code rather than inflated. Each bind hands
 * the page view its episode, its current adapter position and the fixed constructor arguments. The
 * page view's setData then does the rest.
 */
package com.transsion.postdetail.shorttv.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.postdetail.shorttv.widget.ShowTvVideoItemView
import episode.EpisodeItem

/** The short-TV pager's pages: one full-screen [ShowTvVideoItemView] per episode. */
class ShortTvListAdapter(
    data: MutableList<EpisodeItem>,
    private val fragment: Fragment,
    private val fromFeed: Boolean,
    private val subjectId: String,
    private val itemType: String
) : BaseQuickAdapter<EpisodeItem, BaseViewHolder>(0, data), LoadMoreModule {

    /**
     * Overridden because there is no layout to inflate. Each page is made to fill the pager in
     * both directions.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = ShowTvVideoItemView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Taps on the page toggle play and pause.
            isClickable = true
        }
        return BaseViewHolder(view)
    }

    /**
     * A full bind, used when no payload is given. It calls setData without fromSerial, unlike the
     * payload bind below. That one passes fromSerial = true whatever the payloads contain.
     */
    override fun convert(holder: BaseViewHolder, item: EpisodeItem) {
        (holder.itemView as ShowTvVideoItemView).setData(item, fragment, holder.layoutPosition, fromFeed, itemType, subjectId)
    }

    /** A payload means the episode's video arrived: the page keeps its report layer. */
    override fun convert(holder: BaseViewHolder, item: EpisodeItem, payloads: List<Any>) {
        (holder.itemView as ShowTvVideoItemView).setData(item, fragment, holder.layoutPosition, fromFeed, itemType, subjectId, fromSerial = true)
    }
}
