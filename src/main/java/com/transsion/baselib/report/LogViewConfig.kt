package com.transsion.baselib.report

/** Page-view reporting settings of one page, named by [pageName]. */
class LogViewConfig(val pageName: String)
