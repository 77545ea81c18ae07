package com.transsion.baselib.report

import logging.LogHub

/** The app's event reporter: each event is written to the log under the "Report" tag. */
object ReportManager {
    private const val TAG = "Report"

    fun trackEvent(pageName: String, event: String, params: Map<String, String>) {
        LogHub.log(TAG, "$pageName $event $params")
    }
}
