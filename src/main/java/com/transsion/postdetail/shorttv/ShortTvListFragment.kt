/*
 * Runs a vertically paged short-TV episode player. It reads the subject and start episode from the
 * arguments, asks the shared activity view model for the subject, the episode list and per-episode
 * play info, and shows them through an adapter paged by a PagerLayoutManager. A
 * ShortTvVideoPagerChangeControl, built in initView from the same adapter, player and player view,
 * handles page selection, so initAdapter and initPlayer must run before it. View-model observers
 * drive the rest: scrolling to the playing episode, prefetching info, locking episodes past the
 * stored free count and unlocking them after an ad. Native ads sit in the same list as items with
 * nativeAd set, so a list position and an episode number differ by the ads before it.
 */
package com.transsion.postdetail.shorttv

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import binding.ShortTvListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.tn.lib.pager.PagerLayoutManager
import com.tn.lib.util.networkinfo.OnNetworkStatusChangedListener
import com.tn.lib.util.networkinfo.NetworkUtil
import com.tn.lib.view.DefaultView
import com.tn.lib.view.NoNetworkBigView
import com.tn.lib.view.NoNetworkReport
import com.transsion.baselib.db.video.ShortTVPlayBean
import com.transsion.baselib.report.FirebaseAnalyticsManager
import com.transsion.baselib.report.LogViewConfig
import com.transsion.baseui.activity.trackPageHidden
import com.transsion.baseui.activity.trackPagePause
import com.transsion.baseui.activity.trackPageResume
import com.transsion.baseui.fragment.BaseFragment
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.player.config.RenderType
import com.transsion.player.orplayer.ORPlayer
import com.transsion.player.ui.ORPlayerView
import com.transsion.postdetail.R
import com.transsion.postdetail.helper.ImmVideoHelper
import com.transsion.postdetail.shorttv.adapter.ShortTvListAdapter
import com.transsion.postdetail.shorttv.bean.ShortTvInfoEpisodeList
import com.transsion.postdetail.shorttv.widget.ShowTvVideoItemView
import com.transsion.room.api.IAudioApi
import com.transsion.wrapperad.middle.nativead.MiddleListManager
import com.galviza.downloader.util.ShortTvMmkv
import config.PlayerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import episode.EpisodeItem
import logging.LogHub
import toast.ToastHelper
import viewutils.ViewVisibilityUtils

class ShortTvListFragment : BaseFragment<ShortTvListBinding>() {
    private var subject: Subject? = null
    private var fromComment: Boolean = false
    private var recOps: String? = null

    private var layoutManager: PagerLayoutManager? = null
    private var pagerChangeControl: ShortTvVideoPagerChangeControl? = null
    private var adapter: ShortTvListAdapter? = null
    val mShortTvViewModel by activityViewModels<ShortTvPlayListViewModel>()
    private var player: ORPlayer? = null
    private var playerView: ORPlayerView? = null

    /**
     * Stops fetchData from starting a second request while one is pending. It is set to true when
     * a request starts and cleared by the list, info and subject observers when a result arrives.
     */
    private var loading: Boolean = false
    private var firstLoad = true

    /**
     * Episode to open with, from the "ep" argument. It stays -1 only when there are no arguments,
     * because Bundle.getInt gives 0 for a missing key. resolveStartEpisode uses it only when it is
     * above 0, together with playStartMs as the start offset.
     */
    private var startEp: Int = -1
    private var playStartMs: Long = 0

    private val mAudioApi by lazy {
        ARouter.getInstance().navigation(IAudioApi::class.java)
    }

    private var episodeListDialog: ShortTvEpisodeListDialog? = null
    private var resumeTime = 0L//用于统计停留时长

    private var adManager: MiddleListManager? = null
    private var subjectId: String = ""
    private var itemType: String = ""

    val shortTvWatchAdDialog by lazy { ShortTvWatchAdDialog() }
    private var pageSize = 19

