/*
 * A self-reposting runnable on the main looper drives the polling. register starts it when the map
 * is empty, and each tick reposts only while some listener is still registered. The map keeps each
 * listener's last reported visibility, so a callback fires only on a change.
 */
package com.transsion.wrapperad.util

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Measures how much of each registered listener's view is on screen, every [INTERVAL_MS] on the main
 * thread, and tells the listener when its view crosses its visibility threshold (a percentage of its area).
 */
object MeasureManager {
    private const val INTERVAL_MS = 100L
    private val handler = Handler(Looper.getMainLooper())
    private val states = LinkedHashMap<VisibilityListener, Boolean>()
    private val tick = object : Runnable {
        override fun run() {
            measure()
            if (states.isNotEmpty()) handler.postDelayed(this, INTERVAL_MS)
        }
    }

    interface VisibilityListener {
        fun getVisibilityView(): View?

        fun onVisibilityChanged(isVisible: Boolean)

        fun getVisibilityThreshold(): Double = 50.0
    }

    fun register(listener: VisibilityListener) {
        if (states.isEmpty()) handler.postDelayed(tick, INTERVAL_MS)
        states[listener] = false
    }

    fun unregister(listener: VisibilityListener) {
        states.remove(listener)
    }

    private fun measure() {
        // The keys are copied first so that a callback may unregister listeners. The containsKey
        // check then skips a listener removed earlier in the same pass.
        for (listener in states.keys.toList()) {
            // A 200×100 view showing a 200×60 strip is 60 percent shown, which meets the default
            // 50 threshold, so a listener stored as false is told true.
            val visible = percentShown(listener.getVisibilityView()) >= listener.getVisibilityThreshold()
            if (states.containsKey(listener) && states[listener] != visible) {
                states[listener] = visible
                listener.onVisibilityChanged(visible)
            }
        }
    }

    private fun percentShown(view: View?): Double {
        // A missing, hidden or zero-sized view counts as 0 percent, which also keeps the division
        // below from dividing by zero.
        if (view == null || !view.isShown || view.width == 0 || view.height == 0) return 0.0
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return 0.0
        return rect.width().toDouble() * rect.height() * 100 / (view.width.toDouble() * view.height)
    }
}
