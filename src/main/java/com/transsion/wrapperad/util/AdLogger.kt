package com.transsion.wrapperad.util

import logging.LogHub

object AdLogger {
    fun log(msg: String) = LogHub.log("WrapperAd", msg)
}
