/*
 * Wraps one rewarded video ad per scene and passes the SDK callbacks it overrides to one optional
 * WrapperAdListener. Instances are cached in the companion map, keyed by the mapped Hi id, and are
 * reached through getOrCreate. load() builds the TVideoAd on first use, with this class as its
 * listener, and requests an ad unless one is already held or showing. showAd() shows the ad, or
 * reports an error and reloads. onClosed destroys the ad, drops the listener and preloads a new
 * ad, while isShowing (set in onShow, cleared in onClosed) stops reloads during playback.
 */
package com.transsion.wrapperad.middle.video

import com.blankj.utilcode.util.Utils
import com.hisavana.common.bean.TAdErrorCode
import com.hisavana.common.bean.TAdRequestBody
import com.hisavana.common.interfacz.TAdListener
import com.hisavana.mediation.ad.TVideoAd
import com.transsion.wrapperad.AdEventReporter
import com.transsion.wrapperad.hi.HiSavanaAdManager
import com.transsion.wrapperad.middle.SceneConfig
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.util.AdLogger

/**
@description 激励视频广告加载
 */
class HiSavanaVideoAdManager(private val mSceneId: String) : TAdListener() {

    /**
     * Only receiver of relayed events; reset() clears it after each close, so a screen must set it
     * again before the next show.
     */
    private var mListener: WrapperAdListener? = null

    private val classTag: String
        get() = javaClass.simpleName
    /**
     * Created by load() and destroyed in reset(); null means the next load() builds a fresh
     * instance.
     */
    private var tTVideoAd: TVideoAd? = null

    /**
     * Runs after a close: frees the finished ad, then calls load() to preload the next one;
     * because mListener is already null, that preload's onLoad or onError reaches nobody until a
     * listener is set.
     */
    private fun reset() {
        tTVideoAd?.destroy()
        tTVideoAd = null
        mListener = null
        AdLogger.log("$classTag --> destroy() --> 资源回收 -- tTVideoAd = null --> " +
                " load() --> mSceneId = $mSceneId")
        load("onClosed --> 预加载一个激励视频广告")
    }

    /**
     * Only detaches the listener; the ad object and the map entry stay, so getOrCreate later
     * returns this instance with any ad it holds.
     */
    fun destroy() {
        setListener(null)
    }

    fun load(tag:String="") {
        AdLogger.log("$classTag --> load() --> 开始加载广告 -- tag = $tag --> mSceneId = $mSceneId")

        // Without SDK init, reports error 2024 and returns before any ad object is created.
        if (!HiSavanaAdManager.instance.isInit) {
            mListener?.onError(
                TAdErrorCode(
                    2024,
                    "广告SDK没有初始化 --> mSceneId = $mSceneId"
                )
            )
            return
        }

        // Built once and registered with this as its listener, so every callback below arrives on
        // this instance.
        if (tTVideoAd == null) {
            val hiSceneId = SceneConfig.getHiIdById(mSceneId)
            tTVideoAd = TVideoAd(Utils.getApp(), hiSceneId).also { tVideo ->
                tVideo.setRequestBody(
                    TAdRequestBody.AdRequestBodyBuild()
                        .setAdListener(this)
                        .build()
                )
            }
        }

        // Asks the SDK only if no ad is held and none is showing; otherwise the elvis branch calls
        // onLoad at once, e.g. hasAd true makes takeIf return null and the caller gets onLoad
        // without a request.
        val hasAd = tTVideoAd?.hasAd() == true
        tTVideoAd?.takeIf {
            !hasAd && !isShowing
        }?.apply {
            loadAd()
        } ?: apply {
            AdLogger.log("$classTag --> load() --> 广告已经加载完成 不需要重复加载了 " +
                    "-- isShowing = $isShowing -- hasAd = ${tTVideoAd?.hasAd()} --> mSceneId = $mSceneId")
            mListener?.onLoad()
        }
    }

    override fun onClicked(source: Int) {
        AdLogger.log("$classTag --> onClicked() --> 激励视频广告点击了 --> source = $source --> mSceneId = $mSceneId")
        AdEventReporter.reportClick(mSceneId, "", source,
            SceneConfig.getHiIdById(mSceneId), 3)
        mListener?.onClicked(source)
    }

