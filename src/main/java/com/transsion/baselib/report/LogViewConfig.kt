package com.transsion.baselib.report

/** Page-view reporting settings of one page, named by [pageName], with the [params] sent with its reports. */
class LogViewConfig(val pageName: String) {
    val params = HashMap<String, String>()
}
