package com.transsion.wrapperad.middle

import com.hisavana.common.bean.TAdErrorCode

/** Told what became of an ad that was asked for. */
open class WrapperAdListener {
    open fun onRewarded() {}

    open fun onClosed(code: Int) {}

    open fun onLoad() {}

    open fun onError(code: TAdErrorCode) {}

    open fun onShow(source: Int) {}

    open fun onShowError(code: TAdErrorCode) {}

    open fun onClicked(source: Int) {}
}
