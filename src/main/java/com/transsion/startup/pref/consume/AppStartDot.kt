/*
 * Holds a process-wide MMKV store named consume_mmkv, a list of state entities and a lazily built
 * KeepAliveHelper; only the consume-report switch is written here.
 */
package com.transsion.startup.pref.consume

import com.tencent.mmkv.MMKV
import keepalive.KeepAliveHelper

object AppStartDot {
    private val store: MMKV = MMKV.mmkvWithID("consume_mmkv")

    private val stateEntities = mutableListOf<AppStartDotStateEntity>()

    fun setOpenConsumeReport(isOpen: Boolean) {
        store.putBoolean("is_open_consume_report", isOpen)
    }


    private val keepAliveHelper by lazy {
        KeepAliveHelper()
    }
}
