/*
 * Preloads the short TV discover page's operating (banner) data and trending list, showing copies
 * cached in MMKV when the network has not answered yet. getOperatingList and getShortTVTrending
 * fetch on IO inside flows and write the results to operatingLiveData and trendingLiveData on the
 * main thread. The preload methods start the matching fetch and, in parallel, post the cached copy
 * only if the net-loaded flag is still false. combinedLiveData observes both LiveData fields and
 * emits a pair only once both feeds have returned a non-null response.
 */
package com.transsion.postdetail.helper

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api.ShortTVApi
import auth.TokenProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.Gson
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.baselib.report.DeepLinkHolder
import com.transsion.baselib.report.launch.RoomAppMMKV
import com.transsion.moviedetailapi.bean.OperatingResp
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.ShortTVRespData
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.postdetail.shorttv.config.BannerType
import com.transsion.postdetail.viewmodel.ImmVideoRequestEntity
import events.EventRecorder
import events.LatestEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logger.Logger
import preload.DiscoverPreloader
import request.RequestBodyFactory
import session.SessionManager
import java.util.concurrent.atomic.AtomicBoolean

class ShortTVDiscoverPreloadHelper {

    private val service: ShortTVApi by lazy {
        NetServiceGenerator.instance.getService(ShortTVApi::class.java)
    }

    /**
     * Lazy singleton, so every caller shares the same LiveData fields, flags and caches.
     */
    companion object {
        val instance by lazy {
            ShortTVDiscoverPreloadHelper()
        }
    }

    /**
     * Created lazily by whichever of the fetch or preload paths runs first, and then reused.
     */
    var operatingLiveData: MutableLiveData<OperatingResp?>? = null
    var trendingLiveData: MutableLiveData<ShortTVRespData?>? = null
    /**
     * Hold the MMKV snapshot, deserialized once per process and never rebuilt afterwards.
     */
    private var operatingCache: MutableLiveData<OperatingResp?>? = null
    private var trendingCache: MutableLiveData<ShortTVRespData?>? = null
    /**
     * Set on the first non-null response and never reset here; both must be true before
     * combinedLiveData emits.
     */
    private var operatingLoaded = false
    private var trendingLoaded = false

    /**
     * Main dispatcher, so collect blocks may set LiveData.value directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    val combinedLiveData = MediatorLiveData<Pair<OperatingResp?, ShortTVRespData?>>()

    private val preloadDiscovers by lazy {
        DiscoverPreloader()
    }

    fun preloadOperatingList() {
        scope.launch(Dispatchers.IO) {
            // The wait gives the network request a head start; if it has already returned banners,
            // the cache is skipped.
            delay(500)
            if (operatingLiveData == null) operatingLiveData = MutableLiveData()
            // A missing key yields a LiveData holding null rather than a null field.
            if (operatingCache == null) operatingCache = MutableLiveData(
                RoomAppMMKV.getMmkv().getString("short_tv_operating_data", null)
                    ?.let { Gson().fromJson(it, OperatingResp::class.java) })
            //判断接口是否已回，未返回使用缓存数据
            if (operatingNetLoaded.get()) {
                Logger.logD("DiscoverPreload", "1---preloadOperating 接口已返回")
            } else {
                operatingCache?.value?.let {
                    // An empty ops list in the cache is never posted.
                    if (it.getOps()?.isNotEmpty() == true) {
                        Logger.logD("DiscoverPreload", "1---preloadOperating 接口还未返回，使用缓存")
                        // postValue, because this coroutine runs on IO.
                        operatingLiveData?.postValue(operatingCache?.value)
                    }
                }
            }
        }
        Logger.logAll("DiscoverPreload", "preloadOperatingList")
        // The request starts at once, alongside the delayed cache check above.
        getOperatingList()
    }

    fun preloadTrending() {
        // On the main thread, like getShortTVTrending's collect, so only one of them creates
        // trendingLiveData.
        scope.launch {
            if (trendingLiveData == null) {
                trendingLiveData = MutableLiveData()
                addTrendingLiveDataToCombined()
            }
            // Trending is cached as a bare Subject list, so it is wrapped back into
            // ShortTVRespData with null as the second argument.
            if (trendingCache == null) trendingCache = MutableLiveData(
                RoomAppMMKV.getMmkv().getString("k_cache_short_tv_trending", null)?.let {
                    ShortTVRespData(GsonUtils.fromJson<List<Subject>>(it, GsonUtils.getListType(Subject::class.java)), null)
                })
            Logger.logD(
                "DiscoverPreload",
                "preloadTrending delay trendingNetLoaded:${trendingNetLoaded.get()}, cache:${trendingCache?.value}"
            )
            //判断接口是否已回，未返回使用缓存数据
            if (trendingNetLoaded.get()) {
                Logger.logD("DiscoverPreload", "preloadTrending 接口已返回")
            } else {
                trendingCache?.value?.let {
                    if (it.getItems()?.isNotEmpty() == true) {
                        Logger.logD("DiscoverPreload", "preloadTrending 接口还未返回，使用缓存")
                        trendingLiveData?.postValue(trendingCache?.value)
                    }
                }
            }
        }
        Logger.logAll("DiscoverPreload", "preloadTrending")
        getShortTVTrending()
    }

    /**
     * Caches only responses with non-empty ops.
     */
    private fun saveOperatingCache(respData: OperatingResp) {
        val report = respData.getOps()
        if (!report.isNullOrEmpty()) {
            // A copy is filtered, so the object already posted to operatingLiveData keeps its
            // GUIDE and AD banners.
            val cached = Gson().fromJson(Gson().toJson(respData), OperatingResp::class.java)
            filterBanners(cached)
            // The stored copy therefore never holds GUIDE or AD banners.
            val adCache = Gson().toJson(cached)
            RoomAppMMKV.getMmkv().putString("short_tv_operating_data", adCache)
        }
    }

