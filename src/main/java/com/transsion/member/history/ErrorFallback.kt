/*
 * Turns a failure into an errored Single typed to the chain's response type.
 */
package com.transsion.member.history

import com.tn.lib.net.bean.BaseDto
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal object ErrorFallback {
    fun <T> toErrorSource(it: Throwable): SingleSource<out BaseDto<T>> {
        return Single.error(it)
    }
}