    /**
     * True from onShow until onClosed; load() reads it to skip requests during playback.
     */
    private var isShowing = false
    /**
     * The listener is told first, because reset() then clears mListener.
     */
    override fun onClosed(source: Int) {
        isShowing = false
        AdLogger.log("$classTag --> onClosed() --> 激励视频广告关闭了 --> source = $source --> mSceneId = $mSceneId")
        //监听回收
        mListener?.onClosed(source)
        //数据初始化
        reset()
    }

    override fun onError(code: TAdErrorCode) {
        AdLogger.error("$classTag --> onError() --> 激励视频广告加载失败 " +
                "--> erroCode = $code --> mSceneId = $mSceneId")
        mListener?.onError(code)
    }

    override fun onLoad() {
        super.onLoad()
        AdLogger.log("$classTag --> onLoad() --> 激励视频广告加载成功 --> mSceneId = $mSceneId")

        mListener?.onLoad()
    }

    override fun onRewarded() {
        super.onRewarded()
        AdLogger.log("$classTag --> onRewarded() --> 激励视频广告获取激励 -- mSceneId = $mSceneId")
        mListener?.onRewarded()
    }

    override fun onShow(source: Int) {
        isShowing = true
        AdLogger.log("$classTag --> onShow() --> 激励视频广告展示成功 " +
                "--> mSceneId = $mSceneId")

        AdEventReporter.reportShow(mSceneId, "", source,
            SceneConfig.getHiIdById(mSceneId), 3)
        mListener?.onShow(source)
    }

    override fun onShowError(code: TAdErrorCode) {
        super.onShowError(code)
        AdLogger.error("$classTag --> onShowError() --> 激励视频广告展示失败 " +
                "--> erroCode = $code --> mSceneId = $mSceneId")
        mListener?.onShowError(code)
    }

    /**
     * Returns this for chaining, e.g. getOrCreate(id).setListener(l).load().
     */
    fun setListener(listener: WrapperAdListener?): HiSavanaVideoAdManager {
        mListener = listener
        return this
    }

    //展示广告
    fun showAd() {
        // Needs a foreground activity; without one it reports show error 2024 and does not start a
        // load.
        val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (topActivity == null) {
            AdLogger.error("$classTag --> null == topActivity --> mSceneId = $mSceneId")
            mListener?.onShowError(
                TAdErrorCode(
                    2024,
                    "null == topActivity --> mSceneId = $mSceneId"
                )
            )
            return
        }
        if (tTVideoAd?.hasAd() == true) {
            AdLogger.log("$classTag --> showAd() --> 开始展示广告 --> mSceneId = $mSceneId")
            tTVideoAd?.enterScene(mSceneId)

            //不传第三方containerView
            tTVideoAd?.show(topActivity)
        } else {
            // Reports the failure, then starts a load so a later showAd can succeed.
            AdLogger.log("$classTag --> showAd() --> 开始展示广告 -- 当前还没有广告 --> mSceneId = $mSceneId")
            mListener?.onShowError(
                TAdErrorCode(2024, "当前还没有广告 --> mSceneId = $mSceneId")
            )
            load("showAd --> tTVideoAd?.hasAd() == false")
        }
    }

    companion object {
        /**
         * Keyed by the mapped Hi id, not the scene id passed in.
         */
        private val mAdMap: HashMap<String, HiSavanaVideoAdManager> by lazy { hashMapOf() }

        fun getAdMap(): HashMap<String, HiSavanaVideoAdManager> {
            return mAdMap
        }

        /**
         * Scene ids that map to the same Hi id share the first instance created, which keeps that
         * first scene id for logging and reporting.
         */
        fun getOrCreate(sceneId:String?): HiSavanaVideoAdManager {
            val hiSavanaBannerId = SceneConfig.getHiIdById(sceneId) ?: ""
            return (mAdMap[hiSavanaBannerId]
                ?: HiSavanaVideoAdManager(sceneId?:"").also {
                    mAdMap[hiSavanaBannerId] = it
                })
        }
    }
}