    /**
     * Null or empty lists are not written, so an earlier cache survives an empty response;
     * runCatching swallows serialization and write failures.
     */
    fun savesNewReleaseCache(videoList: List<Subject>?) {
        if (!videoList.isNullOrEmpty()) {
            // 保存数据到本地
            scope.launch(Dispatchers.IO) {
                runCatching {
                    val jsonStr = GsonUtils.toJson(videoList)
                    RoomAppMMKV.getMmkv()
                        .putString("k_cache_short_tv_new_release", jsonStr)
                }
            }
        }
    }

    /**
     * Writes the key that preloadTrending reads back.
     */
    fun savesTrendingCache(videoList: List<Subject>?) {
        if (!videoList.isNullOrEmpty()) {
            // 保存数据到本地
            scope.launch(Dispatchers.IO) {
                runCatching {
                    val jsonStr = GsonUtils.toJson(videoList)
                    RoomAppMMKV.getMmkv()
                        .putString("k_cache_short_tv_trending", jsonStr)
                }
            }
        }
    }

    /**
     * Set only when a response carried data; the preload paths read them to decide between cache
     * and network.
     */
    private val operatingNetLoaded = AtomicBoolean(false)
    private val trendingNetLoaded = AtomicBoolean(false)

    // 添加数据源并设置观察者
    private fun addOperatingLiveDataToCombined() {
        // The !! relies on getOperatingList creating operatingLiveData just before this call.
        combinedLiveData.addSource(operatingLiveData!!) { operatingData ->
            if (operatingLoaded && trendingLoaded) {
                // Pairs the new operating value with whatever trending value is current.
                combinedLiveData.value = Pair(operatingData, trendingLiveData?.value)
            }
        }
    }

    // 添加数据源并设置观察者
    private fun addTrendingLiveDataToCombined() {
        //addSource 要在主线程调用
        if (!ThreadUtils.isMainThread()) {
            // addSource may only be called on the main thread, so a call from another thread has
            // its registration posted to the main looper, where it happens later.
            Handler(Looper.getMainLooper()).post {
                // The posted block reads trendingLiveData when it runs, not when it was posted.
                combinedLiveData.addSource(trendingLiveData!!) { trendingData ->
                    if (operatingLoaded && trendingLoaded) {
                        combinedLiveData.value = Pair(operatingLiveData?.value, trendingData)
                    }
                }
            }
            return
        }
        combinedLiveData.addSource(trendingLiveData!!) { trendingData ->
            if (operatingLoaded && trendingLoaded) {
                combinedLiveData.value = Pair(operatingLiveData?.value, trendingData)
            }
        }
    }

