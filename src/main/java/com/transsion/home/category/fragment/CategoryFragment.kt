/*
 * Shows one category's playlist in a paged list: the view model fetches pages, and one observer
 * turns each response into a new first page, an appended page, an empty view or an error view. A
 * header-refresh flag is set before the first load and on pull-to-refresh. It tells the observer
 * whether a response replaces the list, and it is cleared as each response arrives.
 */
package com.transsion.home.category.fragment

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.baseui.fragment.BaseListFragment
import com.transsion.home.R
import com.transsion.home.category.adapter.PlayListAdapter
import com.transsion.home.viewmodel.PlayListViewModel
import com.transsion.moviedetailapi.bean.Subject

/** The category page's list: the category's playlist, a page of 8 at a time, from [PlayListViewModel]. */
class CategoryFragment : BaseListFragment<Subject>() {
    private val viewModel: PlayListViewModel by viewModels()
    /**
     * Falls back to an empty string when the fragment was made without the argument.
     */
    private val categoryType: String get() = arguments?.getString(KEY_CATEGORY_TYPE).orEmpty()

    override fun getPageName(): String = "category"

    override fun createAdapter(): BaseQuickAdapter<Subject, BaseViewHolder> = PlayListAdapter(emptyList(), null)

    override fun initViewModel() {
        initListView()
        viewModel.playListLiveData.observe(viewLifecycleOwner) { resp ->
            val firstPage = isHeaderRefresh()
            // Read first, then cleared, so only the response after a refresh replaces the list and
            // later load-more responses append.
            setHeaderRefresh(false)
            when {
                resp == null -> showErrorView()
                // Only an empty first page shows the empty view; an empty later page appends
                // nothing and the pager then decides whether loading ends.
                firstPage && resp.items.isNullOrEmpty() -> showEmptyView()
                else -> {
                    if (firstPage) getAdapter()?.setList(resp.items) else getAdapter()?.addData(resp.items.orEmpty())
                    if (resp.pager?.hasMore == true) loadMoreComplete() else loadMoreEnd()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setHeaderRefresh(true)
    }

    override fun lazyLoadData() = viewModel.getPlayList("", categoryType, "", "", 0)

    override fun onRefresh() {
        setHeaderRefresh(true)
        viewModel.page = 1
        lazyLoadData()
    }

    override fun onLoadMore() = lazyLoadData()

    override fun onRetry() = lazyLoadData()

    override fun getRvEmptyView(): View = TextView(requireContext()).apply {
        gravity = Gravity.CENTER
        setPadding(0, 120, 0, 0)
        setTextColor(ContextCompat.getColor(context, R.color.page_text_secondary))
        setText(R.string.category_empty)
    }

    companion object {
        private const val KEY_CATEGORY_TYPE = "categoryType"
        private const val KEY_OPS = "ops"

        fun newInstance(categoryType: String?, ops: String?): CategoryFragment = CategoryFragment().apply {
            arguments = bundleOf(KEY_CATEGORY_TYPE to categoryType, KEY_OPS to ops)
        }
    }
}
