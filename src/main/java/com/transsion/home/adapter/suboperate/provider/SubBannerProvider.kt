/*
 * Binds a banner row of operation items to a ViewPager2 with a dot indicator and optional timed
 * auto-advance. Each bind registers a page callback; every selected page moves the indicator and
 * reschedules one delayed Runnable on the main-looper handler. That Runnable moves the pager one
 * page forward, which selects a page and so schedules the next run. The view and lifecycle hooks
 * cancel or restart that single pending run.
 */
package com.transsion.home.adapter.suboperate.provider

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.banner.banner.indicator.CircleIndicator
import com.transsion.home.R
import com.transsion.home.adapter.suboperate.adapter.OperateBannerAdapter
import com.transsion.home.fragment.tab.SubTabFragment
import com.transsion.home.view.NestedScrollableHost
import com.transsion.moviedetailapi.bean.OperateItem
import com.transsion.moviedetailapi.bean.PostItemType

/**
 * description : 子分类-轮播数据provider
 */
class SubBannerProvider(val viewType: Int, val fragment: SubTabFragment) :
    BaseItemProvider<OperateItem>(), DefaultLifecycleObserver {

    private lateinit var viewPager2: ViewPager2
    private lateinit var circleIndicator: CircleIndicator
    /**
     * Kept across binds, so a rebind returns to the last selected page instead of the middle
     * start.
     */
    private var currentPosition = -1
    /**
     * Delay in milliseconds; a bind with no valid positive interval keeps the value already here.
     */
    private var interval = 5000L
    private var handler: Handler? = null
    private var autoPlay = false
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // Advances to the next page while the fragment is visible, otherwise retries later
    private val autoPlayTask = Runnable {
        if (fragment.isVisible) {
            // Setting currentItem fires onPageSelected, which posts the next run, so the loop
            // continues without reposting here.
            viewPager2.currentItem = (viewPager2.currentItem + 1) % viewPager2.adapter!!.itemCount
        } else if (fragment.isAdded) {
            // Once the fragment is no longer added, nothing reposts and the loop stops.
            scheduleAutoPlay()
        }
    }

    override fun convert(helper: BaseViewHolder, item: OperateItem) {
        // The previous bind's callback goes, so stale ones do not pile up on a rebound pager.
        pageChangeCallback?.let { viewPager2.unregisterOnPageChangeCallback(it) }
        autoPlay = item.banner?.autoPlay == true
        viewPager2 = helper.itemView.findViewById(R.id.sub_operation_view_pager)
        helper.itemView.findViewById<NestedScrollableHost>(R.id.sub_operation_view_scroll_helper)
            .interceptAllEvent(true)
        circleIndicator = helper.itemView.findViewById(R.id.sub_operation_view_pager_indicator)

        val allBanner = item.banner?.banners ?: mutableListOf()
        viewPager2.adapter = OperateBannerAdapter(
            allBanner,
            viewType, item, fragment.getTabCode()
        )
        // Returning here, before anything is scheduled, also keeps the modulo and division below
        // from using a zero size.
        if (allBanner.isEmpty())
            return

        // Cancels any run pending on the old handler before it is replaced and can no longer be
        // reached.
        handler?.removeCallbacks(autoPlayTask)
        handler = Handler(Looper.getMainLooper())

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                scheduleAutoPlay()
                currentPosition = position
                // Maps the pager position onto a dot, e.g. position 10 with 4 banners selects dot
                // 2.
                circleIndicator.onPageSelected(position % allBanner.size)
            }
        }.also { viewPager2.registerOnPageChangeCallback(it) }

        circleIndicator.indicatorConfig.apply {
            selectedIndicatorColor = Color.WHITE
            normalIndicatorColor = Color.parseColor("#747474")
            selectedIndicatorWidth = SizeUtils.dp2px(4f)
            selectedIndicatorHeight = SizeUtils.dp2px(4f)
            indicatorSize = allBanner.size
        }
        circleIndicator.onPageSelected(0)
        // A value of "5" gives 5000 ms; null, non-numeric, "0" or negative text leaves the
        // interval as it was.
        interval = (item.banner?.interval?.toIntOrNull()?.times(1000L) ?: 0L).takeIf { it > 0 }
            ?: interval
        val initPos =
            if (currentPosition < 0) Int.MAX_VALUE / 2 / allBanner.size * allBanner.size else currentPosition
        viewPager2.setCurrentItem(initPos, false)
    }

    override val layoutId: Int
        get() = R.layout.item_sub_operation_banner

    override val itemViewType: Int
        get() = PostItemType.BANNER.ordinal

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        scheduleAutoPlay()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        handler?.removeCallbacks(autoPlayTask)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        scheduleAutoPlay()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        handler?.removeCallbacks(autoPlayTask)
    }

    private fun scheduleAutoPlay() {
        if (!autoPlay) return
        // Removing first keeps at most one run pending; before the first non-empty bind the
        // handler is null and this does nothing.
        handler?.removeCallbacks(autoPlayTask)
        handler?.postDelayed(autoPlayTask, interval)
    }
}
