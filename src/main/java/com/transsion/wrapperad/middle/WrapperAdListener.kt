package com.transsion.wrapperad.middle

/** Told what became of an ad that was asked for. */
open class WrapperAdListener {
    open fun onRewarded() {}

    open fun onClosed(code: Int) {}
}