    /**
     * 移除 GUIDE 和 AD 类型的 banner
     */
    private fun filterBanners(
        respData: OperatingResp?
    ) {
        // Mutates the object in place and touches only BANNER-type ops; for example, banners
        // [GUIDE, normal, AD] become [normal].
        respData?.getOps()?.forEach {
            if (it.type == PostItemType.BANNER.value) {
                val banners = it.getBanner()
                    ?.getBanners()
                    ?.toMutableList()
                    ?.filterNot { item ->
                        item?.type == BannerType.GUIDE.ordinal || item?.type == BannerType.AD.ordinal
                    }
                it.getBanner()?.setBanners(banners)
            }
        }
    }

    var operatingRequested = false // 用于标记是否已经发起过请求

    /**
     * An empty version is sent as-is to getOperating.
     */
    fun getOperatingList(
        version: String = ""
    ) {
        // Cleared again in collect, on success or failure.
        operatingRequested = true // 标记为已请求
        if (operatingLiveData == null) {
            operatingLiveData = MutableLiveData()
            addOperatingLiveDataToCombined()
        }

        // On success the data is posted from IO and then set again on main by collect, so
        // observers may receive the same object twice.
        scope.launch {
            flow {
                val response =
                    service.getOperating(TokenProvider.getToken(), version)
                // Only code "0" is posted and cached. Other codes emit null below, as a failure.
                if (response.getCode() == "0") {
                    response.getData()?.let {
                        it.sourceFrom = "from_net"
                        operatingLiveData?.postValue(it)
                        saveOperatingCache(it)
                    }
                }
                // Any code other than "0" emits null, just as a thrown error does through catch.
                emit(if (response.getCode() == "0") response.getData() else null)
            }.flowOn(Dispatchers.IO)
                .catch { emit(null) }
                .collect {
                    operatingRequested = false // 重置请求标记
                    Logger.logD("DiscoverPreload", "1---Operating 接口返回")

                    // The flag keys on getBanners, not getOps, so a response with ops but no
                    // banners still lets the preload use the cache.
                    if (!it?.getBanners().isNullOrEmpty()) {
                        operatingNetLoaded.set(true)
                    }
                    if (it != null) {
                        operatingLoaded = true
                    }

                    // A null is also written on failure, so observers must handle a null value.
                    operatingLiveData?.value = it
                }
        }
    }

    /**
     * Defaults request page "1" with 8 items as a refresh.
     */
    fun getShortTVTrending(
        nextPage: String = "1",
        perPage: Int = 8,
        isRefresh: Boolean = true
    ) {
        // Built on the calling thread, so session ID, deep link and latest events are captured at
        // call time.
        val requestEntity = ImmVideoRequestEntity().apply {
            page = nextPage
            this.perPage = perPage
            sessionId = SessionManager.getSessionId()
            deepLink = DeepLinkHolder.getDeepLink()?.toString() ?: ""
            latest_events = LatestEvents(EventRecorder.getLatestEvents())
        }

        scope.launch {
            flow {
                val entityJson = GsonUtils.toJson(requestEntity)
                // If no body can be made, the flow ends without emitting, so collect never runs
                // and no flag or value changes.
                val body = RequestBodyFactory.create(entityJson)
                    ?: return@flow

                val response = service.getShortTvTrending(
                    TokenProvider.getToken(),
                    body
                )

                // Data is emitted whatever the response code, unlike the operating request.
                emit(response.getData())
            }.flowOn(Dispatchers.IO)
                .catch {
                    emit(null)
                }
                .collect {
                    Logger.logD("DiscoverPreload", "Trending 接口返回 $it")
                    if (!it?.getItems().isNullOrEmpty()) {
                        trendingNetLoaded.set(true)
                    }
                    if (it != null) {
                        trendingLoaded = true
                    }
                    // Runs on main, so addTrendingLiveDataToCombined registers the source
                    // immediately.
                    if (trendingLiveData == null) {
                        trendingLiveData = MutableLiveData()

                        addTrendingLiveDataToCombined()
                    }
                    // Tells observers whether to replace or append the list.
                    it?.refresh = isRefresh
                    Logger.logD("DiscoverPreload", "设置 TrendingLiveData, $trendingLiveData")
                    trendingLiveData?.value = it
                }
        }
    }
}
