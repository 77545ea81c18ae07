/*
 * Retry action for the no-network view, which hides the view once a connection exists and then
 * shows the fragment's content.
 */
package com.galviza.downloader.fragment

import com.tn.lib.util.networkinfo.NetworkUtil
import com.tn.lib.view.NoNetworkSmallView
import com.tn.lib.view.ViewUtils
import viewutils.ViewVisibilityUtils

private class NoNetworkRetryAction(
    private val view: NoNetworkSmallView,
    private val fragment: DownloadPanelFragment
) : Function0<Unit> {

    override operator fun invoke() {
        if (NetworkUtil.isConnected()) {
            ViewVisibilityUtils.gone(view)
        }
        // Content is shown even while still offline, so both views can be visible at the same
        // time.
        ViewUtils.show(fragment.contentLayout)
    }
    
}
