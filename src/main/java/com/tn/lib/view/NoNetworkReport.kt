package com.tn.lib.view

import com.transsion.baselib.report.ReportManager

/** Reports what users do with the "no network" notice of a page. */
object NoNetworkReport {
    fun onShow(pageName: String) = ReportManager.trackEvent(pageName, "no_network_show", emptyMap())

    fun onRetry(pageName: String) = ReportManager.trackEvent(pageName, "no_network_retry", emptyMap())

    fun onGoSetting(pageName: String) = ReportManager.trackEvent(pageName, "no_network_setting", emptyMap())
}
