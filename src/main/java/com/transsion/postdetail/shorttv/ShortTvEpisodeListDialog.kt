/*
 * Shows a bottom-sheet episode picker for a short series, fed by an activity-scoped view model
 * that it shares with the player. When a subject arrives, showAllEpisodes adds one tab per 25
 * episodes and sizes a 5-column grid. It then, in a coroutine, merges stored download records into
 * the view model's episode list before it builds the adapter and hides the progress bar. Tabs and
 * grid stay in step both ways: scrolling selects the matching tab while the tab listener is
 * detached, and picking a tab scrolls the grid by whole rows. A tapped episode passes a one-second
 * click guard and unlock checks, then asks the view model to change episode and dismisses.
 */
package com.transsion.postdetail.shorttv

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.postdetail.R
import com.transsion.postdetail.shorttv.adapter.ShortTvEpisodeListAdapter
import com.galviza.downloader.manager.DownloadEsHelper
import com.galviza.downloader.util.DownloadUtil
import com.galviza.downloader.util.ShortTvMmkv
import databinding.DialogEpisodeListBinding
import episode.EpisodeItem
import kotlinx.coroutines.launch
import com.tn.lib.util.networkinfo.NetworkUtil
import dialog.BaseDialogFragment
import ext.gone
import ext.visible
import toast.ToastHelper

/**
 * 分集列表弹框
 */
class ShortTvEpisodeListDialog : BaseDialogFragment(R.layout.dialog_episode_list) {