    /**
     * When the stored free count for this subject changes to num, walks adapter positions num-1
     * down to 0 and marks each item free, stopping at the first one already free. For example, num
     * 8 with positions 0..4 already free marks 7, 6 and 5, then stops at 4. It indexes positions,
     * not episode numbers.
     */
    private val mmkvCallback = object : ShortTvMmkv.OnFreeEpisodeChangeListener {
        override fun onFreeEpisodeChanged(subjectId: String, num: Int) {
            if (subjectId == this@ShortTvListFragment.subjectId) {
                for (i in num - 1 downTo 0) {
                    val item = adapter?.getItemOrNull(i)
                    if (item?.isFree == true) {
                        break
                    }
                    item?.isFree = true
                }
            }
        }
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        // On recreation the activity-scoped adEventLiveData still holds the last event, so it is
        // cleared before the observer below would replay an old unlock or cancel.
        if (savedInstanceState != null) {
            mShortTvViewModel.adEventLiveData.value = null
        }
        setNetListener(object : OnNetworkStatusChangedListener {
            override fun onConnected(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // After reconnecting, requests play info for the playing episode if its item is
                // still missing.
                ensureCurrentEpisodeLoaded()
            }

            override fun onDisconnected() {
            }
        })
        // Observers are registered before setSubject and loadData so that results delivered by
        // those calls are not missed.
        initViewModel()

        startLoading()
        subject?.let {
            mShortTvViewModel.setSubject(it)
        }
        loadData()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The adapter and player must exist here because the pager control below receives them
        // when it is built.
        initAdapter()
        initPlayer()
        initBackHandling()
        pauseAudio()
        registerMmkvCallback()
        PagerLayoutManager(requireActivity()).let {
            layoutManager = it
            pagerChangeControl =
                ShortTvVideoPagerChangeControl(
                    this, fromComment, adapter, player, playerView,
                    it, mAudioApi, mShortTvViewModel
                ).also { control ->
                    it.setOnViewPagerListener(control)
                }
        }

        getMViewBinding()?.recyclerView?.apply {
            // The outer names are qualified because inside apply the names layoutManager and
            // adapter refer to the RecyclerView's own properties.
            layoutManager = this@ShortTvListFragment.layoutManager
            adapter = this@ShortTvListFragment.adapter
        }

        ImmVideoHelper.getInstance().init(requireActivity())

        // Runs after the RecyclerView is configured, since the ad manager takes it from the
        // binding.
        initAd()
    }

    override fun getViewBinding(inflater: LayoutInflater): ShortTvListBinding {
        return ShortTvListBinding.inflate(inflater)
    }

    override fun lazyLoadData() {}

