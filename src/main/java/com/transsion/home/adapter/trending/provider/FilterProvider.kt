/*
 * Shows trending-list items of the FILTER view type by passing layout, holder creation and binding
 * through to a FilterOperateProvider. The provider only adapts Subject items to it.
 */
package com.transsion.home.adapter.trending.provider

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject
import app.home.operate.FilterOperateProvider

internal class FilterProvider() : BaseTrendingProvider<Subject>() {

    val filterDelegate = FilterOperateProvider(1)

    override val layoutId: Int
        get() = filterDelegate.layoutId

    override val itemViewType: Int
        get() = PostItemType.FILTER.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The context must be on the delegate before it creates the holder, so it is assigned here
        // on every call.
        filterDelegate.context = context
        return filterDelegate.onCreateViewHolder(parent, viewType)
    }


    override fun convert(helper: BaseViewHolder, item: Subject) {
        // Only the opsItemBean is handed on, and binding does nothing when it is null.
        item.opsItemBean?.let {
            filterDelegate.convert(helper, it)
        }
    }
}
