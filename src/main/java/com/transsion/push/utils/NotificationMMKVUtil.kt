/*
 * Lazily opens one MMKV store with ID "notification" and shares it.
 */
package com.transsion.push.utils

import com.tencent.mmkv.MMKV

object NotificationMMKVUtil {
    private val mmkv: Lazy<MMKV> = lazy { MMKV.mmkvWithID("notification") }

    fun getMmkv(): MMKV {
        return mmkv.value
    }
}
