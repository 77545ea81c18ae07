/*
 * Shows a fixed row of four tappable icons from a list of IconBean in a horizontal RecyclerView
 * that cannot be scrolled. setDatas sets up the layout manager and a spacing decoration, then
 * binds an IconViewAdapter. Tapping an icon opens its deep link through ARouter with an ops
 * parameter appended and records a tracking event that includes the tapped position.
 */
package com.transsion.banner.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.transsion.banner.R
import com.transsion.banner.adapter.IconViewAdapter
import com.transsion.baselib.helper.UriHelper
import com.transsion.moviedetailapi.OpsItemType
import com.transsion.moviedetailapi.bean.IconBean
import decoration.SpaceItemDecoration
import tracker.TrendingTracker

class OpIconView : FrameLayout {

    /**
     * Holds the adapter from the last successful bind; a list that is too short clears the
     * RecyclerView but leaves this field unchanged.
     */
    private var adapter: IconViewAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.op_icon_view, this, true)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun openDeepLink(bean: IconBean) {
        bean.deepLink?.let {
            // The ICON type value is appended as an ops query parameter to the raw link, and no
            // navigation happens if UriHelper returns null.
            val uri = UriHelper.convertUri(Uri.parse(it+"&ops="+OpsItemType.ICON.value))
            if (uri != null) {
                ARouter.getInstance().build(uri).navigation()
            }
        }
    }

    fun setDatas(datas: List<IconBean>) {
        val recyclerView = findViewById<HRecyclerView>(R.id.recycler_view)
        recyclerView?.let { view ->
            val context = view.context
            // Horizontal scrolling is turned off, so the four items stay in place as a fixed row.
            view.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false
            }

            // Repeated setDatas calls would otherwise stack one more decoration each time and
            // widen the spacing.
            if (view.itemDecorationCount < 1) {
                view.addItemDecoration(
                    SpaceItemDecoration(
                        0,
                        SizeUtils.dp2px(4F),
                        0,
                        0
                    )
                )
            }
            // Only the first four icons are shown; fewer than four shows nothing
            if (datas.size < 4) {
                // Clearing the adapter empties the row instead of leaving icons from an earlier
                // call on screen.
                view.adapter = null
                return
            }

            // A list of six beans binds only the first four.
            val adapter = IconViewAdapter(datas.subList(0,4).toMutableList())
            adapter.D0 { adapter, view, position ->
                val bean = datas[position]
                openDeepLink(bean)
                TrendingTracker.track(
                    "Trending",
                    "opt",
                    OpsItemType.ICON.value,
                    null,
                    null,
                    null,
                    null,
                    null,
                    bean.deepLink,
                    position,
                    bean.image?.url
                )
            }
            this.adapter = adapter
            view.adapter = adapter
        }
    }

}
