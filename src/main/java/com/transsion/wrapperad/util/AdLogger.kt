/*
 * Writes ad log lines and errors to LogHub under the tag WrapperAd.
 */
package com.transsion.wrapperad.util

import logging.LogHub

object AdLogger {
    fun log(msg: String) = LogHub.log("WrapperAd", msg)

    fun error(msg: String) = LogHub.e("WrapperAd", msg, true)
}
