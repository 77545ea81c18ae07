/*
 * Shows the favorite short-TV list, fetching it from the inherited view model in pages of eight.
 * Each observed result stores the next page and feeds the adapter, while a null result shows the
 * empty state or ends load-more. Reloads reset the page to "1" and run when the fragment is
 * unhidden, started without data, or changed away from.
 */
package com.transsion.postdetail.shorttv

import com.transsion.postdetail.R
import logging.LogHub as LogUtils

class ShortTVFavoriteFragment : ShortTVDiscoverFragment() {
    override fun getSkeletonLayoutId(): Int {
        return R.layout.layout_short_tv_skeleton_drawing_favorite
    }
    override fun loadMoreData() {
        viewModel?.getData(getCurrentPage(), 8,isRefresh = false)
    }

    override fun observeData() {
        LogUtils.log(TAG, "observeGetData")
        viewModel?.getDataLiveData()
            ?.observe(this@ShortTVFavoriteFragment) { data ->
                if (data == null) {
                    if (adapter?.data?.isEmpty() == true) {
                        showEmpty()
                    } else {
                        if (adapter?.loadMoreModule?.isLoading == true) {
                            adapter?.loadMoreModule?.loadMoreComplete()
                        }
                        adapter?.loadMoreModule?.loadMoreEnd()
                    }
                    return@observe
                }
                LogUtils.log(
                    TAG,
                    "updateList,nextPage :${getCurrentPage()}, size:${data.items?.size}, hasMore:${data.pager?.hasMore}"
                )
                // When the pager is missing, this falls back to "1", so the next load-more asks
                // for the first page again.
                setNextPage(data.pager?.nextPage ?: "1")
                finishLoading()

                showList(data.items, data.isRefresh, data.pager?.hasMore ?: false)
            }

        setupRefresh()
        viewModel?.getData(getCurrentPage(), 8,isRefresh = true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            LogUtils.log(TAG, "onHiddenChanged reloadData")
            reloadData()
        }

    }

    override fun onStart() {
        super.onStart()
        if (!isVisible) return
        if (isDataLoaded()){
            resumePlayback(false)

        }else{
            LogUtils.log(TAG, "onStart reloadData")
            reloadData()
        }
    }

    override fun onPageChanged(porsn: Boolean) {
        // A set isPlayerActive flag absorbs one page change: it is cleared and nothing reloads.
        // Otherwise a reload happens only when porsn is false.
        if (isPlayerActive){
            isPlayerActive = false
        }else{
            if (!porsn){
                LogUtils.log(TAG, "onPageChange reloadData")
                reloadData()
            }

        }

    }
    override fun reloadData() {
        setNextPage("1")
        viewModel?.getData(getCurrentPage(), 8, isRefresh = true)
    }

    override fun getTabType()= "favorite"

    override fun getPageId(): String {
        return "minitv_favorite"
    }

}
