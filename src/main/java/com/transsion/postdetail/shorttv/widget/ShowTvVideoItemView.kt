/*
 * Drives one page of a vertically paged short-TV player: a layout that shows an episode's cover,
 * progress bars and action buttons, and reacts to callbacks from a player that the owner hands in.
 * The owner calls setData to bind the fragment, the lifecycle observer and the PlayerLayer, then
 * videoStartPrepare to attach the layer, then setPlayer to supply the player. onPrepare restores
 * any saved progress and may start playback; onPlayerReset saves progress and drops the player
 * again. Control visibility, favorite state, toasts, the subject and the play history all live in
 * the activity-scoped view model, so every page in the pager shares them. Playback only starts for
 * episodes at or below the unlocked episode stored in ShortTvMmkv.
 */
package com.transsion.postdetail.shorttv.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.tn.lib.pager.PagerLayoutManager
import com.transsion.baselib.db.video.ShortTVPlayBean
import com.transsion.baseui.image.ImageHelper
import com.transsion.baseui.util.FastClickUtil
import com.transsion.baseui.util.NumberFormatUtil
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.PostSubjectItem
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.moviedetailapi.helper.ListVideoPreloadHelper
import com.transsion.player.MediaSource
import com.transsion.player.orplayer.IPlayerListener
import com.transsion.player.orplayer.ORPlayer
import com.transsion.player.orplayer.PlayError
import com.transsion.player.ui.ORPlayerView
import com.transsion.postdetail.R
import com.transsion.postdetail.layer.PlayerLayer
import com.transsion.postdetail.shorttv.ShortTvListFragment
import com.transsion.postdetail.shorttv.ShortTvPlayListViewModel
import com.transsion.postdetail.shorttv.ShortTvReport
import com.transsion.room.api.IAudioApi
import com.transsion.user.action.bean.PostType
import com.transsion.user.action.enum_.ReportType
import com.transsion.user.action.share.ShareDialogFragment
import com.transsion.user.action.share.ShareItemCallback
import com.galviza.downloader.DownloadManagerApi
import com.galviza.downloader.util.ShortTvMmkv
import databinding.LayoutShortTvVideoItemViewBinding
import ext.gone
import ext.visible
import gesture.SeekGestureHelper
import com.tn.lib.util.networkinfo.NetworkUtil
import episode.EpisodeItem
import logging.LogHub
import toast.ToastHelper
import util.EpisodeFormatUtil
import util.TimeFormatUtil

/**
 * Serves as the player listener, as the click handler for the five buttons wired in init, and as
 * the lifecycle observer of the fragment passed to setData.
 */
class ShowTvVideoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
), IPlayerListener, View.OnClickListener, LifecycleEventObserver {
    /**
     * Scoped to the hosting FragmentActivity, so every item view in the pager gets the same
     * instance and LiveData; the view's context must be a FragmentActivity for this cast to
     * succeed.
     */
    private val shortTvViewModel by (context as FragmentActivity).viewModels<ShortTvPlayListViewModel>()

    private val viewBinding: LayoutShortTvVideoItemViewBinding

    private val iconSizeLarge: Int
    private val iconSizeXLarge: Int
    private val iconSizeSmall: Int
    private val iconSize: Int

    private var gestureDetector: GestureDetector? = null

    init {
        inflate(context, R.layout.layout_short_tv_video_item_view, this)
        // Binding works only because the layout was just inflated into this view.
        viewBinding = LayoutShortTvVideoItemViewBinding.bind(this)
        // The episode label stays empty unless setData finds the subject already loaded.
        viewBinding.tvEpisode.text = ""
        viewBinding.tvFavorite.setOnClickListener(this)
        viewBinding.tvEpisode.setOnClickListener(this)
        viewBinding.ivShare.setOnClickListener(this)
        viewBinding.ivPlayStatus.setOnClickListener(this)
        viewBinding.ivDownload.setOnClickListener(this)
        iconSizeLarge = SizeUtils.dp2px(48f)
        iconSizeXLarge = SizeUtils.dp2px(64f)
        iconSizeSmall = SizeUtils.dp2px(24f)
        iconSize = SizeUtils.dp2px(32f)
        // Must run after the binding is set, because initSeekGesture reads gestureView from it.
        initGesture(context)
    }


    /**
     * The three observers are registered in onAttachedToWindow and removed in
     * onDetachedFromWindow. Visibility is routed through the view model by showControls and
     * hideControls, so groupContent follows one shared state across pages.
     */
    private val contentVisibleObserver = Observer<Boolean> {
        viewBinding.groupContent.isVisible = it
    }
    private val favoriteObserver = Observer<Boolean> {
        updateFavoriteState()
    }
    private val toastObserver = Observer<String> {
        showFavoriteToast(it)
    }

    private val logTag = "ShowTv-ImmVideoPlayer"
    /**
     * Episode bound by setData; its ep and subjectId drive the unlock checks in startPlayback,
     * onPlayerReset and app2Background.
     */
    private var data: EpisodeItem? = null
    private var subject: Subject? = null
    /**
     * Set by setPlayer and cleared in onPlayerReset; while null, startPlayback returns early and
     * all the other player calls are skipped by the safe calls.
     */
    private var orPlayer: ORPlayer? = null
    private var orPlayerView: ORPlayerView? = null


    private var mAudioApi: IAudioApi? = null

    /**
     * Created in setData only when fromSerial is false, otherwise left as it was; every use is a
     * safe call, so a null layer just skips the layer updates.
     */
    private var layer: PlayerLayer? = null



    /**
     * Runs hideControlsRunnable for the controls' auto-hide on the looper of the thread that built
     * the view.
     */
    private val toastHandler = Handler(Looper.myLooper() !! )

    /**
     * Set when the user pauses in togglePlayPause and cleared on the user's resume or on
     * onPlayerReset; while true, onPrepare and ON_RESUME do not start playback.
     */
    private var userPaused :Boolean = false

    private var fragment: Fragment? = null
    private var fromFeed: Boolean? = null
    private var from: String? = null
    private var position: Int? = null

    private var pagerLayoutManager: PagerLayoutManager? = null

    /**
     * Mirrors the last setLoading call; while true, a tap only shows or hides the controls.
     */
    private var isLoading = false

    private val hideControlsRunnable = Runnable {
        hideControls()
    }
    val playerContainer: FrameLayout get() = viewBinding.flContainer
    /**
     * Seek bar position, which follows the player's onProgress values or, during a drag, the
     * scrubbed position.
     */
    val progress: Long get() = viewBinding.seekBar.progress.toLong()


    /**
     * Set on ON_PAUSE and cleared on ON_RESUME; onPrepare will not auto-start while it is true.
     */
    private var isActivityPaused = false // 主界面是否切到了后台


    /**
     * Reports a stop to the layer with true as the second argument, whereas onPlayerReset passes
     * false.
     */
    fun app2Background(){
        val episode = data?.ep ?: 0
        // The episode counts as unlocked when it is at or below the subject's unlocked episode;
        // for example ep 6 with 5 unlocked gives false.
        val unlocked = episode <= ShortTvMmkv.getUnlockedEpisode(data?.subjectId?:"")
        layer?.onPlayStop(unlocked, true)
    }

    /**
     * Reschedules the auto-hide only while the share icon is visible, which serves as the test for
     * the controls being shown. Removing the pending runnable first keeps only one hide queued, so
     * with the controls visible they disappear 3000 ms after the latest call.
     */
    fun resetHideTimer() {
        val shareView = viewBinding.ivShare
        if (shareView.visibility == VISIBLE) {
            toastHandler.removeCallbacks(hideControlsRunnable)
            toastHandler.postDelayed(hideControlsRunnable, 3000)
        }
    }

    /**
     * Forwards the error to the layer, logs the code, message and url, and clears the host's
     * loading indicator.
     */
    override fun onPlayError(err: PlayError, mediaSource: MediaSource?) {
        layer?.onPlayError(err)
        LogHub.e("i_media", "$logTag --> IPlayerListener --> onPlayError()  errorCode:${err.errorCode} errorMessage:${err.errorMessage} url:${mediaSource?.url} --> 短播放失败了", true)
        setLoading(false)
    }

    override fun onLoadingBegin(mediaSource: MediaSource?) {
        layer?.onLoadingBegin()
        setLoading(true)
        // Shows the no-network toast on each loading start that happens while the network is down.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastHelper.show(com.transsion.postdetail.R.string.player_no_network_tip2)
        }
    }

    override fun onLoadingEnd(mediaSource: MediaSource?) {
        layer?.onLoadingEnd()
        setLoading(false)
    }

    /**
     * Stores the flag and tells the host fragment to show or hide its loading indicator; the
     * fragment passed to setData must be a ShortTvListFragment for the cast.
     */
    private fun setLoading(loading:Boolean){
        isLoading = loading
        if (isLoading){
            (fragment as ShortTvListFragment).startLoading()
        }else{
            (fragment as ShortTvListFragment).hideLoading()
        }
    }

    override fun onPrepare(mediaSource: MediaSource?) {

        // Sets the bar maximum to the duration first (0 without a player) so the restored and
        // later progress fits the range.
        updateDuration(orPlayer?.getDuration() ?: 0L)

        // Saved history is applied only when its ep matches this item's episode, and is then
        // cleared so it is used once. For example, history ep 3 at 42000 on an ep 3 page seeks to
        // 42000; on an ep 4 page the history is kept.
        val playBean = shortTvViewModel.playHistoryLiveData.value
        if (playBean != null){
                // 避免将缓存的进度应用到刚好滑动的另外一集上面
            if (data?.shortTvItem?.ep == playBean.ep ){
                val savedProgress = playBean.progress
                LogHub.d(logTag, "player- "+ "onPrepare, duration = ${viewBinding.seekBar.progress}, progress = $savedProgress" + "  this = $this")
                // A saved progress of 0 skips the seek, but the history is still cleared below.
                if (savedProgress > 0L) {
                    resumeProgress = savedProgress
                    orPlayer?.seekTo(savedProgress)
                }
                shortTvViewModel.clearPlayHistory()
            }
        }


        // Auto-start needs all three: no user pause, activity in foreground, fragment visible;
        // otherwise the prepared player waits for a tap or ON_RESUME.
        if (!userPaused  && !this.isActivityPaused &&  fragment?.isVisible == true){
            LogHub.d(logTag, "player- "+"onPrepare， play~")
            startPlayback()
        }

        setKeepScreenOn(true)
    }

    /**
     * Runs when the player is taken from this page. Progress is saved only for unlocked episodes,
     * read from the seek bar. The cover comes back, the player references are dropped so later
     * calls do nothing, and both bars return to 0 of 100.
     */
    override fun onPlayerReset() {
        LogHub.d(logTag, "player- "+ "onPlayerReset data: ${data}")
        setKeepScreenOn(false)
        userPaused = false
        val episode = data?.ep ?: 0

        val unlocked = episode <= ShortTvMmkv.getUnlockedEpisode(data?.subjectId?:"")
        layer?.onPlayStop(unlocked, false)
        if (unlocked){
            val subject = shortTvViewModel.subjectLiveData.value
            shortTvViewModel.savePlayProgress(subject, data, viewBinding.seekBar.progress.toLong())
        }

        viewBinding.ivCover.visible()
        viewBinding.ivPlayStatus.visibility = View.GONE

        this.orPlayer = null
        this.orPlayerView = null
        pagerLayoutManager = null
        resumeProgress = 0L
        updateProgress(0L)
        // onProgress treats a max of 100 as not yet set and replaces it with the real duration.
        updateDuration(100L)

    }

    /**
     * Hides the cover only once a frame is on screen, so the thumbnail never shows over a black
     * surface.
     */
    override fun onRenderFirstFrame() {
        LogHub.d(logTag, "player- "+ "onRenderFirstFrame")
        viewBinding.ivCover.gone()
        layer?.onRenderFirstFrame()
        setLoading(false)
    }

    override fun onSetDataSource() {
        // Loading shows from the data source until a first frame, loading end, video start or
        // error clears it.
        setLoading(true)
    }

    /**
     * Shows the play icon, lets the screen sleep, and shows the controls; showControls also
     * cancels any pending auto-hide.
     */
    override fun onVideoPause(mediaSource: MediaSource?) {
        LogHub.d(logTag, "player- "+ "onVideoPause")
        viewBinding.ivPlayStatus.visibility = View.VISIBLE
        layer?.onVideoPause()
        setKeepScreenOn(false)
        showControls()
    }

    /**
     * Pauses other audio through mAudioApi and arms the controls' auto-hide.
     */
    override fun onVideoStart(mediaSource: MediaSource?) {
        LogHub.d(logTag, "player- "+ "onVideoStart")
        layer?.onVideoStart()
        viewBinding.ivPlayStatus.visibility = View.GONE
        setLoading(false)
        setKeepScreenOn(true)
        mAudioApi?.pause()
        resetHideTimer()
    }

    override fun onProgress(progress: Long, mediaSource: MediaSource?) {
        // Ignored while scrubbing so player ticks do not overwrite the position the user is
        // dragging to.
        if (isSeeking) return
        if (orPlayer?.isPrepared() != true) {
            LogHub.d(logTag, "onProgress- "+ "not isPrepared, return")
            return
        }
        val max = viewBinding.seekBar.max.toLong()
        // Refreshes the max when it is unset, still 100, or differs from the player's duration;
        // for example, max 100 with a duration of 180000 becomes 180000. A non-positive duration
        // drops the whole tick, including the layer update.
        if (max <= 0 || max == 100L || max != orPlayer?.getDuration()){
            val duration = orPlayer?.getDuration() ?: 0L
            if (duration <= 0 ){
                LogHub.d(logTag, "onProgress- "+ "duration <= 0, return")
                return
            }
            updateDuration(duration)
        }


        layer?.onProgress( progress )
        updateProgress(progress)

    }

    override fun onCompletion(mediaSource: MediaSource?) {
        super.onCompletion(mediaSource)
        LogHub.i(logTag, "onCompletion， play next", false)
        // Resets the bars, then leaves the choice of the next episode to the view model.
        updateProgress(0)
        shortTvViewModel.playNext()
    }

    override fun onLoopingStart() {
    }

    /**
     * Registered on the fragment's lifecycle in setData. ON_PAUSE pauses without setting
     * userPaused, so ON_RESUME can restart playback; ON_DESTROY unregisters this view and destroys
     * the layer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                this.isActivityPaused = true
                LogHub.d(logTag, "player- "+ "onPause")
                orPlayer?.pause()
            }

            Lifecycle.Event.ON_RESUME -> {
                this.isActivityPaused = false
                if (!userPaused && fragment?.isVisible == true) {
                    LogHub.d(logTag, "ON_RESUME")
                    startPlayback()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                fragment?.lifecycle?.removeObserver(this)
                layer?.onDestroy()
            }

            else -> {}
        }
    }

    fun updateProgress(progress: Long) {
        // Keeps the seek bar and the thin progress bar in step; Long values are narrowed to Int.
        viewBinding.seekBar.progress = progress.toInt()
        viewBinding.progressBar.progress = progress.toInt()
    }

    fun updateDuration(duration: Long) {
        viewBinding.seekBar.max = duration.toInt()
        viewBinding.progressBar.max = duration.toInt()
    }

    override fun onClick(v: View?) {
        // Debounces taps per view id with a 500 ms window; a null view uses id 0.
        if (FastClickUtil.isFastClick(v?.id ?: 0, 500L)) return
        val id = v?.id

        when (id) {
            R.id.iv_play_status -> {
                togglePlayPause()
            }
            R.id.iv_share -> {
                share(v)
            }
            R.id.iv_download -> {
                // Download and favorite read the current subject from the view model and do
                // nothing while it is null.
                val subject = shortTvViewModel.subjectLiveData.value ?: return
                DownloadManagerApi.getInstance().startDownload(
                    context as FragmentActivity,
                    "minitv_play", "",subject.ops, "download_subject",true, subject)
            }
            R.id.tv_episode -> { showEpisodeListDialog()
            }
            R.id.tv_favorite -> {
                val subject = shortTvViewModel.subjectLiveData.value ?: return
                data?.let {
                    // Reports the favorite state as it is before the toggle; the let only gates
                    // the report on an episode being bound.
                    ShortTvReport.reportFavorite(subject.subjectId, "", subject.shortTVFavInfo?.hasFavorite == true, "minitv_play")
                }
                // The result comes back through favoriteLiveData and toastLiveData, which refresh
                // the count and show a toast.
                shortTvViewModel.toggleFavorite(subject)

            }

            else -> {}
        }
    }

    fun setVideoUrl(mediaUrl: String) {
        layer?.setVideoUrl(mediaUrl)
    }

    /**
     * A missing subject or missing favorite info shows a count of 0 and an unselected state.
     */
    fun updateFavoriteState() {
        val subject = shortTvViewModel.subjectLiveData.value
        val number = subject?.shortTVFavInfo?.favoriteNum?.toLong() ?: 0L
        viewBinding.tvFavorite.text = NumberFormatUtil.formatCount(number)
        viewBinding.tvFavorite.isSelected = shortTvViewModel.subjectLiveData.value?.shortTVFavInfo?.hasFavorite == true
    }


    fun showFavoriteToast(key: String?) {
        // Unknown or null keys show nothing, which is what onDetachedFromWindow relies on when it
        // sets the toast value to null.
        val messageRes: Int? = when (key) {
            "favorite_fail" -> com.tn.lib.widget.R.string.failed_toast
            "favorite_add" -> com.galviza.downloader.R.string.short_tv_favorite_toast
            "favorite_cancel" -> com.galviza.downloader.R.string.short_tv_favorite_remove_toast
            else -> null
        }
        messageRes?.let {
            ToastHelper.show(it)
        }
    }

    /**
     * Chooses by state. While loading, a tap only flips the controls. While playing, the first tap
     * with hidden controls only reveals them and restarts the hide timer, and a tap with visible
     * controls pauses as a user pause. While paused, a tap reveals the controls if needed and
     * resumes through startPlayback, clearing userPaused.
     */
    fun togglePlayPause() {
        if (isLoading){
            val shareView = viewBinding.ivShare
            if (shareView.visibility == VISIBLE) {
                hideControls()
            }else{
                showControls()
            }
            return
        }
        if (orPlayer?.isPlaying() == true) {
            val shareView = viewBinding.ivShare
            if (shareView.visibility == VISIBLE) {
                layer?.onUserPause()
                orPlayer?.pause()
                userPaused = true
                showControls()
            } else {
                showControls()
                resetHideTimer()
            }
        } else {
            val shareView = viewBinding.ivShare
            if (shareView.visibility != VISIBLE) {
                showControls()
            }
            layer?.onUserResume()
            startPlayback()
            userPaused = false
        }
    }

    /**
     * Both cancel the pending auto-hide before setting the shared visibility, so a stale runnable
     * cannot undo an explicit show.
     */
    fun showControls() {
        toastHandler.removeCallbacks(hideControlsRunnable)
        shortTvViewModel.setContentVisible(true)
    }

    fun hideControls() {
        toastHandler.removeCallbacks(hideControlsRunnable)
        shortTvViewModel.setContentVisible(false)
    }

    fun initGesture(context: Context?) {
        // A single tap anywhere on this view toggles playback through togglePlayPause.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                togglePlayPause()
                return super.onSingleTapUp(e)
            }
        })

        initSeekGesture()
    }

    private var isSeeking = false

    /**
     * A horizontal drag on gestureView scrubs. On the first drag event, paging is frozen, the
     * start progress is recorded, and the seek bar and time label replace the thin bar. The full
     * view width maps to the full duration.
     */
    fun initSeekGesture() {
        val seekGestureHelper = SeekGestureHelper(context, viewBinding.gestureView)
        seekGestureHelper.setListener(object : SeekGestureHelper.Listener {
            var startProgress = 0
            var maxProgress = 0
            var viewWidth = 0
            var maxText = ""
            var seekThreshold = SizeUtils.dp2px(1.5f)
            override fun onHorizontalDrag(
                initialX: Float, currentX: Float
            ) {
                if (!isSeeking){
                    pagerLayoutManager?.setScrollEnabled(false)
                    startProgress = viewBinding.progressBar.progress
                    viewBinding.tvProgressDes.visible()
                    viewBinding.seekBar.visible()
                    viewBinding.progressBar.gone()
                    viewWidth = viewBinding.progressBar.width
                    maxProgress = viewBinding.progressBar.max
                    maxText = TimeFormatUtil.formatTime(maxProgress)
                }
                isSeeking = true
                val deltaX = currentX - initialX
                val progressRange = maxProgress
                // Example: width 1000 px, max 200000, start 50000 and a 250 px drag right gives
                // 50000 + 250 * 200000 / 1000 = 100000, clamped to the range 0..max below.
                val progressChange = (deltaX * progressRange / viewWidth)
                // 根据方向增加滑动位移 deltaX
                val newProgress = startProgress + progressChange
                val seekProgress = when {
                    newProgress < 0 -> 0
                    newProgress > progressRange -> progressRange
                    else -> newProgress.toInt()
                }
                // The label shows the target and the total time, formatted by TimeFormatUtil.
                viewBinding.tvProgressDes.text = "${TimeFormatUtil.formatTime(seekProgress)} / $maxText"
                updateProgress(seekProgress.toLong())
            }

            override fun onLeftVerticalDrag(
                initialY: Float,
                currentY: Float,
            ) {
            }

            override fun onRightVerticalDrag(
                initialY: Float, currentY: Float
            ) {
            }

            // Paging is re-enabled on every drag end. After a scrub, the player seeks to the bar
            // position that updateProgress set during the drag and resumes if paused; userPaused
            // is left as it was.
            override fun onDragEnd() {
                pagerLayoutManager?.setScrollEnabled(true)
                if (isSeeking){
                    isSeeking = false
                    viewBinding.tvProgressDes.gone()
                    viewBinding.seekBar.gone()
                    viewBinding.progressBar.visible()
                    val seekTo = viewBinding.progressBar.progress
                    orPlayer?.seekTo(seekTo.toLong())
                    if (orPlayer?.isPlaying() == false){
                        orPlayer?.play()
                    }
                }
            }

            override fun onDown() {
            }

            override fun onDoubleTap(e: MotionEvent) {
            }
        })
        // The seek bar consumes all of its touches, so it cannot be dragged directly; scrubbing
        // goes only through the gesture view.
        viewBinding.seekBar.setOnTouchListener { _, _ -> true }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shortTvViewModel.contentVisibleLiveData.removeObserver(contentVisibleObserver)
        shortTvViewModel.favoriteLiveData.removeObserver(favoriteObserver)
        // Drops any queued auto-hide so it cannot fire after detach.
        toastHandler.removeCallbacksAndMessages(null)
        // Clears the stored toast key so a page attaching later does not receive the old toast
        // again.
        shortTvViewModel.toastLiveData.value = null
        shortTvViewModel.toastLiveData.removeObserver(toastObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observers are registered only if setData ran before attach, and they use the fragment's
        // view lifecycle so they stop with its view.
        fragment?.viewLifecycleOwner?.let {
            shortTvViewModel.contentVisibleLiveData.observe(it, contentVisibleObserver)
            shortTvViewModel.favoriteLiveData.observe(it, favoriteObserver)
            shortTvViewModel.toastLiveData.observe(it, toastObserver)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events the gesture detector reports as handled stop here; the rest reach the default
        // handling.
        val handled = gestureDetector?.onTouchEvent(event) ?: false
        if (handled) return true // 如果手势已处理，直接返回
        return super.onTouchEvent(event)
    }

    /**
     * Must be called before the view is attached for the observers to register, and before
     * videoStartPrepare and setPlayer so the layer and episode exist.
     */
    fun setData(
        data: EpisodeItem,
        fragment: Fragment,
        position: Int?,
        fromFeed : Boolean,
        pageFrom: String?,
        pageSourceId : String?,
        fromSerial : Boolean = false,
    ) {
        this.fragment = fragment
        this.fromFeed = fromFeed
        this.from = pageFrom
        this.position = position

        fragment.lifecycle.addObserver(this)
        this.data = data

        if (fromSerial.not()){
            layer = PlayerLayer(fragment)
        }
        layer?.setPageFrom(pageFrom)
        layer?.setPageSourceId(pageSourceId)
        layer?.setPageName("minitv_play")
        updateFavoriteState()
        val subject = shortTvViewModel.subjectLiveData.value
        if (subject != null) {
            // Wraps the subject for the layer with its ops and the item type as given.
            val subjectItem = PostSubjectItem()
            subjectItem.subject = subject
            subjectItem.ops = subject.ops
            subjectItem.itemType = "7"
            layer?.setPostItem("", subjectItem)
            this.subject = subject
            // Builds "EP<current> / EP<total>" from EpisodeFormatUtil; a missing episode uses 1
            // and a missing total uses 0.
            viewBinding.tvEpisode.text =
                 "EP${EpisodeFormatUtil.format(this.data?.ep ?: 1)} / " + "EP${
                    EpisodeFormatUtil.format(
                        this.subject?.totalEpisode ?: 0
                    )
                }"
        }
        loadCover(data)

    }

    /**
     * Prefers the first-frame image over the cover, requests it at the square preload size, and
     * resets the bars to 0.
     */
    fun loadCover(data: EpisodeItem?) {
        val videoInfo = data?.shortTvItem?.video
        if (videoInfo != null) {
            val coverUrl = videoInfo.firstFrame?.url ?: videoInfo.cover?.url
            if (coverUrl != null) {
                val newUrl = ImageHelper.getResizedUrl(
                    coverUrl, ListVideoPreloadHelper.getCoverSize(), ListVideoPreloadHelper.getCoverSize()
                )
                Glide.with(context).load(newUrl).into(viewBinding.ivCover)
            }
        }
        updateProgress(0)
    }

    /**
     * Configures the layer's source, scene, type and episode, attaches it to this view starting at
     * position 0, and shows loading until the player reports progress.
     */
    fun videoStartPrepare(from: String) {
        this.pageFrom = from
        layer?.setStartFrom(pageFrom)
        layer?.setPlayScene("immersive_play")
        layer?.setSubjectType(SubjectType.SHORT_TV.value)
        layer?.setEpisode("${data?.ep ?: 0}")
        layer?.attachTo(this, false)
        layer?.setStartPosition(0, 0)
        layer?.setListPosition(position)
        setLoading(true)
    }

    fun setPagerLayoutManager(pagerLayoutManager: PagerLayoutManager) {
        this.pagerLayoutManager = pagerLayoutManager
    }

    /**
     * Binds the player into the layer and zeroes the bars; playback begins later through onPrepare
     * or startPlayback.
     */
    fun setPlayer(
        orPlayer: ORPlayer,
        orPlayerView: ORPlayerView,
        mAudioApi: IAudioApi?
    ) {
        LogHub.d(logTag, "setPlayer: $orPlayer  data: $data")
        this.orPlayer = orPlayer
        this.orPlayerView = orPlayerView
        this.mAudioApi = mAudioApi
        layer?.bindPlayer(orPlayer, orPlayerView)
        updateProgress(0)
    }

    fun showEpisodeListDialog() {
        (fragment as ShortTvListFragment).showEpisodeListDialog()
    }

    /**
     * Start source set by videoStartPrepare and passed to the layer; it is separate from the page
     * source stored by setData.
     */
    private var pageFrom = ""


    /**
     * Reports the share, then builds the dialog once per view and reuses it. Pending transactions
     * are executed first so a dialog committed by a quick earlier tap is found by its tag, and no
     * second copy is shown. Exceptions from showing are only printed.
     */
    fun share(view: View?) {
        ShortTvReport.reportShare(
            data?.subjectId,
            data?.ep
        )
        if (shareDialog == null) {
            shareDialog = ShareDialogFragment.newInstance(
                PostType.SHORT_TV_TYPE, data?.subjectId, "", ReportType.SUBJECT, subject?.title, null, false, false, false, "subjectdetail"
            )
            shareDialog?.setShareItemCallback(ShareCallback())
        }
        try {
            if (fragment?.isAdded != true) return
            val childFragmentManager = fragment?.childFragmentManager ?: return
            childFragmentManager.executePendingTransactions()
            if ((shareDialog?.isAdded == true) || (childFragmentManager.findFragmentByTag("share") != null)) {
                return
            }
            shareDialog?.show(childFragmentManager, "share")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A completed player is rewound to 0 before play so a replay starts from the beginning; the
     * view model is told playback started. A locked episode only clears loading.
     */
    fun startPlayback() {
        LogHub.d(logTag, "playVideo   data:${data}  orPlayer:${orPlayer}")
        val data = this.data ?: return
        if (orPlayer == null) return
        // Only episodes within the unlocked range may be played
        val unlocked = data.ep <= ShortTvMmkv.getUnlockedEpisode(data.subjectId ?: "")
        if (unlocked) {
            if (orPlayer?.isComplete() == true) {
                orPlayer?.seekTo(0)
            }
            orPlayer?.play()
            shortTvViewModel.onPlayStart()
            LogHub.d(logTag, "player- "+"startplay    ")
        }else{
            LogHub.d(logTag, "player- "+"no free now, show pay dialog")
            setLoading(false)
        }
    }

    private var shareDialog: ShareDialogFragment? = null

    /**
     * Every callback is empty, so the dialog's delete, download, item and report actions get no
     * handling from this view.
     */
    class ShareCallback : ShareItemCallback {
        override fun onDeleteClick(id: String, type: PostType) {
        }

        override fun onDownloadClick(url: String, fileName: String, fileSize: String, fileImage: String) {
        }

        override fun onItemClick(s: String?) {

        }

        override fun onReportClick(id: String) {
        }
    }

    private var resumeProgress:Long = 0

}
