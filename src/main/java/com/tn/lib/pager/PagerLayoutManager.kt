/*
 * Turns a vertical RecyclerView into a one-item-per-page pager. A snap helper settles each scroll
 * on a single item, and the sign of the last scroll step gives the direction. Page events go to
 * the listener when scrolling stops or children attach and detach, and both hooks are installed
 * when the manager attaches to a RecyclerView.
 */
package com.tn.lib.pager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import pager.SimplePagerChangeListener

/** A vertical list that moves one full page at a time and tells a [SimplePagerChangeListener] about its pages. */
class PagerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {
    private val snapHelper = PagerSnapHelper()
    private var listener: SimplePagerChangeListener? = null
    private var scrollEnabled = true
    /**
     * Sign of the most recent scroll step: zero or positive counts as moving forward (down the
     * list), negative as moving back.
     */
    private var lastDy = 0

    fun setOnViewPagerListener(listener: SimplePagerChangeListener) {
        this.listener = listener
    }

    /** While false the user can't move to another page. */
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    fun findCurrentView(): View? = snapHelper.findSnapView(this)

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // onInitComplete runs only when the attached child is the sole child, as for the
                // first page laid out.
                if (childCount == 1) listener?.onInitComplete(child)
            }

            override fun onChildViewDetachedFromWindow(child: View) {
                listener?.onPageRelease(lastDy >= 0, getPosition(child), child)
            }
        })
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        lastDy = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val view = findCurrentView() ?: return
        val position = getPosition(view)
        // Both callbacks fire every time scrolling settles, even if the page did not change. With
        // 10 items, position 9 is reported as the last.
        listener?.onEachPageSelected(position, position == itemCount - 1, view)
        listener?.onPageSelected(position, lastDy >= 0, view)
    }
}
