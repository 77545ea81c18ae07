/*
 * Loads Hisavana native icon ads for a single scene and forwards the SDK callbacks to a
 * WrapperAdListener. Callers set the scene id and the listener, then call loadAd. The scene id is
 * mapped to a placement through SceneConfig. One TNativeAd is created on first load and then
 * reused, and isLoading blocks overlapping requests until onLoad, onError or destroy. On onLoad,
 * dispense hands the ad's native info list to the listener, and destroy drops both the listener
 * and the ad, so the next loadAd builds a new TNativeAd.
 */
package com.transsion.wrapperad.hi

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.hisavana.common.bean.TAdErrorCode
import com.hisavana.common.bean.TAdNativeInfo
import com.hisavana.common.bean.TAdRequestBody
import com.hisavana.common.interfacz.TAdListener
import com.hisavana.mediation.ad.TNativeAd
import com.transsion.wrapperad.middle.SceneConfig
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.util.AdLogger

class HiSavanaIconAdManager : TAdListener() {

    private var mSceneId: String? = null
    private var mListener: WrapperAdListener? = null
    private var tNativeAd: TNativeAd? = null
    /**
     * While this is true, a further loadAd returns without any callback.
     */
    private var isLoading : Boolean = false

    private val classTag: String = HiSavanaIconAdManager::class.java.simpleName

    /**
     * This is recomputed on every read and is empty when the scene id is unset or has no mapping,
     * which loadAd reports as an error.
     */
    private val placementId: String
        get() = SceneConfig.getHiIdById(mSceneId) ?: ""

    fun getNativeAd(): TNativeAd? {
        return tNativeAd
    }

    private fun dispense() {
        val nativeAdInfo : List<TAdNativeInfo>? = getNativeAd()?.getNativeAdInfo()

        AdLogger.info("$classTag --> dispense() --> nativeAdInfo?.size = ${nativeAdInfo?.size} --> 回调出去 --> mSceneId = $mSceneId")

        // A null info list produces no callback at all.
        nativeAdInfo?.let { mListener?.onIconAdReady(it) }
    }

    fun getSceneId(): String? {
        return mSceneId
    }

    fun destroy() {
        mListener = null
        tNativeAd?.destroy()
        tNativeAd = null
        // The destroyed ad never answers, so a pending load is over.
        isLoading = false
    }

    fun loadAd() {
        if (HiSavanaAdManager.isInitialized().not()) {
            // Precondition failures and SDK load failures all use code 2024, so listeners can tell
            // them apart only by the message.
            mListener?.onError(TAdErrorCode(2024, "$classTag --> 广告SDK没有初始化 --> mSceneId = $mSceneId"))
            return
        }

        if (TextUtils.isEmpty(placementId)) {
            mListener?.onError(TAdErrorCode(2024, "$classTag --> 当前场景配置不存在 --> mSceneId = $mSceneId"))
            return
        }

        // The two precondition checks run before this guard, so their errors still reach the
        // listener while a load is pending.
        if (isLoading) return

        isLoading = true

        if (tNativeAd == null) {
            tNativeAd = TNativeAd(Utils.getApp(), placementId)
            // The request body registers this object as the SDK listener, which routes the ad's
            // callbacks into the overrides below.
            tNativeAd?.setRequestBody(TAdRequestBody.AdRequestBodyBuild().setAdListener(this@HiSavanaIconAdManager).build())

            AdLogger.debug("$classTag --> loadAd() --> mPlacementId = $placementId --> create TNativeAd() =================== ")
        }

        AdLogger.info("$classTag --> loadAd() --> 开始加载广告 --> mSceneId = $mSceneId")

        // The reused ad object is asked to load again each time the guard lets a call through.
        tNativeAd?.loadAd()
    }

    fun setListener(listener: WrapperAdListener) {
        mListener = listener
    }

    fun setSceneId(sceneId: String) {
        mSceneId = sceneId
    }

    override fun onClicked(source: Int) {
        AdLogger.warn("$classTag --> onClicked() --> source = $source --> mSceneId = $mSceneId")

        mListener?.onClicked(source)

    }

    override fun onClosed(source: Int) {
        AdLogger.info("$classTag --> onClosed --> p0 = $source --> mSceneId = $mSceneId")

        mListener?.onClosed(source)

    }

    override fun onError(errorCode: TAdErrorCode?) {
        AdLogger.warn("$classTag --> onError() --> p0 = $errorCode -- mPlacementId = $placementId --> mSceneId = $mSceneId")

        // Clearing the flag lets the next loadAd retry.
        isLoading = false

        // The SDK's own error is only logged, and the listener receives a new one built from the
        // placement and scene.
        mListener?.onError(TAdErrorCode(2024, "$classTag --> 请求广告失败 --> mPlacementId = $placementId --> mSceneId = $mSceneId"))
    }

    override fun onLoad() {
        super.onLoad()

        // Reset before dispense, so a listener that calls loadAd from onIconAdReady starts a new
        // request.
        isLoading = false

        dispense()
    }

    override fun onNativeFeedClicked(source: Int, adInfo: TAdNativeInfo?) {
        super.onNativeFeedClicked(source, adInfo)

        AdLogger.warn("$classTag --> onNativeFeedClicked --> pageName = ${adInfo?.getSceneId()} --> mSceneId = $mSceneId")

        mListener?.onNativeFeedClicked(source, adInfo)
    }

    override fun onNativeFeedShow(source: Int, adInfo: TAdNativeInfo?) {
        super.onNativeFeedShow(source, adInfo)

        adInfo?.setExt("")

        mListener?.onNativeFeedShow(source, adInfo)
    }

    override fun onShow(source: Int) {

        mListener?.onShow(source)
    }

    override fun onShowError(errorCode: TAdErrorCode?) {
        super.onShowError(errorCode)

        AdLogger.warn("$classTag --> onShowError() --> source = $errorCode --> mSceneId = $mSceneId")

        mListener?.onShowError(errorCode)
    }

}
