package com.transsion.baselib.report

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the live activities that pages registered by type (for example 3, the video detail page). */
object RoomActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val tracked = mutableMapOf<Activity, Int>()

    fun trackActivity(type: Int, activity: Activity) {
        tracked[activity] = type
    }

    override fun onActivityDestroyed(activity: Activity) {
        tracked.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
