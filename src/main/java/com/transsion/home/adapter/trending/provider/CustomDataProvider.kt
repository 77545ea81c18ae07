/*
 * Shows trending-list items of the CUSTOM_DATA view type by handing holder creation and binding to
 * a CustomDataDelegate. The provider itself keeps no state beyond that delegate.
 */
package com.transsion.home.adapter.trending.provider

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject
import app.home.operate.CustomDataDelegate

internal class CustomDataProvider : BaseTrendingProvider<Subject>() {

    val customDataDelegate = CustomDataDelegate(1)

    override val layoutId: Int
        get() = customDataDelegate.layoutId

    override val itemViewType: Int
        get() = PostItemType.CUSTOM_DATA.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The context is copied on each holder creation, ahead of the delegate's own creation
        // call.
        customDataDelegate.context = context
        return customDataDelegate.onCreateViewHolder(parent, viewType)
    }


    override fun convert(helper: BaseViewHolder, item: Subject) {
        // A Subject without opsItemBean is skipped, leaving a reused holder with its previous
        // data.
        item.opsItemBean?.let {
            customDataDelegate.convert(helper, it)
        }
    }
}
