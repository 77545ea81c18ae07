package pager

import android.view.View

/** Hears a [com.tn.lib.pager.PagerLayoutManager]'s pages come and go; each callback does nothing unless overridden. */
open class SimplePagerChangeListener {
    /** The first page was laid out. */
    open fun onInitComplete(view: View?) {}

    /** A page left the screen. */
    open fun onPageRelease(isNext: Boolean, position: Int, itemView: View) {}

    /** The pager came to rest on a page. */
    open fun onPageSelected(position: Int, isNext: Boolean, itemView: View) {}

    /** Like [onPageSelected], also when the page is the one already selected. */
    open fun onEachPageSelected(position: Int, isBottom: Boolean, itemView: View?) {}
}
