/*
 * Fixes the order of a view-binding screen's creation: binding, content view, status bar, log
 * config, then initView. It reports a "show" event on each resume when a subclass supplies a
 * LogViewConfig.
 */
package com.transsion.baseui.activity

import android.os.Bundle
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
        // Passing null leaves the status-bar icons unchanged when the subclass opts out of
        // changing the bar.
        applyStatusBar(isTranslucent(), if (isChangeStatusBar()) isStatusDark() else null)
        logViewConfig = newLogViewConfig()
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens, not only on the first show.
        logViewConfig?.let { ReportManager.trackEvent(it.pageName, "show", emptyMap()) }
    }
}