    override fun newLogViewConfig(): LogViewConfig {
        return LogViewConfig("minitv_play")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the launch arguments. When no "id" is passed, the subject id falls back to the
        // serialized Subject's id.
        subjectId = arguments?.getString("id") ?: ""
        itemType = arguments?.getString("item_type") ?: ""
        startEp = arguments?.getInt("ep") ?: startEp
        playStartMs = arguments?.getLong("ms") ?: playStartMs
        fromComment = arguments?.getBoolean("from_comment") ?: false
        recOps = arguments?.getString("rec_ops")

        subject = arguments?.getSerializable("item_object") as Subject?

        if (subjectId.isEmpty()) {
            subjectId = subject?.subjectId ?: ""
        }
        logViewConfig?.params?.put("subject_id", subjectId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released in a coroutine on the main dispatcher. The mmkv
        // listener is removed so ShortTvMmkv no longer holds this fragment through mmkvCallback.
        CoroutineScope(Dispatchers.Main).launch {
            player?.stop()
            player?.release()
        }
        ImmVideoHelper.getInstance().release()
        adManager?.destroy()
        ShortTvMmkv.removeListener(mmkvCallback)
    }

    override fun onPause() {
        super.onPause()
        trackPagePause(fragment = this)
        // Saves the current episode's progress each time the page pauses.
        reportWatchProgress()
    }

    override fun onResume() {
        super.onResume()
        trackPageResume(fragment = this, message = "visible=$isVisible")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Pauses or resumes playback and the duration timer only while resumed. Hide and show
        // events before resume only reach the page tracker.
        if (isResumed) {
            if (hidden) {
                player?.pause()
                logPause()
            } else {
                player?.play()
                logResume()
            }
        }
        trackPageHidden(fragment = this, hidden = hidden)
    }

    override fun startLoading() {
        getMViewBinding()?.progressBar?.let { ViewVisibilityUtils.show(it) }
    }

    override fun hideLoading() {
        getMViewBinding()?.progressBar?.let { ViewVisibilityUtils.hide(it) }
    }

    override fun logPause() {
        super.logPause()
        // Skips reporting until logResume has set a start time. Otherwise the duration would be
        // measured from boot.
        if (resumeTime == 0L) return

        val duration = SystemClock.elapsedRealtime() - resumeTime
        FirebaseAnalyticsManager.logPageDuration("minitv_play", duration)
    }

    override fun logResume() {
        super.logResume()
        resumeTime = SystemClock.elapsedRealtime()
    }

    private fun initPlayer() {
        // The player caches media, and its frames go to the texture view of playerView.
        player = ORPlayer.Builder(requireContext())
            .setConfig(PlayerConfig(enableCache = true))
            .build()

        playerView =
            ORPlayerView(requireActivity(), RenderType.TEXTURE_VIEW).apply {
                this@ShortTvListFragment.player?.setTextureView(getTextureView())
            }
    }

    private fun initAd() {
        adManager = MiddleListManager().apply {
            setRecyclerView(getMViewBinding()?.recyclerView)
            setCoroutineScope(this@ShortTvListFragment.lifecycleScope)
            setScene("ShortTvListScene")
            // Each loaded ad is wrapped in an EpisodeItem and inserted at the requested position
            // if that is within the list, where a position equal to the size appends. A larger
            // position also appends. For example, with 10 items both 10 and 12 end up at index 10.
            setOnAdInsertListener { position, current ->
                if (current != null) {
                    val episodeItem = EpisodeItem(
                        "", 0,
                        nativeAd = current
                    )
                    if (position <= adapter?.data?.size ?: 0) {
                        adapter?.addData(position, episodeItem)
                    } else {
                        adapter?.addData(episodeItem)
                    }
                }
            }
        }

    }

    private fun initAdapter() {
        // Starts empty. Episodes arrive through appendEpisodes and ads through the ad insert
        // listener.
        adapter = ShortTvListAdapter(
            mutableListOf(),
            this,
            false,
            subjectId,
            itemType
        )

    }

    private fun pauseAudio() {
        mAudioApi.pause()
    }

    private fun loadData() {
        fetchData()
    }

    private fun initViewModel() {
        mShortTvViewModel.episodeListLiveData.observe(this) { incoming ->
            loading = false

            // A null list means the load failed. With nothing shown yet, it shows the no-content
            // view when online and the no-network view when offline. Otherwise it only fails a
            // pending load-more.
            if (incoming == null) {
                hideLoading()

                if (adapter?.data?.size == 0) {
                    if (NetworkUtil.isConnected()) {
                        showNoContentView()
                        return@observe
                    }

                    showNoNetworkView()
                    return@observe
                }

                if (adapter?.loadMoreModule?.isLoading == true) {
                    adapter?.loadMoreModule?.loadMoreFail()
                }

            } else {
                // Filling the list can change positions, so play info is then requested for the
                // playing episode if it is still missing.
                appendEpisodes(incoming)
                ensureCurrentEpisodeLoaded()
            }
        }

        mShortTvViewModel.episodeInfoLiveData.observe(this) { info ->
            loading = false
            hideLoading()
            applyEpisodeInfo(info)
        }

        mShortTvViewModel.subjectLiveData.observe(this) { incoming ->
            hideLoading()
            loading = false
            // The no-network view appears only when no subject is known, none arrived and the
            // device is offline.
            if (subject == null && incoming == null && !NetworkUtil.isConnected()) {
                showNoNetworkView()
            } else {
                // A subject arriving when none was held triggers loadData, which now calls
                // loadEpisodes because subject is set. loading was cleared just above, or
                // fetchData would return early. Later updates only refresh the title.
                val isSubjectChanged = subject == null && incoming != null
                subject = incoming
                getMViewBinding()?.titleView?.text = incoming?.title
                getMViewBinding()?.titleView?.let { ViewVisibilityUtils.show(it) }
                if (isSubjectChanged) {
                    loadData()
                }
            }
        }

        mShortTvViewModel.playingEpLiveData.observe(this) {
            // Scrolls the pager to the new episode before checking the free quota, so the unlock
            // dialog opens over the locked episode.
            setPlayingEpisode(it)

            //未解锁的剧集禁止滑动,并弹出看广告解锁弹窗
            checkFreeEpisode(it)

            val epPosition = indexOfEpisode(it)
            val currentEpisode = adapter?.getItemOrNull(epPosition)

            val isNetWorkOnline = NetworkUtil.isNetworkAvailable()

            if (currentEpisode?.item == null) {
                if (isNetWorkOnline) {
                    ensureCurrentEpisodeLoaded()
                } else {
                    hideLoading()
                    ToastHelper.show(R.string.player_no_network_tip2)
                }
            } else {
                // Prefetch: when the current item has its info, requests info for the item four
                // positions ahead if it is missing. For example, playing at position 2 checks
                // position 6. Positions include ads.
                val nextEp = adapter?.getItemOrNull(epPosition + 4)
                if (nextEp?.item == null) {
                    nextEp?.ep?.let { ep -> requestPlay(ep) }
                }
            }

            // Reads the item at position (last playing episode − 1). When online, moving from an
            // item whose type is not 0 to one of type 0 shows the "watching online" toast.
            val currentIndex = mShortTvViewModel.lastPlayingEpLiveData.value
            if (currentIndex != null) {
                val lastEpisode = adapter?.getItemOrNull(currentIndex - 1)
                if (lastEpisode != null) {
                    if (isNetWorkOnline) {
                        if (lastEpisode.type != 0 &&
                            currentEpisode?.type == 0
                        ) {
                            ToastHelper.show(R.string.short_tv_watching_online)
                        }
                    }
                }
            }
        }

        mShortTvViewModel.adEventLiveData.observe(this) { event ->
            onAdEvent(event)
        }

        mShortTvViewModel.emptyVisibleLiveData.observe(this) {
            // This layout is separate from the adapter empty views. showNoNetworkView hides it.
            getMViewBinding()?.emptyLayout?.visibility = if (it) View.VISIBLE else View.GONE
        }

        mShortTvViewModel.playNextLiveData.observe(this) {
            // Each signal advances one page.
            moveToNextEpisode()
        }
    }

    fun showEpisodeListDialog() {
        // The dialog is created once and reused for every later show.
        if (episodeListDialog == null) {
            episodeListDialog = ShortTvEpisodeListDialog()
        }

        episodeListDialog?.show(childFragmentManager, "immComment")

        ShortTvReport.reportDialogShow(subject?.subjectId, "dialog_minitv_ep")
    }

    /**
     * Handles the result of the unlock-by-ad dialog. position is the current pager position, and
     * freeNum is the stored free count before this event.
     */
    fun onAdEvent(event: String?) {
        if (event == null) return
        val position = pagerChangeControl?.currentPosition ?: 0
        val currentSubject = subject ?: return

        val adEpisodeNum = ShortTvMmkv.getAdUnlockEpisodeNum()
        val freeNum = ShortTvMmkv.getFreeEpisodeNum(subjectId)

        when (event) {
            "ad_success", "ad_load_fail" -> {
                // A load failure unlocks the same as a success. The free count grows by the per-ad
                // amount, capped at the total. For example, free 5 with 3 per ad and 20 total
                // gives 8. With 6 total it gives 6.
                val end = (adEpisodeNum + freeNum).coerceAtMost(currentSubject.totalEpisode)
                ShortTvMmkv.setFreeEpisodeNum(subjectId, end)
                // When the pager sits at the old free count, for example position 5 for episode 6
                // with no ads before it, the locked page is already showing, so playback just
                // resumes. Otherwise the first newly unlocked episode is played.
                if (freeNum == position) {
                    if (isResumed) {
                        player?.play()
                        mShortTvViewModel.resumePlay()
                    }
                } else {
                    mShortTvViewModel.playEpisode(freeNum + 1)
                }

                val stringBuilder = StringBuilder()
                adapter?.data?.size?.let { size ->
                    for (i in freeNum until size) {
                        val item = adapter?.getItemOrNull(i)
                        if (item?.nativeAd != null || item?.isFree == true) {
                            continue
                        }

                        if (item?.ep ?: 0 > end) {
                            break
                        }

                        stringBuilder.append(item?.ep)
                        if (item?.ep != end) {
                            stringBuilder.append(",")
                        }
                        LogHub.log("CommonInfo", "unlock: ${item?.ep ?: 0} end: $end")
                        adapter?.getItemOrNull(i)?.isFree = true
                    }
                }
                ShortTvReport.reportAdUnlock(currentSubject, event, stringBuilder.toString())

                // The toast says "all" when the cap reached the total, otherwise it gives the
                // number unlocked per ad.
                val message = if (end >= currentSubject.totalEpisode) {
                    getString(
                        R.string.short_tv_unlock_success, getString(R.string.short_tv_all)
                    )
                } else {
                    getString(
                        R.string.short_tv_unlock_success, ShortTvMmkv.getAdUnlockEpisodeNum().toString()
                    )
                }
                ToastHelper.show(message)

                // Undoes the scroll lock set by checkFreeEpisode.
                layoutManager?.setScrollEnabled(true)
            }

            "ad_cancel" -> {
                // On cancel, finds the list index of the last playing episode (default 1) and
                // counts the ads up to that index, so positions can be compared with episode
                // counts.
                val ep = mShortTvViewModel.lastPlayingEpLiveData.value ?: 1
                var currentIndex = -1
                adapter?.data?.let { episodes ->
                    for ((i, e) in episodes.withIndex()) {
                        if (e.ep == ep) {
                            currentIndex = i
                            break
                        }
                    }
                }

                val adCount = countAdsBefore(currentIndex)
                // When the current page or the last episode lies beyond the free count, it plays
                // episode freeNum + adCount, but only if the pager is on a locked position above
                // 0. Otherwise it replays the last episode. For example, with free 5, no ads,
                // position 5 and last episode 6 (index 5), it plays 5. With last episode 5 (index
                // 4), it also plays 5 through the else branch.
                if (freeNum > position - adCount || currentIndex + 1 - adCount > freeNum) {
                    if (position > 0 && position >= freeNum) {
                        mShortTvViewModel.playEpisode(freeNum + adCount)
                    }
                } else {
                    mShortTvViewModel.playEpisode(ep)
                }
            }
        }
    }

    fun registerMmkvCallback() {
        ShortTvMmkv.addListener(mmkvCallback)
    }

    fun initBackHandling() {
        // The on-screen back button and system back both finish the whole activity instead of
        // popping the fragment.
        getMViewBinding()?.ivBack?.setOnClickListener {
            requireActivity().finish()
        }
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    private fun showNoContentView() {
        hideLoading()

        // Empty views are only set while the list is empty. Any loaded episodes stay visible.
        if (adapter?.data?.isNotEmpty() == true) return

        val noContentView = createNoContentView(requireContext())

        if (adapter == null) {
            return
        }
        adapter?.setEmptyView(noContentView)
    }

    private fun showNoNetworkView() {
        hideLoading()

        if (adapter?.data?.isNotEmpty() == true) return

        getMViewBinding()?.emptyLayout?.let { ViewVisibilityUtils.hide(it) }

        val noNetworkView = getNotNetErrorView(requireContext())

        if (adapter == null) {
            return
        }

        adapter?.setEmptyView(noNetworkView)
    }

    private fun createNoContentView(context: Context): View {
        return DefaultView(context, DefaultView.ModelStyle.MODEL_STYLE_NIGHT).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            setDefaultImageViewVisibility(View.VISIBLE)
            setDefaultImage(com.tn.lib.widget.R.mipmap.ic_no_content)
            setDescText(context.getString(com.tn.lib.widget.R.string.no_content))
            setStyle(DefaultView.DefaultViewStyle.STYLE_IMAGE_DESC_BTN)
            setBtnVisibility(View.VISIBLE)
            setBtnText(context.getString(com.transsion.baseui.R.string.retry_text))
            // Retry reloads and hides this view at once. A later failure builds a new one.
            setBtnClickListener {
                loadData()
                visibility = View.GONE
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Shows the subject title if one is already known, and reports show, retry and settings taps
     * under the page name.
     */
    fun getNotNetErrorView(context: Context): View {
        return NoNetworkBigView(context).apply {
            ViewVisibilityUtils.matchParent(this)
            val title = mShortTvViewModel.subjectLiveData.value?.title ?: ""
            showTitle(true, title)
            retry {
                ViewVisibilityUtils.hide(this)
                this@ShortTvListFragment.hideLoading()
                loadData()
                NoNetworkReport.onRetry("minitv_play")
            }
            goToSetting {
                NoNetworkReport.onGoSetting("minitv_play")
            }
            NoNetworkReport.onShow("minitv_play")
        }
    }

    fun appendEpisodes(incoming: List<EpisodeItem>) {
        val current = adapter?.data ?: emptyList()
        // Drops incoming items already present by equality, so a repeated delivery does not
        // duplicate pages.
        val fresh = incoming.filterNot { current.contains(it) }

        // True when the adapter was empty before this batch. Only the first batch picks the start
        // episode and plays it, unless the pager already sits at position ep-1.
        val firstLoad = (adapter?.itemCount ?: 0) == 0
        adapter?.addData(fresh)
        pagerChangeControl?.preloadCurrentPosition()

        if (firstLoad) {
            val ep = resolveStartEpisode(fresh)
            val currentPosition = pagerChangeControl?.currentPosition
            if (currentPosition != ep - 1 && ep > 0) {
                mShortTvViewModel.playEpisode(ep)
            }
        } else {
            // Later batches can shift positions, so the pager is moved back onto the playing
            // episode.
            val currentEpisode = mShortTvViewModel.playingEpLiveData.value ?: 1
            setPlayingEpisode(currentEpisode)
        }

        if (adapter?.loadMoreModule?.isLoading == true) {
            adapter?.loadMoreModule?.loadMoreComplete()
        }

        // Called after every batch, so the load-more module always reports that no more data
        // follows.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    fun applyEpisodeInfo(entity: ShortTvInfoEpisodeList?) {
        val shortTvList = entity?.items
        if (shortTvList.isNullOrEmpty()) {
            return
        }

        val currentEpisode = mShortTvViewModel.playingEpLiveData.value ?: 0
        var shouldRetry = false

        // Attaches info only to items that have none. Info for an unknown episode or an ad is
        // skipped. The episode number is passed as the change payload so the adapter can rebind
        // partially.
        for (item in shortTvList) {
            val epPosition = indexOfEpisode(item.ep)
            val episode =
                adapter?.getItemOrNull(epPosition)
            if (episode == null || episode.item != null) {
                continue
            }

            episode.item = item
            adapter?.notifyItemChanged(epPosition, item.ep)

            if (episode.ep == currentEpisode) {
                shouldRetry = true
            }
        }

        // Nothing is rebound unless the playing episode received info in this batch.
        if (!shouldRetry) {
            return
        }

        val currentPosition = indexOfEpisode(currentEpisode)
        val currentEpisodeObj =
            adapter?.getItemOrNull(currentPosition)

        currentEpisodeObj?.let {
            if (it.item == null) {
                ensureCurrentEpisodeLoaded()
                return
            }

            // Binds the player to the visible page only when it is a video item view. Other views
            // are left alone.
            val holder =
                pagerChangeControl?.currentView
                        as? ShowTvVideoItemView
            if (holder != null) {
                pagerChangeControl?.bindItemPlayer(
                    holder,
                    currentPosition,
                    it
                )
            }
        }
    }

    fun moveToNextEpisode() {
        val position = pagerChangeControl?.currentPosition ?: 0
        adapter?.let {
            // Does nothing on the last page. An ad page is only scrolled to. An episode is played
            // through the view model, whose playing-episode observer then scrolls.
            if (position < it.data.size - 1) {
                val nextPosition = position + 1
                if (hasAd(nextPosition)) {
                    scrollToEpisode(nextPosition)
                } else {
                    val episode = adapter?.data?.get(nextPosition)?.ep
                    if (episode != null) {
                        mShortTvViewModel.playEpisode(episode)
                    }
                }
            }
        }

    }

    fun ensureCurrentEpisodeLoaded() {
        val currentEpisode =
            mShortTvViewModel.playingEpLiveData.value ?: return
        val position = indexOfEpisode(currentEpisode)
        val episode = adapter?.getItemOrNull(position)
        // A missing index also counts as not loaded, so it shows the spinner and requests info.
        if (episode?.item == null) {
            startLoading()
            requestPlay(currentEpisode)
        }
    }

    fun hasAd(position: Int): Boolean {
        return adapter?.getItemOrNull(position)?.nativeAd != null
    }

    fun checkFreeEpisode(curEp: Int) {
        // Episodes above the stored free count are locked. For example, with 5 free, episode 6
        // disables paging and opens the unlock dialog. Pending transactions are run first so
        // isAdded reflects an earlier show, and the dialog is never added twice.
        if (curEp > ShortTvMmkv.getFreeEpisodeNum(subjectId)) {
            layoutManager?.setScrollEnabled(false)
            LogHub.log("CommonInfo", "videoStartPrepare------ no free")
            val fragmentManager = childFragmentManager
            fragmentManager.executePendingTransactions()
            if (!shortTvWatchAdDialog.isAdded) {
                shortTvWatchAdDialog.show(fragmentManager, "shortTvWatchAdDialog")

                ShortTvReport.reportDialogShow(subjectId, "dialog_minitv_unlock")
            }
        } else {
            layoutManager?.setScrollEnabled(true)
            LogHub.log("CommonInfo", "videoStartPrepare-------  free")
        }
    }

    fun fetchData() {
        if (loading) {
            return
        }

        loading = true

        // Without a subject it loads the subject first. The subject observer then calls loadData
        // again for the episodes.
        if (subject == null) {
            mShortTvViewModel.loadSubject(subjectId)
        } else {
            mShortTvViewModel.loadEpisodes(subject!!)
        }
    }

    fun requestPlay(ep: Int) {
        // Info requests are ignored until the episode list has loaded.
        if (mShortTvViewModel.episodeListLiveData.value != null) {
            mShortTvViewModel.loadEpisodeInfo(subjectId, ep)
        }
    }

    fun resolveStartEpisode(items: List<EpisodeItem>): Int {
        val savedEpisode = mShortTvViewModel.playHistoryLiveData.value
        val priority =
            mShortTvViewModel.playingEpLiveData.value ?: -1

        var episode = priority

        // The playing episode is kept if it falls within 0 until the item count. Otherwise the
        // saved history episode is used, or 1. A startEp above 0 overrides both: the start offset
        // is set when that episode exists and cleared otherwise. For example, with no playing
        // value, history 3 and startEp 7 found, it returns 7. With startEp -1 it returns 3.
        if (priority !in 0 until items.size) {
            episode = savedEpisode?.ep ?: 1
            if (startEp > 0) {
                val startItem = items.find { it.ep == startEp }
                if (startItem != null && subject != null) {
                    mShortTvViewModel.setStartPlay(
                        subject!!,
                        startItem,
                        playStartMs
                    )
                } else {
                    mShortTvViewModel.clearStartPlay()
                }
                return startEp
            }
        }

        return episode
    }

    fun setPlayingEpisode(episode: Int) {
        var playEp = episode
        // Negative episodes are treated as episode 1 for the already-showing check.
        if (playEp < 0) {
            playEp = 1
        }

        val cur = pagerChangeControl?.currentPosition ?: return
        if (adapter == null || adapter!!.data.size <= cur) {
            return
        }

        // If the current page already shows this episode, it does not scroll, so page selection is
        // not fired twice.
        if (cur >= 0 && adapter?.data?.get(cur)?.ep == playEp) {
            LogHub.log("CommonInfo", "current:" + pagerChangeControl?.currentPosition + " == " + playEp)
            return
        }

        val position = indexOfEpisode(episode)
        // Scrolls to the episode, then posts selection so it runs after layout, when the target
        // view exists. skipInitComplete is set first for the control to read during that
        // selection.
        pagerChangeControl?.skipInitComplete = true
        getMViewBinding()?.recyclerView?.scrollToPosition(position)
        getMViewBinding()?.recyclerView?.post {
            playAtPosition(position)
        }
    }

    fun scrollToEpisode(position: Int) {
        getMViewBinding()?.recyclerView?.scrollToPosition(position)
    }

    private fun playAtPosition(position: Int) {
        val manager = layoutManager
        if (manager != null) {
            // Falls back to searching attached children by adapter position when the manager has
            // no current view. If neither is found, nothing is selected.
            val v = manager.findCurrentView()
            if (v == null) {
                val childCount = manager.childCount
                for (i in 0 until childCount) {
                    val child: View? = manager.getChildAt(i)
                    if (child != null) {
                        if (manager.getPosition(child) == position) {
                            pagerChangeControl?.onPageSelected(position, true, child)
                            break
                        }
                    }
                }
                return
            }
            pagerChangeControl?.onPageSelected(position, true, v)
        }
    }

    /**
     * Linear search for the first item with this episode number. Returns -1 when absent, including
     * when there is no adapter.
     */
    fun indexOfEpisode(episode: Int): Int {
        adapter?.data?.let { list ->
            for ((index, item) in list.withIndex()) {
                if (item.ep == episode) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Counts ads at indices 0..position inclusive. For example, ads at 2 and 5 with position 5
     * give 2. A position of -1 gives 0.
     */
    fun countAdsBefore(position: Int): Int {
        var result = 0
        adapter?.let {
            for (index in it.data.indices) {
                if (index > position) return result
                if (adapter?.data?.get(index)?.nativeAd != null) {
                    ++result
                }
            }
        }

        LogHub.log("CommonInfo", "getAdCount: $result")
        return result
    }

    fun reportWatchProgress() {

        val position = pagerChangeControl?.currentPosition ?: 0
        val progress = pagerChangeControl?.getCurrentProgress() ?: 0L
        val list = adapter?.data
        // Saves nothing when the list is empty or the pager position is outside it, such as when
        // no page has been selected.
        if (list.isNullOrEmpty() || position < 0 || position >= list.size) {
            return
        }

        val sub = mShortTvViewModel.subjectLiveData.value
        val entity = list[position]

        mShortTvViewModel.savePlayProgress(
            sub,
            entity,
            progress
        )
    }

}
