/*
 * Shows the paged points history list, fetching pages through the activity-scoped
 * PointsHistoryViewModel and reacting to its historyData. Every fetch goes through lazyLoadData
 * with the stored page. The observer uses the header-refresh flag and page to decide whether a
 * result replaces or extends the list, then moves page to the server's nextPage.
 */
package com.transsion.member.history

import adapter.PointsHistoryAdapter
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.baseui.fragment.BaseListFragment
import com.transsion.member.R
import com.transsion.member.bean.PointsHistoryItem
import com.transsion.member.view.HistoryStateView

/** Points历史记录页 */
class PointsHistoryFragment : BaseListFragment<PointsHistoryItem>() {

    private val viewModel: PointsHistoryViewModel by activityViewModels()

    override fun getPageName(): String {
        return getString(R.string.points_history_title)
    }

    override fun onRetry() = lazyLoadData()

    override fun onRefresh() {
        setHeaderRefresh(true)
        // Restarting at the first page together with the header flag makes the next result replace
        // the list.
        page = "1"
        return lazyLoadData()
    }

    override fun initViewModel() {
        initListView()
        viewModel.historyData.observe(this) {
            when {
                it?.list == null -> showErrorView()
                // Example: after page "1" returned nextPage "2", a load-more fetches "2"; the flag
                // is off and page is "2", so the rows are appended.
                !isHeaderRefresh() && page != "1" -> getAdapter()?.addData(it.list!!)
                else -> {
                    setHeaderRefresh(false)
                    // An empty first page shows the view from getRvEmptyView instead of the list.
                    if (it.list!!.isEmpty()) showEmptyView() else getAdapter()?.setList(it.list!!)
                }
            }
            // The page advances only after the list is applied, so the check above compares
            // against the page just requested.
            it?.page?.run {
                // When hasMore is false, page stays as it is and loading more ends.
                if (hasMore) {
                    this@PointsHistoryFragment.page = nextPage
                    loadMoreComplete()
                } else loadMoreEnd()
            }
        }
    }

    // Next page to request; null means the first page
    private var page: String? = null

    override fun onLoadMore() = lazyLoadData()

    override fun initView() {
        super.initView()
        // The first load counts as a header refresh so its result replaces the list.
        setHeaderRefresh(true)
    }

    override fun getRvEmptyView(): View {
        return HistoryStateView(requireContext()).apply {
            showData(4, 1, false, "", getString(R.string.points_history_empty))
            setReTryTxt(getString(R.string.points_history_earn))
            retry {
                ARouter.getInstance().build("/main/tab")
                    .withInt("tabIndex", 4)
                    .navigation()
            }
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.points_history_title)
    }

    override fun createAdapter(): BaseQuickAdapter<PointsHistoryItem, BaseViewHolder> {
        return PointsHistoryAdapter()
    }

    override fun lazyLoadData() {
        viewModel.fetchHistory(page ?: "1")
    }

    companion object {

        fun createInstance(): PointsHistoryFragment {
            return PointsHistoryFragment()
        }
    }
}
