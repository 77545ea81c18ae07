package com.transsion.postdetail.shorttv

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.transsion.baselib.report.LogViewConfig
import com.transsion.baseui.fragment.BaseFragment
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.postdetail.R
import com.transsion.postdetail.shorttv.adapter.ShortTVDiscoverAdapter
import databinding.FragmentBaseListBinding

/**
 * Base of the short-TV tabs: a list of series loaded a page at a time from the tab's [viewModel], with a
 * skeleton drawing until the first page arrives, pull-to-refresh, loading more at the end and an empty state.
 */
abstract class ShortTVDiscoverFragment : BaseFragment<FragmentBaseListBinding>() {
    protected val TAG: String = javaClass.simpleName
    protected var viewModel: ShortTVDiscoverViewModel? = null
    protected var adapter: ShortTVDiscoverAdapter? = null

    /** Set while the player opened from this tab is showing; the next page change is then not a reload. */
    var isPlayerActive = false
    private var nextPage = "1"
    private var dataLoaded = false
    private var skeleton: View? = null

    abstract fun getSkeletonLayoutId(): Int

    abstract fun getTabType(): String

    abstract fun getPageId(): String

    abstract fun observeData()

    abstract fun loadMoreData()

    abstract fun reloadData()

    abstract fun onPageChanged(porsn: Boolean)

    override fun getViewBinding(inflater: LayoutInflater) = FragmentBaseListBinding.inflate(inflater)

    override fun newLogViewConfig() = LogViewConfig(getPageId()).apply { params["tab"] = getTabType() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val binding = mViewBinding!!
        skeleton = layoutInflater.inflate(getSkeletonLayoutId(), binding.root, false)
        binding.root.addView(skeleton)
        binding.root.setBackgroundResource(R.color.page_bg)
        adapter = ShortTVDiscoverAdapter().apply { loadMoreModule.setOnLoadMoreListener { loadMoreData() } }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[ShortTVDiscoverViewModel::class.java].also { it.tabType = getTabType() }
        observeData()
    }

    override fun lazyLoadData() {}

    fun getCurrentPage(): String = nextPage

    fun setNextPage(page: String) {
        nextPage = page
    }

    fun isDataLoaded(): Boolean = dataLoaded

    fun setupRefresh() {
        mViewBinding?.refreshLayout?.setOnRefreshListener { reloadData() }
    }

    /** Takes the skeleton and the refresh spinner away once a page has arrived. */
    fun finishLoading() {
        skeleton?.let { mViewBinding?.root?.removeView(it) }
        skeleton = null
        mViewBinding?.refreshLayout?.isRefreshing = false
    }

    /** Replaces the list ([isRefresh]) or adds a page to it; an empty list shows the empty state. */
    fun showList(items: List<Subject>?, isRefresh: Boolean, hasMore: Boolean) {
        dataLoaded = true
        if (isRefresh) adapter?.setList(items) else adapter?.addData(items.orEmpty())
        if (adapter?.data.isNullOrEmpty()) return showEmpty()
        if (hasMore) adapter?.loadMoreModule?.loadMoreComplete() else adapter?.loadMoreModule?.loadMoreEnd()
    }

    fun showEmpty() {
        finishLoading()
        adapter?.setEmptyView(TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(0, 120, 0, 0)
            setTextColor(ContextCompat.getColor(context, R.color.page_text_secondary))
            setText(R.string.no_content)
        })
    }

    /** The rows of a tab hold no player of their own, so there is no preview to resume. */
    @Suppress("UNUSED_PARAMETER")
    fun resumePlayback(refresh: Boolean) {}
}