    private var viewBinding: DialogEpisodeListBinding? = null
    private var subject: Subject? = null
    private var layoutManager: GridLayoutManager? = null
    private var adapter: ShortTvEpisodeListAdapter? = null
    /**
     * Zero means no tap has been handled yet; the click listener stores the time of each accepted
     * tap here to ignore taps within the next second.
     */
    private var lastClickTime = 0L
    private val shortTvPlayListViewModel by activityViewModels<ShortTvPlayListViewModel>()
    /**
     * Width of one of the 5 grid columns once 24dp is taken off, matching the 12dp padding on
     * each side of rv; on a 1080px screen where 24dp is 72px, each cell would be 201.
     */
    private val cellWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)) / 5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = DialogEpisodeListBinding.bind(view)
        viewBinding.btnClose.setOnClickListener {
            dismiss()
        }
        viewBinding.pbLoading.visible()
        this.viewBinding = viewBinding
        // Each subject emission is kept in the field for the refresh observer below and handed on
        // to build tabs and grid.
        shortTvPlayListViewModel.subjectLiveData.observe(viewLifecycleOwner) {
            subject = it
            bindSubject(it)
        }
        shortTvPlayListViewModel.playingEpLiveData.observe(this) {
            adapter?.setPlayingEpisode(it)
        }
        // A refresh reads the selected index saved under the subject id, using an empty id if no
        // subject has arrived yet.
        shortTvPlayListViewModel.episodeRefreshLiveData.observe(this) {
            val subjectId = subject?.subjectId.orEmpty()
            val selectedIndex = ShortTvMmkv.getSelectedIndex(subjectId)
            adapter?.setSelectedIndex(selectedIndex)
        }
    }

    private fun bindSubject(subject: Subject?) {
        showAllEpisodes(subject)
    }

    /**
     * The sheet opens expanded and skips the collapsed state, so dragging it down hides it rather
     * than leaving it half open.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomDialogTheme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    /**
     * Each resume pins the window to the bottom at wrap-content height and clears the sheet
     * container's background, so only the layout's own background shows.
     */
    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        if (window != null) {
            val windowLp = window.attributes
            windowLp.gravity = Gravity.BOTTOM
            windowLp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = windowLp
            window.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
        }
    }

    private fun showAllEpisodes(subject: Subject?) {
        viewBinding?.run {
            val totalEpisode = subject?.totalEpisode ?: 0
            // Rounds up to whole pages of 25, e.g. 60 episodes give (60+24)/25 = 3 pages and 0
            // episodes give none.
            val pageCount = (totalEpisode + 24) / 25
            val subjectId = subject?.subjectId.orEmpty()
            val selectEp = shortTvPlayListViewModel.playingEpLiveData.value ?: 1
            var startIndex = 0
            for (i in 0 until pageCount) {
                val endIndex = startIndex + 25
                // The last tab is clipped to the total, so 60 episodes give "1-25", "26-50" and
                // "51-60".
                val tabTitle = "${startIndex + 1}-${endIndex.coerceAtMost(totalEpisode)}"
                startIndex = endIndex
                tabLayout.addTab(tabLayout.newTab().setText(tabTitle))
            }
            // With one page or fewer there is nothing to switch, so the tab row and its divider
            // are hidden.
            if (pageCount <= 1) {
                tabLayout.visibility = View.GONE
                tabDivider.visibility = View.GONE
            } else {
                tabLayout.visibility = View.VISIBLE
                tabDivider.visibility = View.VISIBLE
            }
            val rvLayoutParams = rv.layoutParams as ConstraintLayout.LayoutParams
            // The grid is made five cell widths tall; the tab listener also converts rows to
            // pixels with cellWidth, treating a row as cellWidth high.
            rvLayoutParams.height = 5 * cellWidth
            rv.layoutParams = rvLayoutParams
            tabLayout.addOnTabSelectedListener(tabListener)
            val margin = SizeUtils.dp2px(12f)
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var lastFirstVisible = 0
                private var lastTab = 0
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    layoutManager?.run {
                        // The page comes from the first fully visible item, e.g. item 57 gives
                        // 57/25 = page 2, the "51-60" tab.
                        val firstVisible = findFirstCompletelyVisibleItemPosition()
                        if (firstVisible != lastFirstVisible) {
                            lastFirstVisible = firstVisible
                            val page = firstVisible / 25
                            if (page != lastTab) {
                                // 切换分页时不触发 tab 选中回调的滚动
                                tabLayout.removeOnTabSelectedListener(tabListener)
                                val tab = tabLayout.getTabAt(page)
                                tab?.select()
                                // Re-attaching after the programmatic select restores scrolling
                                // for taps the user makes on tabs.
                                tabLayout.addOnTabSelectedListener(tabListener)
                                lastTab = page
                            }
                        }
                    }
                }
            })
            rv.setPadding(margin, 0, margin, 0)
            layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
            rv.setLayoutManager(layoutManager)
            tvTitle.setText(subject?.title)
            // 先查询，然后再展示
            lifecycleScope.launch {
                // The download records for this subject are matched to episodes by episode number,
                // and the view model's items get their status set in place; a download path is
                // filled only where none is set yet.
                val downloadItemList = DownloadEsHelper.getInstance().getDownloadsBySubjectId(subjectId)
                // If the view model has no list yet, the adapter is built empty.
                val episodes = shortTvPlayListViewModel.episodeListLiveData.value ?: emptyList()
                downloadItemList.forEach {
                    episodes.firstOrNull { ep -> ep.ep == it.ep }?.run {
                        downloadStatus = it.status
                        if (downloadPath == null) {
                            downloadPath = DownloadUtil.getDownloadPath(it)
                        }
                    }
                }
                // The binding field is read again after the suspending query, so no adapter is
                // attached if it is null by then.
                viewBinding?.rv?.run {
                    this@ShortTvEpisodeListDialog.adapter = ShortTvEpisodeListAdapter().apply {
                        this.episodes.addAll(episodes)
                        setOnEpisodeClickListener(listener)
                    }.apply {
                        // selectEp was read before the query: the playing episode, or 1 if none is
                        // known.
                        setPlayingEpisode(selectEp)
                    }
                    setAdapter(this@ShortTvEpisodeListDialog.adapter)
                }
                viewBinding?.pbLoading?.gone()
            }
        }
    }

    private val listener: (position: Int) -> Unit = {
        if (lastClickTime == 0L || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis()
            val episodes = adapter?.episodes
            if (episodes != null && it < episodes.size) {
                val episodeItem = episodes[it]
                when {
                    episodeItem.isUnlocked -> {
                        selectEpisode(episodeItem)
                    }

                    // A locked episode at index 0 has no previous episode to check, so the tap
                    // does nothing.
                    it <= 0 -> {
                    }

                    // Only the locked episode right after an unlocked one may be opened, and only
                    // with network, e.g. with episodes 1-3 unlocked, index 3 proceeds but index 4
                    // gets the unlock-in-order toast.
                    episodes[it - 1].isUnlocked -> {// 这里需要用上一集的解锁状态来判断
                        if (NetworkUtil.isNetworkAvailable()) {
                            selectEpisode(episodeItem)
                        } else {
                            ToastHelper.show(R.string.player_no_network_tip2)
                        }
                    }

                    else -> {
                        ToastHelper.show(R.string.short_tv_unlock_in_order)
                    }
                }
            }
        }
    }

    private fun selectEpisode(episodeItem: EpisodeItem) {
        // Dismissing with state loss allowed keeps the dismiss from throwing if the fragment's
        // state was already saved.
        shortTvPlayListViewModel.changeEpisode(episodeItem.ep)
        dismissAllowingStateLoss()
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            viewBinding?.run {
                // Scrolling is skipped while the grid is moving, so a tap is ignored until it
                // settles.
                if (tab?.isSelected == true && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    val page = tabLayout.selectedTabPosition
                    // The item offset is turned into whole rows times cellWidth, e.g. first
                    // visible 0 and tab 2 give item 50, 10 rows, 10 * cellWidth pixels down.
                    val position = page * 25
                    layoutManager?.let { manager ->
                        var offset = position - manager.findFirstCompletelyVisibleItemPosition()
                        offset = offset / 5 * cellWidth
                        // Only the sign of the offset matters for this check, and no scroll
                        // happens if the grid cannot move that way.
                        if (rv.canScrollVertically(offset)) {
                            rv.scrollBy(0, offset)
                        }
                    }
                }
            }
        }
    }
}
