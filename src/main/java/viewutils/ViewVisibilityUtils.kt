package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding

object ViewVisibilityUtils {
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun show(view: View) = visible(view)

    /** Hides [view] but keeps its place in the layout. */
    fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Makes [view] fill its parent. */
    fun matchParent(view: View) {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Pads a page's root below the status bar, for pages drawn under a translucent status bar. */
    fun adjustRoot(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }
    }
}
