/*
 * Renders the trending list's no-network placeholder row, wiring the small no-network view's retry
 * action to the adapter's retry callback and its settings action to tracking, and reporting a show
 * event under the "Trending" source on each bind.
 */
package com.transsion.home.adapter.trending.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tn.lib.view.NoNetworkSmallView
import com.tn.lib.view.NoNetworkTracker
import com.transsion.home.R
import com.transsion.home.adapter.trending.TrendingAdapter
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject

class NoNetWorkItemProvider : BaseTrendingProvider<Subject>(){

    override val itemViewType: Int
        get() = PostItemType.NO_NETWORK.ordinal

    override val layoutId: Int
        get() = R.layout.item_no_network

    override fun convert(helper: BaseViewHolder, item: Subject) {
        helper.getViewOrNull<NoNetworkSmallView>(R.id.no_network)?.let { view ->
            view.retry {
                (adapter as? TrendingAdapter<*>)?.retryCallback()?.invoke()
                NoNetworkTracker.reportRetry("Trending")
            }
            view.goToSetting {
                NoNetworkTracker.reportGoToSetting("Trending")
            }
        }
        // Runs on every bind, so a rebound row reports another show.
        NoNetworkTracker.reportShow("Trending")
    }

}
