/*
 * One shared instance holds the last activity given to init and clears that activity's
 * keep-screen-on flag on release.
 */
package com.transsion.postdetail.helper

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen on while an immersive video page is open. */
class ImmVideoHelper private constructor() {
    private var activity: Activity? = null

    fun init(activity: Activity) {
        this.activity = activity
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun release() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Drops the activity so that the singleton does not keep it alive after the page closes.
        activity = null
    }

    companion object {
        private val helper by lazy { ImmVideoHelper() }

        @JvmStatic
        fun getInstance() = helper
    }
}
