/*
 * Wraps a plain lambda as a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers built around the same lambda compare equal and can stand in for each
 * other when an observer is looked up or removed.
 */
package com.transsion.player.longvideo.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
