/*
 * Renders one self-served native ad from an AdPlans into this FrameLayout and ties video playback
 * and reporting to on-screen visibility. bindNativeView takes or inflates the binder's layout, and
 * bindAdContent fills its text, icon and media from the first material, choosing either an image
 * or a looping video player. After binding, the view registers with MeasureManager, whose
 * visibility callbacks start or pause playback, record the first impression and time each visible
 * stretch. The player, play clock, impression flag and mute state are shared across these methods.
 * destroy releases the player, unregisters both listeners and flushes any open play interval.
 */
package com.transsion.wrapperad.middle.nativead

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.hisavana.mediation.ad.ViewBinder
import com.transsion.player.MediaSource
import com.transsion.player.orplayer.ORPlayer
import com.transsion.player.orplayer.PlayError
import com.transsion.player.orplayer.PlayerListener
import com.transsion.wrapperad.AdEventReporter
import com.transsion.wrapperad.R
import com.transsion.wrapperad.hi.MaskLayout
import com.transsion.wrapperad.non.AdMaterialList
import com.transsion.wrapperad.non.AdPlans
import com.transsion.wrapperad.non.intercept.NonAdShowedTimesManager
import com.transsion.wrapperad.util.AdFileDownloader
import com.transsion.wrapperad.util.AdLogger
import com.transsion.wrapperad.util.MeasureManager
import config.PlayerConfig
import lifecycle.PageLifecycleCallback

class NonNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MeasureManager.VisibilityListener {

    private val classTag: String
        get() = javaClass.simpleName
    private var sceneId: String? = null
    private var sceneConfig: JsonObject? = null
    private var plans: AdPlans? = null
    private var materialList: AdMaterialList? = null
    private var player: ORPlayer? = null
    /**
     * Zero means no interval is open. startPlayback sets it only when it is zero, and
     * reportPlayDuration resets it to zero, so each visible stretch is timed once.
     */
    private var playStartTime: Long = 0 // 播放开始时间，用于计算播放时长
    /**
     * Never cleared in this class, so showing the view again does not report a second impression.
     */
    private var impressionRecorded = false // 防止重复记录展示次数
    /**
     * Read by bindVideo for the player's mute state and the icon, so bindNativeView must set it
     * before content is bound.
     */
    private var muted = true
    private var volumeButtonVisible = true

    override fun getVisibilityThreshold(): Double {
        return 10.0
    }

    override fun getVisibilityView(): View {
        return this
    }

    /**
     * Each hide goes through pausePlayback, which reports the duration, so every
     * visible-then-hidden cycle yields one duration report.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            startPlayback()
        } else {
            pausePlayback()
        }
    }

    private fun pausePlayback() {
        player?.pause()
        // 记录播放时长
        reportPlayDuration()
    }

    private fun startPlayback() {
        // Example: visible at 1000 ms and hidden at 4000 ms reports 3000 and resets to 0; the next
        // visible event opens a new interval.
        if (playStartTime == 0L) {
            playStartTime = System.currentTimeMillis()
        }
        // Only true when a player exists and is not playing, so image ads skip this call but still
        // reach the impression block below.
        if (player?.isPlaying() == false) {
            player?.play()
        }

        // 只在第一次播放时记录展示次数
        if (!impressionRecorded) {
            // The show event and show count do not depend on the player, so image ads count too.
            impressionRecorded = true
            // 记录广告展示事件
            AdEventReporter.reportShow(
                sceneId,
                plans?.id,
                2023,
                materialList?.id,
                2
            )
            // 记录展示次数
            recordShowTimes()
        }
    }

    private fun onVolumeClick(view: View?, imageView: ImageView) {
        AdLogger.log("$classTag --> playVideo() --> 点击了音频按钮")
        // The new value persists in the field, so both the player and the icon below follow it.
        muted = !muted
        player?.setMute(muted)
        setVolumeImage(imageView)
    }

    /**
     * 上报播放时长
     */
    private fun reportPlayDuration() {
        // Skips when no interval is open, for example destroy after a pause or on an image-only ad
        // that was never shown.
        if (playStartTime > 0) {
            val duration = System.currentTimeMillis() - playStartTime
            AdEventReporter.reportPlayDuration(
                sceneId,
                plans?.id,
                duration,
                materialList?.id,
                2
            )
            // Closing the interval here stops a later pause or destroy from reporting the same
            // time twice.
            playStartTime = 0
        }
    }

