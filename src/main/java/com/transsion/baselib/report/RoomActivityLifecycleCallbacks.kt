/*
 * Follows activity lifecycles to keep a type for each activity a page registers, dropping it on
 * destroy. It also counts started activities to tell listeners when the app leaves or returns to
 * the foreground.
 */
package com.transsion.baselib.report

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the live activities that pages registered by type (for example 3, the video detail page). */
object RoomActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val tracked = mutableMapOf<Activity, Int>()
    private val backgroundListeners = mutableListOf<BackgroundStatusListener>()
    /**
     * Counts activities between onStart and onStop: going from 0 to 1 means foreground, and from 1
     * to 0 means background.
     */
    private var startedCount = 0

    /** Told when the app goes to the background (no activity started) or comes back. */
    interface BackgroundStatusListener {
        fun onBackgroundStatusChange(isBackground: Boolean)
    }

    fun addBackgroundStatusListener(listener: BackgroundStatusListener) {
        backgroundListeners += listener
    }

    fun removeBackgroundStatusListener(listener: BackgroundStatusListener) {
        backgroundListeners -= listener
    }

    private fun notifyBackground(isBackground: Boolean) {
        // Iterates over a copy so a listener may remove itself during the callback.
        backgroundListeners.toList().forEach { it.onBackgroundStatusChange(isBackground) }
    }

    fun trackActivity(type: Int, activity: Activity) {
        tracked[activity] = type
    }

    override fun onActivityDestroyed(activity: Activity) {
        tracked.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Post-increment means only the first start from zero reports foreground. A second
        // activity starting while one is already visible does not.
        if (startedCount++ == 0) notifyBackground(false)
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) notifyBackground(true)
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
