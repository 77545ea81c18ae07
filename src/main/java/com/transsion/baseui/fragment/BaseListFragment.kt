/*
 * Wires a shared list layout (swipe refresh, recycler view, and an error view with retry) to a
 * subclass's adapter and callbacks. The subclass attaches its adapter through initListView. It
 * then reports each load's outcome so the page switches between rows, the empty view, the
 * full-page error and the load-more footer states.
 */
package com.transsion.baseui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import databinding.FragmentBaseListBinding

/**
 * A paged list page: pull-to-refresh ([onRefresh]), load more at the end ([onLoadMore]), an empty view
 * ([getRvEmptyView]) and an error view whose retry calls [onRetry]. Data loads lazily on first show.
 */
abstract class BaseListFragment<T> : BaseFragment<FragmentBaseListBinding>() {
    /**
     * Null until initListView runs; until then every state method leaves the list untouched.
     */
    private var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    private var headerRefresh = false

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>

    abstract fun getRvEmptyView(): View

    abstract fun onRefresh()

    abstract fun onLoadMore()

    abstract fun onRetry()

    abstract fun initViewModel()

    open fun getPageName(): String = ""

    open fun getTitleText(): String = ""

    override fun getViewBinding(inflater: LayoutInflater) = FragmentBaseListBinding.inflate(inflater)

    /**
     * BaseFragment's view hooks map onto the no-argument initView and onto initViewModel.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) = initView()

    override fun initData(view: View, savedInstanceState: Bundle?) = initViewModel()

    open fun initView() {
        mViewBinding?.refreshLayout?.setOnRefreshListener { onRefresh() }
        mViewBinding?.btnRetry?.setOnClickListener {
            // Hides the error before onRetry starts a new load.
            mViewBinding?.errorView?.visibility = View.GONE
            onRetry()
        }
    }

    fun initListView() {
        // Load-more is hooked up only for adapters that mix in LoadMoreModule; other adapters get
        // no footer.
        val list = createAdapter().also { adapter = it }
        (list as? LoadMoreModule)?.let { list.loadMoreModule.setOnLoadMoreListener { onLoadMore() } }
        mViewBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding?.recyclerView?.adapter = list
    }

    fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>? = adapter

    fun isHeaderRefresh(): Boolean = headerRefresh

    fun setHeaderRefresh(refresh: Boolean) {
        headerRefresh = refresh
        mViewBinding?.refreshLayout?.isRefreshing = refresh
    }

    fun showEmptyView() {
        mViewBinding?.errorView?.visibility = View.GONE
        // Clears the rows first, since the adapter shows its empty view only when it holds no
        // data.
        adapter?.setList(null)
        adapter?.setEmptyView(getRvEmptyView())
    }

    fun showErrorView() {
        mViewBinding?.refreshLayout?.isRefreshing = false
        // With nothing loaded, the full-page error shows. When rows are already present only the
        // load-more footer reports the failure, so a failing page 3 keeps pages 1 and 2 on screen.
        if (adapter?.data.isNullOrEmpty()) mViewBinding?.errorView?.visibility = View.VISIBLE
        else adapter?.takeIf { it is LoadMoreModule }?.loadMoreModule?.loadMoreFail()
    }

    fun loadMoreComplete() {
        mViewBinding?.errorView?.visibility = View.GONE
        adapter?.takeIf { it is LoadMoreModule }?.loadMoreModule?.loadMoreComplete()
    }

    fun loadMoreEnd() {
        mViewBinding?.errorView?.visibility = View.GONE
        adapter?.takeIf { it is LoadMoreModule }?.loadMoreModule?.loadMoreEnd()
    }
}