    private fun recordShowTimes() {
        NonAdShowedTimesManager.recordShowed(plans)
    }

    // 广告点击事件
    private fun onAdClick(view: View) {
        // The deep link is tried first, and the click URL opens only when openDeepLink returns
        // false; the click is reported either way.
        if (!AdFileDownloader.openDeepLink(materialList?.deepLink)) {
            AdFileDownloader.openUrl(materialList?.clickUrl)
        }
        // 上报广告点击埋点
        AdEventReporter.reportClick(
            sceneId,
            plans?.id,
            2023,
            materialList?.id,
            2
        )
    }

    private fun setVolumeImage(imageView: ImageView) {
        if (muted) {
            imageView.setImageResource(R.mipmap.ad_volumeoff)
        } else {
            imageView.setImageResource(R.mipmap.ad_volumeon)
        }
    }

    fun bindNativeView(
        sceneId: String?,
        config: JsonObject?,
        plans: AdPlans?,
        binder: ViewBinder?,
        muted: Boolean = true,
        volumeButtonVisible: Boolean = true
    ) {
        this.muted = muted
        this.volumeButtonVisible = volumeButtonVisible
        this.sceneId = sceneId
        this.sceneConfig = config
        // Without plans or a binder, nothing is added or registered for visibility, but the page
        // lifecycle callback below is still registered.
        if (plans != null && binder != null) {
            var view = binder.layout
            if (view == null) {
                // Inflated with attachToRoot false because addView below attaches it after the
                // content is bound.
                view = LayoutInflater.from(context).inflate(binder.layoutId, this, false)
            }
            bindAdContent(view, plans, binder)
            addView(view)
            // Registered last, so a visibility callback already finds the video player assigned by
            // bindVideo.
            MeasureManager.register(this)
        }

        // 注册生命周期回调
        PageLifecycleCallback.register(object : PageLifecycleCallback {
            override fun onPageStarted() {
                AdLogger.log("$classTag --> onPageStarted()")
            }

            override fun onPageFinished() {
                AdLogger.log("$classTag --> onPageFinished()")
            }

            override fun onReceivedError() {
                AdLogger.log("$classTag --> onReceivedError()")
            }
        })
    }

    fun destroy() {
        AdLogger.log("$classTag --> destroy() --> mSceneConfig = $sceneConfig")
        // The player is released before the duration report, which uses only timestamps and not
        // the player.
        removeAllViews()
        player?.release()
        // 注销可见监听
        MeasureManager.unregister(this)
        reportPlayDuration()
        PageLifecycleCallback.unregister()
    }

    fun bindAdContent(view: View?, plans: AdPlans, binder: ViewBinder) {
        // 取第一个素材
        val materials = plans.adMaterialList
        // Only the first material is used. A null or empty list leaves it null, so the text fields
        // get null and the type check falls through to the video branch.
        materialList = materials?.firstOrNull()
        this.plans = plans

        // 标题
        view?.findViewById<TextView>(binder.titleId)?.text = materialList?.title

        // 描述
        view?.findViewById<TextView>(binder.descriptionId)?.text = materialList?.desc

        // 行动号召
        view?.findViewById<TextView>(binder.callToActionId)?.let { cta ->
            cta.text = materialList?.buttonText
            // A null or empty button text hides the call to action, and nothing here sets it back
            // to visible.
            if (TextUtils.isEmpty(materialList?.buttonText)) {
                cta.visibility = GONE
            }
        }

        // 广告点击事件
        view?.setOnClickListener { onAdClick(it) }

        // App 图标
        view?.findViewById<FrameLayout>(binder.iconId)?.let { iconContainer ->
            iconContainer.removeAllViews()
            iconContainer.visibility = VISIBLE
            val iconView = ImageView(iconContainer.context)
            iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // A non-empty local iconPath is preferred, and iconUrl is used only when the path is
            // empty.
            if (TextUtils.isEmpty(plans.iconPath)){
                Glide.with(iconContainer.context).load(plans.iconUrl).j().into(iconView)
            }else{
                Glide.with(iconContainer.context).load(plans.iconPath).j().into(iconView)
            }
            iconContainer.addView(iconView)
        }
        view?.findViewById<MaskLayout>(R.id.maskLayoutIcon)?.visibility=VISIBLE

        // Only "TextAdMaterial" shows a static image; any other type, including null, goes to the
        // video path.
        when (materialList?.type) {
            "TextAdMaterial" -> {
                // 图片
                bindImage(view, binder, materialList)
            }
            else -> {
                // 视频
                bindVideo(view, binder, materialList)
            }
        }
    }

