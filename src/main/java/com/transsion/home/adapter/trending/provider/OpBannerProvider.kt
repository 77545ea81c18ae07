/*
 * Binds a trending-list item that shows a looping carousel of operations banners, optionally with
 * one ad page inserted, and keeps the list header's background colour in step with the banner on
 * screen. convert builds a fresh MultiBannerAdapter from the subject's banner list, sizes the
 * Banner view, and wires page-change, click and loop settings. When the payload asks for an ad
 * refresh, insertBannerAd loads an ad asynchronously and later rewrites both the subject's banner
 * list and the adapter data. The last bound holder, subject and current index are kept so outside
 * callers can pause playback, refresh one item or re-report the visible banner.
 */
package com.transsion.home.adapter.trending.provider

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hisavana.common.bean.TAdErrorCode
import com.transsion.banner.banner.Banner
import com.transsion.banner.banner.adapter.MultiBannerAdapter
import com.transsion.banner.banner.config.BannerType
import com.transsion.baselib.helper.UriHelper
import com.transsion.baselib.utils.DarkModeUtils
import com.transsion.home.R
import com.transsion.home.adapter.trending.TrendingAdapter
import com.transsion.home.preload.PreloadCallback
import com.transsion.moviedetailapi.OpsItemType
import com.transsion.moviedetailapi.bean.BannerData
import com.transsion.moviedetailapi.bean.Image
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.wrapperad.middle.WrapperAdListener
import com.transsion.wrapperad.middle.banner.WrapperBanner
import com.transsion.wrapperad.scene.SceneConfig
import com.transsion.wrapperad.util.WrapperAdUtils
import decoration.SpaceItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.PageChangeListener
import logging.LogHub
import tracking.TrendingTracker
import viewext.show

/**
 * Provider for the BANNER post type; one instance serves the item, so its fields describe
 * whichever holder and subject convert last received.
 */
