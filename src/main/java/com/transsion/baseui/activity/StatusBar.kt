package com.transsion.baseui.activity

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Draws the page under a transparent status bar when [translucent]; dark status-bar icons when [dark], light
 * ones when not, and the icons as they are when null.
 */
@Suppress("DEPRECATION")
internal fun Activity.applyStatusBar(translucent: Boolean, dark: Boolean?) {
    var flags = window.decorView.systemUiVisibility
    if (translucent) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    if (dark != null) {
        flags = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    window.decorView.systemUiVisibility = flags
}