    fun bindImage(
        view: View?,
        binder: ViewBinder,
        materialList: AdMaterialList?
    ) {
        view?.findViewById<FrameLayout>(binder.mediaId)?.let { mediaContainer ->
            mediaContainer.removeAllViews()
            val imageView = ImageView(mediaContainer.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // The local file path is preferred, and the remote URL is used only when the path is
            // empty.
            if (TextUtils.isEmpty(materialList?.image?.path)){
                Glide.with(mediaContainer.context).load(materialList?.image?.url).into(imageView)
            }else{
                Glide.with(mediaContainer.context).load(materialList?.image?.path).into(imageView)
            }
            mediaContainer.addView(imageView)
        }
    }

    fun bindVideo(
        view: View?,
        binder: ViewBinder,
        materialList: AdMaterialList?
    ) {
        // The TextureView is added first, so the volume button added later is drawn above it.
        view?.findViewById<FrameLayout>(binder.mediaId)?.let { mediaContainer ->
            mediaContainer.removeAllViews()
            val textureView = TextureView(mediaContainer.context)
            mediaContainer.addView(textureView)
            //添加音频按钮
            if (volumeButtonVisible) {
                val volumeButton = ImageView(mediaContainer.context)
                setVolumeImage(volumeButton)
                // A 20 dp square pinned 10 dp from the top and end edges of the media container.
                val width = SizeUtils.dp2px(20F)
                val height = SizeUtils.dp2px(20F)
                val layoutParams = LayoutParams(width, height)
                layoutParams.gravity = Gravity.TOP or Gravity.END
                layoutParams.topMargin = SizeUtils.dp2px(10F)
                layoutParams.marginEnd = SizeUtils.dp2px(10F)
                volumeButton.setOnClickListener { view1: View? ->
                    onVolumeClick(
                        view1,
                        volumeButton
                    )
                }
                mediaContainer.addView(volumeButton, layoutParams)
            }
            // autoPlay is off, so playback is started by onPrepare below; with looping on, the
            // video repeats until paused or released.
            val videoPlayer = ORPlayer.Builder(mediaContainer.context)
                .setConfig(PlayerConfig(enableCache = false, autoPlay = false)).build()
            videoPlayer.setMute(muted)
            videoPlayer.setTextureView(textureView)
            videoPlayer.setLooping(true)
            videoPlayer.setPlayerListener(object : PlayerListener {
                override fun onPrepare(source: MediaSource?) {
                    super.onPrepare(source)
                    // Playback begins as soon as the source is prepared, even before the view
                    // becomes visible; only a visibility loss pauses it.
                    videoPlayer.play()
                }

                override fun onPlayError(
                    errorInfo: PlayError,
                    source: MediaSource?
                ) {
                    super.onPlayError(errorInfo, source)
                    AdLogger.log(
                        "$classTag --> playVideo() --> onPlayError() --> errorInfo = " +
                                "$errorInfo -- mSceneConfig = $sceneConfig"
                    )
                }
            })
            // Stored in the field so startPlayback, pausePlayback, onVolumeClick and destroy can
            // reach it.
            player = videoPlayer
            // The local path is preferred over the URL; both MediaSource arguments get the same
            // string, which is empty when the video is missing.
            if (TextUtils.isEmpty(materialList?.video?.path)){
                player?.setDataSource(
                    MediaSource(materialList?.video?.url ?: "", materialList?.video?.url ?: "")
                )
            }else{
                player?.setDataSource(
                    MediaSource(materialList?.video?.path ?: "", materialList?.video?.path ?: "")
                )
            }

            // Preparing triggers onPrepare in the listener above, which starts playback.
            player?.prepare()
        }
    }
}