class OpBannerProvider constructor(
    private val preload: PreloadCallback?,
    private val pageFrom: String
) : BaseTrendingProvider<Subject>() {

    /**
     * Created on the first ad refresh and reused afterwards; destroyBanner releases it.
     */
    var wrapperBanner: WrapperBanner? = null

    /**
     * Replaced on every convert that has banner data, so references to it go stale after a rebind.
     */
    var bannerAdapter: MultiBannerAdapter? = null
    private var subject: Subject? = null
    /**
     * Index into the adapter's data list of the banner treated as shown; it starts at 0 and is
     * read when reporting impressions.
     */
    private var currentPosition = 0
    /**
     * Last bound holder; refreshSubjectItem and setPlaybackPaused look the Banner up through it
     * and do nothing before the first bind.
     */
    private var viewHolder: BaseViewHolder? = null

    private var lastBannerData: BannerData? = null

    override fun convert(helper: BaseViewHolder, item: Subject) {
        this.viewHolder = helper
        this.subject = item
        val bannerBean = item.opsItemBean?.banner
        // Captured once here and passed to updateBackgroundColor; it does not grow when an ad is
        // later inserted.
        val bannerCount = bannerBean?.banners?.size ?: 0

        val banner = helper.getViewOrNull<Banner<BannerData, MultiBannerAdapter>>(R.id.banner)

        banner?.apply {
            val w = ScreenUtils.getScreenWidth()
            // Height is a 16:9 ratio of the width minus 112dp; e.g. a 1080px screen at density 3
            // gives (1080 - 336) * 9 / 16 = 418px after integer division.
            val h = (w - SizeUtils.dp2px(112f)) * 9 / 16

            val params = layoutParams
            params.width = w
            params.height = h
            layoutParams = params
            WrapperAdUtils.log("loadBannerAd() banner size=" + item.opsItemBean?.banner?.banners?.size)
            val bannerListData = item.opsItemBean?.banner?.banners
            if (bannerListData != null) {
                val payload = item.opsItemBean?.banner
                bannerAdapter = MultiBannerAdapter(
                    bannerListData,
                    pageFrom,
                    item.postItemType,
                    item.opsItemBean?.type
                )
                // The ad request starts before the adapter is attached, but its result arrives
                // later and replaces the adapter data then.
                if (payload?.refreshAd == true) {
                    insertBannerAd(item, this) {}
                }
                setStartPosition(bannerListData.size)
                setAdapter(bannerAdapter, true, false)
                addOnPageChangeListener(object : PageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        val banners = bannerAdapter?.getDataList()
                        // Positions outside the data list are ignored, so the header colour and
                        // the report only change for real indices.
                        if (position >= banners!!.size || position < 0) return
                        updateBackgroundColor(helper, banners[position], bannerCount, item)

                        // Report the banner that was shown before this page change
                        if (currentPosition >= 0 && currentPosition < banners.size) {
                            val bannerData = banners[currentPosition]
                            TrendingTracker.reportShow(
                                topic = item.opsItemBean?.pageName,
                                tag = "opt",
                                opsItemType = item.opsItemBean?.type,
                                subjectId = bannerData.subjectId,
                                isTrending = bannerData.hasResource,
                                deepLink = bannerData.deepLink,
                                position = currentPosition,
                                url = bannerData.image?.url,
                                builtIn = bannerData.builtIn,
                            )
                        }

                        currentPosition = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                bindFirstBanner(helper, bannerCount, item)
                // A missing autoPlay flag turns auto-looping off.
                val isLoop = payload?.autoPlay ?: false
                isAutoLoop(isLoop)
                // interval is taken as seconds and converted to milliseconds, e.g. 5 becomes 5000;
                // any failure while converting or applying it is logged and the loop time is left
                // unset.
                try {
                    payload?.interval?.let {
                        setLoopTime(it.toLong() * 1000)
                    }
                } catch (e: Exception) {
                    LogHub.error("OpBannerProvider", e.message ?: "", e)
                }
                setOnBannerListener { data, position ->
                    handleBannerClick(item, data, position)
                }

                // ViewPager2's first child is its internal RecyclerView; the decoration is added
                // only when none exists, so rebinding the same holder does not stack spacing.
                val child = getViewPager2().getChildAt(0)
                val recyclerView = child as RecyclerView
                if (recyclerView.itemDecorationCount <= 0) {
                    recyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(10f)))
                }
                setRecyclerViewPadding(SizeUtils.dp2px(56f))

                (this@OpBannerProvider.adapter as? TrendingAdapter)?.headerCallback?.setBannerView(this)
            }
        }
    }

    fun destroyBanner() {
        wrapperBanner?.destroy()
    }

    /**
     * Loads a banner ad for the TrendingBannerScene and, once its view is ready, splices it into
     * the banner list at the scene's configured position; callback runs only on that success path.
     */
    private fun insertBannerAd(subject: Subject, banner: Banner<BannerData, MultiBannerAdapter>, callback: () -> Unit) {
        val list = subject.opsItemBean?.banner?.banners
        WrapperAdUtils.log("loadBannerAd() 2 banner size=" + list?.size)

        if (wrapperBanner == null) {
            wrapperBanner = WrapperBanner()
        }
        val wrapperBanner = wrapperBanner
        wrapperBanner?.run {
            CoroutineScope(Dispatchers.Main).launch {
                loadBannerAd("TrendingBannerScene", banner.context, object : WrapperAdListener() {
                    override fun onBannerViewReady(adView: View?) {
                        adView ?: return
                        // The configured position is clamped to 0..size, but only indices strictly
                        // below size pass the check, so a position at or past the end inserts
                        // nothing.
                        val position = SceneConfig.getPosition(SceneConfig.findScene("TrendingBannerScene"))
                        val listData = subject.opsItemBean?.banner?.banners?.toMutableList()
                        val size = listData?.size ?: 0
                        val clampedPosition = if (position > size) size else if (position < 0) 0 else position
                        if (listData != null && clampedPosition in 0..<size) {

                            val data = listData[clampedPosition]

                            LogHub.info("OpBannerProvider", "banner list size=" + listData.size)

                            // An existing ad slot is replaced, otherwise the ad is inserted
                            if (data.type == BannerType.AD.ordinal) {
                                listData[clampedPosition] = buildAdBannerData(adView)
                                subject.opsItemBean?.banner?.let { it.banners = listData }
                                bannerAdapter?.setDataList(listData)
                            } else {
                                listData.add(clampedPosition, buildAdBannerData(adView))
                                subject.opsItemBean?.banner?.let { it.banners = listData }
                                bannerAdapter?.setDataList(listData)
                            }
                            // realCount and the jump target both use the new length; with four
                            // entries and position 1 the pager moves to item 5 without animation,
                            // matching the size offset used by setStartPosition.
                            bannerAdapter?.realCount = listData.size
                            banner.setCurrentItem(clampedPosition + listData.size, false)
                        }
                        // Cleared only after an ad view arrives; on error refreshAd stays set, so
                        // the next convert requests an ad again.
                        subject.opsItemBean?.banner?.refreshAd = false
                        callback.invoke()
                    }

                    override fun onError(code: TAdErrorCode?) {
                        super.onError(code)
                    }
                })
            }
        }
    }

    /**
     * Ad entries carry no subject data and use the same fixed hue for light and dark mode, which
     * updateBackgroundColor then applies to the header.
     */
    private fun buildAdBannerData(adView: View): BannerData {
        return BannerData(
            type = BannerType.AD.ordinal,
            image = Image(averageHueLight = "#101114", averageHueDark = "#101114"),
        ).also {
            it.adview = adView
        }
    }

    /**
     * Re-renders the visible page only when it shows the given subject; realCount must be
     * non-zero, and e.g. currentItem 9 with realCount 4 maps to data index 1.
     */
    fun refreshSubjectItem(subjectId: String) {
        val itemHolder = viewHolder ?: return
        itemHolder.getViewOrNull<Banner<BannerData, MultiBannerAdapter>>(R.id.banner)?.apply {
            val totalPosition = currentItem
            val realPosition = totalPosition % realCount
            val data = adapter.getDataList()[realPosition]
            if (data is BannerData) {
                if (subjectId == data.subjectId) {
                    adapter.notifyItemChanged(totalPosition)
                }
            }
        }
    }

    /**
     * Reports the banner at currentPosition with the same fields as the page-change report,
     * without moving currentPosition.
     */
    fun reportCurrentBanner() {
        val banners = bannerAdapter?.getDataList() ?: return
        if (banners.isNotEmpty()) {
            if (currentPosition < banners.size) {
                if (currentPosition >= 0) {
                    val bannerData = banners[currentPosition]
                    TrendingTracker.reportShow(
                        topic = subject?.opsItemBean?.pageName,
                        tag = "opt",
                        opsItemType = subject?.opsItemBean?.type,
                        subjectId = bannerData.subjectId,
                        isTrending = bannerData.hasResource,
                        deepLink = bannerData.deepLink,
                        position = currentPosition,
                        url = bannerData.image?.url,
                        builtIn = bannerData.builtIn,
                    )
                }
            }
        }
    }

    /**
     * Builds a bottom-to-top gradient from the hue's fully transparent form to its opaque form,
     * e.g. "#101114" becomes "#00101114" to "#ff101114"; the text after the first "#" is used, and
     * parse errors propagate to the caller's catch.
     */
    private fun applyGradient(holder: BaseViewHolder, hue: String) {
        if (hue.isEmpty() && !hue.contains("#")) return
        val colors = IntArray(2)
        val hues = hue.split("#")
        val alpha0 = "#00${hues[1]}"
        val alpha255 = "#ff${hues[1]}"
        colors[0] = Color.parseColor(alpha0)
        colors[1] = Color.parseColor(alpha255)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
        holder.getViewOrNull<View>(R.id.gradient)?.apply {
            show()
            background = gradientDrawable
        }
    }

    /**
     * Sets realCount from the data list and colours the header from the first entry, since
     * onPageSelected covers only later page changes.
     */
    private fun bindFirstBanner(holder: BaseViewHolder, count: Int, subject: Subject) {
        val data = bannerAdapter?.getDataList() ?: return
        if (data.isEmpty()) return
        bannerAdapter?.realCount = data.size
        updateBackgroundColor(holder, data[0], count, subject)
    }

    /**
     * Picks the dark or light average hue of the banner image; an empty hue falls back to the
     * bg_01 colour with the flag false, otherwise the parsed hue is used, the gradient is shown
     * and the flag is true.
     */
    fun updateBackgroundColor(
        helper: BaseViewHolder,
        data: BannerData?,
        bannerCount: Int,
        subject: Subject
    ) {
        lastBannerData = data
        val adapter = adapter as? TrendingAdapter
        // Without a TrendingAdapter there is no header callback to colour, and a null banner
        // leaves the header unchanged.
        if (adapter == null || data == null) return

        try {
            // A banner with no image leaves the header colour as it was.
            data.image?.let {
                var isAverageHueLightEmpty = false
                val color = if (DarkModeUtils.isDarkModeEnabled()) {
                    if (TextUtils.isEmpty(it.averageHueDark)) {
                        ContextCompat.getColor(context, com.tn.lib.widget.R.color.bg_01)
                    } else {
                        isAverageHueLightEmpty = true
                        val parsedColor = Color.parseColor(it.averageHueDark)
                        applyGradient(helper, it.averageHueDark ?: "")
                        parsedColor
                    }
                } else {
                    if (TextUtils.isEmpty(it.averageHueLight)) {
                        ContextCompat.getColor(context, com.tn.lib.widget.R.color.bg_01)
                    } else {
                        isAverageHueLightEmpty = true
                        val parsedColor = Color.parseColor(it.averageHueLight)
                        applyGradient(helper, it.averageHueLight ?: "")
                        parsedColor
                    }
                }

                adapter.headerCallback?.setBackground(color, isAverageHueLightEmpty)
            }
        } catch (e: Exception) {
            LogHub.error("OpBannerProvider", e.message ?: "", e)
            adapter.headerCallback?.setBackground(Color.WHITE, false)
        }
    }

    /**
     * Acts on the Banner in the last bound holder: stop() when paused, start() otherwise.
     */
    fun setPlaybackPaused(isPaused: Boolean) {
        val itemHolder = viewHolder ?: return
        val banner = itemHolder.getViewOrNull<Banner<BannerData, MultiBannerAdapter>>(R.id.banner)
        banner?.run {
            if (isPaused) {
                stop()
            } else {
                start()
            }
        }
    }

    /**
     * Appends the ops parameter with the BANNER value to the deep link and routes only when
     * UriHelper.normalize returns a URI; a banner without a deep link does nothing.
     */
    private fun navigateToDeepLink(data: BannerData) {
        data.deepLink?.let { link ->
            val fullLink = "$link&ops=${OpsItemType.BANNER.value}"
            val base = Uri.parse(fullLink)
            UriHelper.normalize(base)?.run {
                ARouter.getInstance().build(this).navigation()
            }
        }
    }


    /**
     * Navigation runs before the click is reported; the position is the one the Banner listener
     * supplies.
     */
    private fun handleBannerClick(subject: Subject, data: BannerData, position: Int) {
        navigateToDeepLink(data)
        TrendingTracker.reportClick(
            topic = subject.opsItemBean?.pageName,
            tag = "opt",
            opsItemType = subject.opsItemBean?.type,
            subjectId = data.subjectId,
            isTrending = data.hasResource,
            deepLink = data.deepLink,
            position = position,
            url = data.image?.url,
            builtIn = data.builtIn,
        )
    }

    override fun getItemViewType(): Int {
        return PostItemType.BANNER.ordinal
    }

    override fun getLayoutId(): Int {
        return R.layout.post_list_item_op_banner
    }

    /**
     * Reuses the preloaded banner view when one exists and has not expired, giving it match-parent
     * width and wrap-content height; otherwise the view is created the normal way.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return if (preload != null && !preload.isExpired && preload.preloadView != null) {
            LogHub.info("MainXMLPreload", "banner")
            val view = preload.preloadView!!
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            BaseViewHolder(view)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
