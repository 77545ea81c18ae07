package com.transsion.baseui.activity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.tn.lib.util.networkinfo.NetworkUtil
import com.tn.lib.util.networkinfo.OnNetworkStatusChangedListener
import databinding.ActivityBaseNewBinding

/**
 * Base of the pages that set up in steps ([initExtra], [setView], [initView], [initListener], [initViewModel],
 * [initPage]) and show one of three states: loading, error (its retry calls [retryLoadData]) and content.
 * With [needLoadingView] the first load goes through [retryLoadData]; the first [showContentView] runs
 * [initContent]. With [isMonitorNetworkState] a page in its error state retries when the network returns.
 */
abstract class BaseNewActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewBinding: VB
    private lateinit var baseBinding: ActivityBaseNewBinding
    private var contentInitialized = false
    private var netCallback: ConnectivityManager.NetworkCallback? = null

    abstract fun getViewBinding(): VB

    open fun getPageName(): String = ""

    open fun getTitleText(): String = ""

    open fun isNeedTitleBar(): Boolean = false

    /** Whether the page may close with a swipe from the edge; this host has no such gesture. */
    open fun isSupportSwipeBack(): Boolean = false

    open fun isTranslucent(): Boolean = false

    open fun isStatusDark(): Boolean = true

    open fun isChangeStatusBar(): Boolean = true

    /** The status bar's colour for a page that is not translucent. */
    open fun statusColor(): Int = android.R.color.transparent

    open fun isMonitorNetworkState(): Boolean = false

    open fun needLoadingView(): Boolean = true

    open fun initExtra() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initViewModel() {}

    open fun initData() {}

    open fun initPage() = initData()

    /** Loads the page's data; by default there is none to wait for, so the content shows. */
    open fun loadData() = showContentView()

    open fun retryLoadData() {}

    /** Runs once, when the content first shows. */
    open fun initContent() {}

    open fun setView() {
        baseBinding.titleBar.root.visibility = if (isNeedTitleBar()) View.VISIBLE else View.GONE
        baseBinding.titleBar.titleText.text = getTitleText()
        baseBinding.titleBar.backView.setOnClickListener { finish() }
        baseBinding.btnStateRetry.setOnClickListener { retryLoadData() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = getViewBinding()
        baseBinding = ActivityBaseNewBinding.inflate(layoutInflater)
        baseBinding.contentView.addView(mViewBinding.root, 0)
        setContentView(baseBinding.root)
        applyStatusBar(isTranslucent(), if (isChangeStatusBar()) isStatusDark() else null)
        if (isChangeStatusBar() && !isTranslucent()) window.statusBarColor = ContextCompat.getColor(this, statusColor())
        initExtra()
        setView()
        initView()
        initListener()
        initViewModel()
        initPage()
        if (needLoadingView()) retryLoadData()
        if (isMonitorNetworkState()) monitorNetwork()
    }

    fun showLoading() = showState(loading = true, error = false)

    fun showError() = showState(loading = false, error = true)

    fun showContentView() {
        showState(loading = false, error = false)
        if (!contentInitialized) {
            contentInitialized = true
            initContent()
        }
    }

    private fun showState(loading: Boolean, error: Boolean) {
        baseBinding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        baseBinding.stateErrorView.visibility = if (error) View.VISIBLE else View.GONE
        mViewBinding.root.visibility = if (loading || error) View.INVISIBLE else View.VISIBLE
    }

    private fun monitorNetwork() {
        netCallback = NetworkUtil.register(object : OnNetworkStatusChangedListener {
            override fun onDisconnected() {}

            override fun onConnected(network: Network, networkCapabilities: NetworkCapabilities) {
                runOnUiThread { if (baseBinding.stateErrorView.visibility == View.VISIBLE) retryLoadData() }
            }
        })
    }

    override fun onDestroy() {
        netCallback?.let { NetworkUtil.unregister(it) }
        super.onDestroy()
    }
}
