/*
 * Drives playback for a vertically paged short-TV list. Pager callbacks choose the current
 * position, move the one shared player view into the selected item's container, resolve the
 * episode URL and prepare the player, then preload video and cover images for the next few items.
 * currentPosition, previousPosition, pendingReselect, skipInitComplete and currentView are state
 * shared between the pager callbacks and outside callers. Fragment lifecycle events start and stop
 * the preload manager; on destroy they also unregister both listeners and release that manager.
 * Background notifications are passed to the current item view.
 */
package com.transsion.postdetail.shorttv

import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.tn.lib.pager.PagerLayoutManager
import com.tn.lib.util.networkinfo.NetworkUtil
import com.galviza.downloader.manager.DownloadManagerProvider
import com.galviza.downloader.manager.IDownloadManager
import com.transsion.baselib.report.ReportSessionManager
import com.transsion.baselib.report.RoomActivityLifecycleCallbacks
import com.transsion.baseui.image.ImageHelper
import com.transsion.moviedetailapi.bean.ShortTVItem
import com.transsion.moviedetailapi.bean.Video
import com.transsion.moviedetailapi.helper.ListVideoPreloadHelper
import com.transsion.player.MediaSource
import com.transsion.player.orplayer.ORPlayer
import com.transsion.player.orplayer.ORPlayerPreloadManager
import com.transsion.player.ui.ORPlayerView
import com.transsion.postdetail.shorttv.adapter.ShortTvListAdapter
import com.transsion.postdetail.shorttv.widget.ShowTvVideoItemView
import com.transsion.room.api.IAudioApi
import episode.EpisodeItem
import logging.LogHub
import pager.SimplePagerChangeListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as pager listener, fragment lifecycle observer and app background listener at once; the
 * player and playerView are reused for every page rather than created per item.
 */
