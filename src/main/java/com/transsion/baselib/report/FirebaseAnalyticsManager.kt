package com.transsion.baselib.report

/** The analytics events the app sends besides page reports. */
object FirebaseAnalyticsManager {
    fun logPageDuration(pageName: String, durationMs: Long) =
        ReportManager.trackEvent(pageName, "page_duration", mapOf("duration" to durationMs.toString()))
}
