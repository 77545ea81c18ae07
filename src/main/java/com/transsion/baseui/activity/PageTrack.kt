package com.transsion.baseui.activity

import androidx.fragment.app.Fragment
import com.transsion.baselib.report.ReportManager

/** Page reports of a fragment shown in place of an activity's page. */
fun trackPageResume(fragment: Fragment, message: String) =
    ReportManager.trackEvent(fragment.javaClass.simpleName, "page_resume", mapOf("message" to message))

fun trackPagePause(fragment: Fragment) =
    ReportManager.trackEvent(fragment.javaClass.simpleName, "page_pause", emptyMap())

fun trackPageHidden(fragment: Fragment, hidden: Boolean) =
    ReportManager.trackEvent(fragment.javaClass.simpleName, "page_hidden", mapOf("hidden" to hidden.toString()))
