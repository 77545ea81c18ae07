/*
 * Wraps one HiSavana TInterstitialAd per ad slot and passes its callbacks on to an optional
 * WrapperAdListener. getManager caches managers in a shared map keyed by the HiSavana id that
 * SceneConfig gives for the scene. load builds the ad lazily, with this manager as its
 * TAdListener, and requests an ad only when none is cached and nothing is showing. showAd shows
 * the cached ad over the top activity, or reports a show error and reloads. onShow and onClosed
 * keep isShowing in step, and onClosed then drops the ad and the listener and preloads a fresh ad
 * through reset.
 */
package com.transsion.wrapperad.middle.interstitial

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.hisavana.common.bean.TAdErrorCode
import com.hisavana.common.bean.TAdRequestBody
import com.hisavana.common.interfacz.TAdListener
import com.hisavana.mediation.ad.TInterstitialAd
import com.transsion.wrapperad.AdEventReporter
import com.transsion.wrapperad.hi.HiSavanaAdManager
import com.transsion.wrapperad.middle.SceneConfig
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.util.AdLogger
import java.util.HashMap

/**
 * The manager is its own ad's TAdListener, so the SDK's load, show, click and close callbacks
 * arrive in the overrides below.
 */
class HiSavanaInterstitialAdManager(private val mSceneId: String) : TAdListener() {
    private var tInterstitialAd: TInterstitialAd? = null
    private var mListener: WrapperAdListener? = null
    /**
     * onShow sets this and onClosed clears it; load checks it so that no new request starts while
     * an ad is on screen.
     */
    var isShowing = false
        private set

    private val classTag: String
        get() = HiSavanaInterstitialAdManager::class.java.simpleName

    /**
     * Called only from onClosed. It destroys the shown ad and clears both the ad and the listener,
     * then calls load, which builds a new TInterstitialAd with no ad yet and so requests one. The
     * listener is cleared first, so callbacks from that preload reach no listener until
     * setListener is called again.
     */
    private fun reset() {
        tInterstitialAd?.destroy()
        tInterstitialAd = null
        mListener = null
        AdLogger.log(
            classTag + " --> destroy() --> 资源回收 -- tInterstitialAd = null" +
                " -->  load() --> mSceneId = " + mSceneId
        )
        load("onClosed --> 预加载一个插屏广告")
    }

    /**
     * Only detaches the listener; the ad and this manager stay in adMap.
     */
    fun destroy() {
        setListener(null)
    }

    fun load(tag: String) {
        AdLogger.log(classTag + " --> load() --> 开始加载广告" + " -- tag = " + tag + " --> mSceneId = " + mSceneId)
        // Without an initialized SDK, load reports an error to the listener and builds nothing, so
        // a later call can try again.
        if (!HiSavanaAdManager.isInitialized()) {
            mListener?.let {
                it.onError(
                    TAdErrorCode(
                        2024, "广告SDK没有初始化 --> mSceneId = " + mSceneId
                    )
                )
            }
            return
        }
        // The ad is built once per manager, and again after reset, with this manager set as its
        // listener in the request body.
        if (tInterstitialAd == null) {
            tInterstitialAd = TInterstitialAd(
                Utils.getApp(),
                SceneConfig.getHiIdById(mSceneId)
            ).apply {
                setRequestBody(
                    TAdRequestBody.AdRequestBodyBuild()
                        .setAdListener(this@HiSavanaInterstitialAdManager)
                        .build()
                )
            }
        }
        // A request goes out only when no ad is cached and none is showing. Otherwise the listener
        // gets onLoad at once, so a caller waiting on load still hears back when an ad is already
        // cached.
        if (tInterstitialAd?.hasAd() == false && !isShowing) {
            tInterstitialAd?.loadAd()
        } else {
            AdLogger.log(
                classTag + " --> load() --> 广告已经加载完成 不需要重复加载了 -- isShowing = " + isShowing + " -- hasAd = " + tInterstitialAd?.hasAd() + " --> mSceneId = " + mSceneId
            )
            mListener?.let {
                it.onLoad()
            }
        }
    }