class ShortTvVideoPagerChangeControl(
    private val fragment: Fragment,
    private var initialSelect: Boolean,
    private val adapter: ShortTvListAdapter?,
    private val player: ORPlayer?,
    private val playerView: ORPlayerView?,
    private var layoutManager: PagerLayoutManager?,
    private var audioApi: IAudioApi?,
    private var shortTvPlayListViewModel: ShortTvPlayListViewModel
) : SimplePagerChangeListener(),
    LifecycleEventObserver,
    RoomActivityLifecycleCallbacks.BackgroundStatusListener {

    /**
     * Created on first use, which only happens when playItem sees a non-null subjectId.
     */
    private val downloadManager: IDownloadManager by lazy {
        DownloadManagerProvider.getInstance(Utils.getApp())
    }

    /**
     * Number of following items to preload; for example, selecting position 5 preloads positions
     * 6, 7 and 8.
     */
    private val preloadCount: Int = 3
    /**
     * Passed as the timeout argument to every preload call, here 3000.
     */
    private val preloadTimeout: Long = 3 * 1000L
    /**
     * One-shot guard so preloadCurrentPosition preloads only on its first call.
     */
    private var needPreload = true

    /**
     * -1 means nothing is selected yet; onPageSelect resets the player and returns for negative
     * positions.
     */
    var currentPosition = -1
    var previousPosition = 0
    /**
     * When set, the next onPageSelected for the already current position rebinds it instead of
     * being ignored; it is cleared by that rebind.
     */
    var pendingReselect = false
    var currentView: View? = null
    /**
     * When set, the next onInitComplete call is consumed and cleared without selecting anything.
     */
    var skipInitComplete = false

    /**
     * Both registrations made here are undone on ON_DESTROY in onStateChanged.
     */
    init {
        fragment.lifecycle.addObserver(this)
        registerLifecycleCallbacks()
    }

    /**
     * Read once when the control is built and passed to every item's videoStartPrepare.
     */
    private val sessionId = ReportSessionManager.getSessionId()

    /**
     * Runs on every page selection, so a failed load-more is retried only while the network is
     * connected.
     */
    private fun loadMoreIfFailed() {
        if (adapter?.loadMoreModule?.loadMoreStatus == LoadMoreStatus.Fail && NetworkUtil.isConnected()) {
            LogHub.log("ShortTvVideoPagerChangeControl", "current is fail, try load more")
            adapter?.loadMoreModule?.loadMoreToLoading()
        }
    }

    private fun registerLifecycleCallbacks() {
        RoomActivityLifecycleCallbacks.addBackgroundStatusListener(this)
    }

    override fun onPageRelease(isNext: Boolean, position: Int, itemView: View) {
        LogHub.d(
            "ShortTvVideoPagerChangeControl",
            "onPageRelease, position = $position, ----- currentPosition = $currentPosition"
        )
        // Only the page that owns playback is torn down; releasing a neighbouring page must not
        // stop the video that is still playing.
        if (position == currentPosition) {
            player?.stop()
            player?.reset()
            // remove player view from item
            if (playerView?.parent is FrameLayout) {
                (playerView?.parent as FrameLayout).removeView(playerView)
            }
        }
    }

    override fun onInitComplete(view: View?) {
        // one layout pass is skipped when requested through skipInitComplete
        if (skipInitComplete){
            skipInitComplete = false
            return
        }
        // Without a layout manager there is no way to find the visible item, so nothing is
        // selected.
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: return
        LogHub.d(
            "ShortTvVideoPagerChangeControl",
            "onInitComplete, position = $firstVisiblePosition, ----- currentPosition = $currentPosition"
        )
        // Skips rebinding when layout completes on the page already playing.
        if (currentPosition == firstVisiblePosition) {
            return
        }
        // On NO_POSITION the old currentPosition is kept, so a -1 start stays -1 and onPageSelect
        // just resets the player.
        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
            currentPosition = firstVisiblePosition
        }
        onPageSelect(currentPosition, view)
    }

    override fun onEachPageSelected(position: Int, isBottom: Boolean, itemView: View?) {
        LogHub.v(
            "ShortTvVideoPagerChangeControl",
            "onEachPageSelected, position = $position"
        )
    }

    override fun onPageSelected(position: Int, isNext: Boolean, itemView: View) {
        loadMoreIfFailed()
        LogHub.log(
            "ShortTvVideoPagerChangeControl",
            "onPageSelected, position = $position, ----- currentPosition = $currentPosition"
        )
        // Duplicate selections of the same page are ignored unless pendingReselect asks for a
        // rebind.
        if (currentPosition == position && !pendingReselect) {
            return
        }

        pendingReselect = false
        // previousPosition holds -1 after the first selection, since currentPosition starts at -1.
        previousPosition = currentPosition
        currentPosition = position
        onPageSelect(position, itemView)
    }

    private fun onPageSelect(position: Int, view: View?) {
        currentView = view
        LogHub.log(
            "ShortTvVideoPagerChangeControl",
            "on page select position = $position"
        )
        // Reset happens before any check, so even an ignored selection stops the previous video.
        player?.reset()
        if (position < 0) {
            return
        }
        if (view !is ShowTvVideoItemView) {
            return
        }
        player?.apply {
            playerView?.let { targetView ->
                view.setPlayer(this,targetView,audioApi)
            }
        }
        layoutManager?.let {
            view.setPagerLayoutManager(it)
        }
        // Android refuses to add a view that still has a parent, so the shared player view is
        // detached from its old item first.
        if (playerView?.parent is FrameLayout) {
            (playerView?.parent as FrameLayout).removeView(playerView)
        }
        view.playerContainer.addView(
            playerView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        if (initialSelect) {
            initialSelect = false
        }
        // Positions past the data, such as a load-more footer, get the player view but no
        // playback.
        if (position >= (adapter?.data?.size ?: 0)) {
            return
        }
        adapter?.getItem(position)?.let { item ->
            shortTvPlayListViewModel.updateSelectedEpisode(item.episode)
            // The selected episode is updated even when the item has no short-TV data; only
            // playback is skipped.
            if (item.shortTvItem == null) {
                LogHub.e("ShortTvVideoPagerChangeControl", "onPageSelect position:$position item is null ", true)
                return
            }
            bindItemPlayer(view, position, item)
        }
    }

    /**
     * Order matters: the view is told to prepare, playback is started, the view becomes the player
     * listener, then the following items are preloaded.
     */
    fun bindItemPlayer(view: ShowTvVideoItemView,
                       position: Int,
                       item: EpisodeItem) {
        view.videoStartPrepare(sessionId)
        playItem(view, item.shortTvItem)
        player?.setPlayerListener(view)
        preloadNeighbors(position)
    }

    fun playItem(
        view: ShowTvVideoItemView,
        item: ShortTVItem?,
    ) {
        val video = item?.video?.videoAddress
        LogHub.log(
            "ShortTvVideoPagerChangeControl",
            "play url=${video?.url}  width:${video?.width},height:${video?.height}, duration: ${video?.duration}, builtIn = false"
        )
        val shortTvId = item?.subjectId
        // With a subjectId the URL goes through the download manager and playback starts in its
        // callback with the returned URL; without one the raw URL plays directly. A null URL plays
        // nothing.
        if (shortTvId != null) {
            val url = video?.url
            if (item != null && url != null) {
                downloadManager.resolvePlayUrl(shortTvId, item.ep, url) { newUrl ->
                    LogHub.log(
                        "ShortTvVideoPagerChangeControl",
                        "play new url=$newUrl"
                    )
                    playUrl(view, newUrl)
                }
            }
        } else {
            video?.url?.let {
                playUrl(view, it)
            }
        }
    }

    private fun preloadAdjacentItem(position: Int) {
        // Targets the item at offset preloadCount; from position 5 that is 8.
        val prefetchPosition = position + preloadCount
        val nextItem = adapter?.getItemOrNull(prefetchPosition)?.shortTvItem
        val videoAddress = nextItem?.video?.videoAddress
        if (nextItem != null && videoAddress != null) {
            preloadVideo(nextItem, videoAddress)
        }
    }

    /**
     * Preloads up to preloadCount items after position; an item with no video address at offset
     * preloadCount - 1 also triggers preloadAdjacentItem.
     */
    private fun preloadNeighbors(position: Int) {
        if (preloadCount <= 0) return
        val adapter = adapter ?: return
        var needAdjacentLoadMore = false

        // The loop stops at the first position past the adapter's item count; items without
        // short-TV data are skipped.
        for (offset in 1..preloadCount) {
            val targetPosition = position + offset
            if (targetPosition < 0 || targetPosition >= adapter.itemCount) {
                break
            }

            val item = adapter.getItemOrNull(targetPosition)?.shortTvItem ?: continue
            val videoAddress = item.video?.videoAddress
            if (videoAddress == null) {
                // From position 5 this matches only position 7, which then requests the preload of
                // position 8.
                if (targetPosition == position + preloadCount - 1) {
                    needAdjacentLoadMore = true
                }
                continue
            }

            LogHub.d(
                "ShortTvVideoPagerChangeControl",
                "try preload position = $targetPosition, duration = ${videoAddress.duration}, url = ${videoAddress.url}"
            )
            preloadVideo(item, videoAddress)
        }

        if (needAdjacentLoadMore) {
            preloadAdjacentItem(position)
        }
    }

    /**
     * Returns 0 when no item view is current or it is not a ShowTvVideoItemView.
     */
    fun getCurrentProgress(): Long {
        return (currentView as? ShowTvVideoItemView)?.progress ?: 0L
    }

    fun preloadCurrentPosition() {
        if (!needPreload) return
        needPreload = false
        // Uses whatever currentPosition holds; at -1 this preloads positions 0, 1 and 2.
        preloadNeighbors(currentPosition)
    }

    override fun onBackgroundStatusChange(isBackground: Boolean) {
        // Only moves to the background are passed on; returning to the foreground does nothing
        // here.
        if (!isBackground) {
            return
        }
        val itemView = currentView as? ShowTvVideoItemView ?: return
        itemView.app2Background()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                ORPlayerPreloadManager.getInstance().onStart()
            }

            Lifecycle.Event.ON_STOP -> {
                ORPlayerPreloadManager.getInstance().onStop()
            }

            Lifecycle.Event.ON_DESTROY -> {
                RoomActivityLifecycleCallbacks.removeBackgroundStatusListener(this)
                currentView = null
                fragment.lifecycle.removeObserver(this)
                // Release runs on the IO dispatcher in a new scope that is not tied to the
                // fragment, so it is not cancelled with it.
                CoroutineScope(Dispatchers.IO).launch {
                    ORPlayerPreloadManager.getInstance().release()
                }
            }

            else -> {
                // no-op
            }
        }
    }

    fun preloadVideo(videoItem: ShortTVItem, videoAddress: Video) {
        // The video is preloaded only when it has a URL; the image preload below runs
        // independently of this.
        videoAddress.url?.let { url ->
            ORPlayerPreloadManager.getInstance().preload(
                url,
                preloadTimeout
            )
        }
        // The first-frame image is preferred and the cover is the fallback; with neither there is
        // no image to preload.
        val coverUrl = videoItem.video?.let { video ->
            video.firstFrame?.takeIf { it.url != null }?.url
                ?: video.cover?.url
        } ?: return
        // Builds a square thumbnail request using the preload size for both width and height.
        val req = ImageHelper.getThumbnailUrl(
            coverUrl,
            ListVideoPreloadHelper.getPreloadImageSize(),
            ListVideoPreloadHelper.getPreloadImageSize(),
            applyFilter = true
        )
        ImageHelper.preloadImage(req, coverUrl, ListVideoPreloadHelper.getPreloadImageSize())
    }

    fun playUrl(itemView: ShowTvVideoItemView, url: String) {
        player?.pause()
        // The same URL is given as both MediaSource arguments.
        player?.setDataSource(MediaSource(url, url))
        player?.prepare()
        itemView.setVideoUrl(url)
        // Tells the preload manager which URL is now playing, after the player has been prepared
        // for it.
        ORPlayerPreloadManager.getInstance().onPlayStart(url)
    }
}
