/*
 * Runs a fragment's view-binding setup in a set order. The binding is inflated in onCreateView,
 * and initView then initData run for each new view. lazyLoadData runs on the first resume only,
 * and page views are logged on every resume. Any network callback and the binding are released
 * when the view is destroyed.
 */
package com.transsion.baseui.fragment

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tn.lib.util.networkinfo.NetworkUtil
import com.tn.lib.util.networkinfo.OnNetworkStatusChangedListener
import com.transsion.baselib.report.LogViewConfig
import com.transsion.baselib.report.ReportManager

/**
 * Base of the view-binding fragments: inflates [getViewBinding], then calls [initView] and [initData];
 * [lazyLoadData] runs once, when the fragment first resumes. A page that names a [LogViewConfig]
 * reports its views.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView, so code running outside the view's
     * lifetime must null-check it.
     */
    @JvmField
    var mViewBinding: VB? = null
    /**
     * Built on first read, so newLogViewConfig runs once per fragment instance, not once per view.
     */
    val logViewConfig: LogViewConfig? by lazy { newLogViewConfig() }
    /**
     * Not reset in onDestroyView, so a view recreated from the back stack does not reload.
     */
    private var loaded = false
    private var netCallback: ConnectivityManager.NetworkCallback? = null

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun initData(view: View, savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    fun getMViewBinding(): VB? = mViewBinding

    open fun newLogViewConfig(): LogViewConfig? = null

    open fun startLoading() {}

    open fun hideLoading() {}

    open fun logResume() {
        logViewConfig?.let { ReportManager.trackEvent(it.pageName, "page_view", it.params) }
    }

    open fun logPause() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getViewBinding(inflater).also { mViewBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        logResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onPause() {
        super.onPause()
        logPause()
    }

    /** Tells [listener] of network changes while the view exists. */
    fun setNetListener(listener: OnNetworkStatusChangedListener) {
        // Unregisters any earlier callback first, so at most one stays registered.
        netCallback?.let { NetworkUtil.unregister(it) }
        netCallback = NetworkUtil.register(listener)
    }

    override fun onDestroyView() {
        netCallback?.let { NetworkUtil.unregister(it) }
        netCallback = null
        // Dropping the binding lets the old view tree be collected while the fragment itself lives
        // on, for example in the back stack.
        mViewBinding = null
        super.onDestroyView()
    }
}