    /**
     * 展示广告
     *
     */
    fun showAd() {
        // Showing needs a host activity. With none, the listener gets onShowError and no load is
        // started.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity == null) {
            AdLogger.error("$classTag --> null == topActivity --> mSceneId = $mSceneId")
            mListener?.let {
                it.onShowError(
                    TAdErrorCode(
                        2024, "null == topActivity --> mSceneId = $mSceneId"
                    )
                )
            }
            return
        }
        if (tInterstitialAd?.hasAd() == true) {
            AdLogger.log("$classTag --> showAd() --> 开始展示广告")
            // enterScene is called with the scene id before every show.
            tInterstitialAd?.enterScene(mSceneId)
            tInterstitialAd?.show(topActivity)
        } else {
            AdLogger.log(
                classTag + " --> showAd() --> 开始展示广告" + " -- 当前还没有广告" + " --> mSceneId = " + mSceneId
            )
            mListener?.let {
                it.onShowError(
                    TAdErrorCode(
                        2024, "当前还没有广告 --> mSceneId = $mSceneId"
                    )
                )
            }
            // After the show error, a load starts so that a later showAd can find a cached ad.
            load("showAd --> tInterstitialAd?.hasAd() == false")
        }
    }

    /**
     * Returns this so calls can be chained, as in getManager(id).setListener(l).load(tag).
     */
    fun setListener(listener: WrapperAdListener?): HiSavanaInterstitialAdManager {
        mListener = listener
        return this
    }

    override fun onLoad() {
        super.onLoad()
        AdLogger.log("$classTag --> onLoad() --> 插屏广告加载成功 --> mSceneId = $mSceneId")
        mListener?.let {
            it.onLoad()
        }
    }

    override fun onError(code: TAdErrorCode?) {
        AdLogger.error("$classTag --> onError() --> 插屏广告加载失败 --> erroCode = $code --> mSceneId = $mSceneId")
        mListener?.let {
            it.onError(code)
        }
    }

    override fun onShow(source: Int) {
        isShowing = true
        AdLogger.log("$classTag --> onShow() --> 插屏广告展示成功 --> mSceneId = $mSceneId")
        // Each show, and each click below, is reported with the scene id, its mapped HiSavana id
        // and the SDK's source value.
        AdEventReporter.reportShow(mSceneId,"",source,
            SceneConfig.getHiIdById(mSceneId),
            4)
        mListener?.let {
            it.onShow(source)
        }
    }

    override fun onShowError(code: TAdErrorCode?) {
        super.onShowError(code)
        AdLogger.error("$classTag --> onShowError() --> 插屏广告展示失败 --> erroCode = $code --> mSceneId = $mSceneId")
        mListener?.let {
            it.onShowError(code)
        }
    }

    override fun onClicked(source: Int) {
        AdLogger.log("$classTag --> onClicked() --> 插屏广告点击了 --> source = $source --> mSceneId = $mSceneId")
        AdEventReporter.reportClick(mSceneId,"",source,
            SceneConfig.getHiIdById(mSceneId),
            4)
        mListener?.let {
            it.onClicked(source)
        }
    }

    override fun onRewarded() {
        super.onRewarded()
        AdLogger.log("$classTag --> onRewarded() --> 插屏广告获取激励 --> mSceneId = $mSceneId")
        mListener?.let {
            it.onRewarded()
        }
    }

    override fun onClosed(source: Int) {
        isShowing = false
        AdLogger.log("$classTag --> onClosed() --> 插屏广告关闭了 --> source = $source --> mSceneId = $mSceneId")
        mListener?.let {
            it.onClosed(source)
        }
        // reset runs after the listener has received onClosed, so the listener sees the close
        // before it is cleared.
        reset()
    }

    companion object {
        val adMap: HashMap<String, HiSavanaInterstitialAdManager>
            get() = mAdMap

        /**
         * One map for the whole process; adMap returns this same map.
         */
        private val mAdMap: HashMap<String, HiSavanaInterstitialAdManager> by lazy {
            hashMapOf<String, HiSavanaInterstitialAdManager>()
        }

        fun getManager(sceneId: String?): HiSavanaInterstitialAdManager {
            if (TextUtils.isEmpty(sceneId)) {
                AdLogger.error("HiSavanaInterstitialAdManager --> getManager --> sceneId = $sceneId")
            }
            // The key is the mapped HiSavana id, not the scene id. Scenes that map to the same id
            // share one manager, which keeps the scene id it was first created with, and all
            // scenes SceneConfig cannot map share one entry.
            val sceneKey = SceneConfig.getHiIdById(sceneId) ?: ""
            if (adMap[sceneKey] == null) {
                // A null or empty sceneId is only logged above; a manager is still created for it.
                adMap[sceneKey] = HiSavanaInterstitialAdManager(sceneId ?: "")
            }
            return adMap[sceneKey]!!
        }

    }

}
