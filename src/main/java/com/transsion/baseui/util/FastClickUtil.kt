package com.transsion.baseui.util

import android.os.SystemClock

object FastClickUtil {
    private var lastId = 0
    private var lastTime = 0L

    /** True when view [id] was already clicked less than [intervalMs] ago. */
    fun isFastClick(id: Int, intervalMs: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = id == lastId && now - lastTime in 0 until intervalMs
        lastId = id
        lastTime = now
        return fast
    }
}
