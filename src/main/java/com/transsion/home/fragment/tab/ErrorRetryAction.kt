/*
 * Retry callback for the no-network view: hides that view, asks the trending fragment to reload
 * its data, then shows the fragment's loading view.
 */
package com.transsion.home.fragment.tab

import com.tn.lib.view.LoadingViewHelper
import com.tn.lib.view.NoNetworkBigView
import viewutils.ViewVisibilityUtils

class ErrorRetryAction(
    private val view: NoNetworkBigView,
    private val fragment: TrendingFragment,
) : () -> Unit {
    override fun invoke() {
        ViewVisibilityUtils.gone(view)
        fragment.loadData()
        LoadingViewHelper.show(fragment.loadingView)
    }
}
