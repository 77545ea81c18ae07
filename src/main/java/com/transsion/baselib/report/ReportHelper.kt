package com.transsion.baselib.report

object ReportHelper {
    /** The log tag of the subtitle pages' records. */
    fun getTag(): String = "SubtitleReport"
}
