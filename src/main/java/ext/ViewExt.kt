package ext

import android.view.View
import viewutils.ViewVisibilityUtils

/** Pads a page's root below a translucent status bar. */
fun View.setupRootView() = ViewVisibilityUtils.adjustRoot(this)

fun View.visible() = ViewVisibilityUtils.visible(this)

fun View.gone() = ViewVisibilityUtils.gone(this)
