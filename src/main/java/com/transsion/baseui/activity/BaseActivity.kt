package com.transsion.baseui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.transsion.baselib.report.LogViewConfig
import com.transsion.baselib.report.ReportManager

/** Base of the view-binding screens: inflates [getViewBinding], sets up the status bar, then calls [initView]. */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewBinding: VB
    private var logViewConfig: LogViewConfig? = null

    abstract fun getViewBinding(): VB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun isTranslucent(): Boolean = false

    open fun isChangeStatusBar(): Boolean = true

    open fun isStatusDark(): Boolean = true

    /** Whether the page follows network changes; pages that don't return false. */
    open fun isMonitorNetworkState(): Boolean = true

    open fun newLogViewConfig(): LogViewConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = getViewBinding()
        setContentView(mViewBinding.root)
        if (isChangeStatusBar()) setStatusBar()
        logViewConfig = newLogViewConfig()
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        logViewConfig?.let { ReportManager.trackEvent(it.pageName, "show", emptyMap()) }
    }

    @Suppress("DEPRECATION")
    private fun setStatusBar() {
        var flags = window.decorView.systemUiVisibility
        if (isTranslucent()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        flags = if (isStatusDark()) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }
}
