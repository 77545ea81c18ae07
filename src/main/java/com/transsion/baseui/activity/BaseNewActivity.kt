package com.transsion.baseui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the pages that set up in steps: [initView], [initListener], [initViewModel], [initData]; the first
 * [showContentView] runs [initContent].
 */
abstract class BaseNewActivity<VB : ViewBinding> : AppCompatActivity() {
    lateinit var mViewBinding: VB
    private var contentInitialized = false

    abstract fun getViewBinding(): VB

    open fun isTranslucent(): Boolean = false

    open fun isStatusDark(): Boolean = true

    open fun getPageName(): String = ""

    open fun initView() {}

    open fun initListener() {}

    open fun initViewModel() {}

    open fun initData() {}

    open fun retryLoadData() {}

    open fun needLoadingView(): Boolean = true

    /** Runs once, when the content first shows. */
    open fun initContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = getViewBinding()
        setContentView(mViewBinding.root)
        applyStatusBar(isTranslucent(), isStatusDark())
        initView()
        initListener()
        initViewModel()
        initData()
    }

    fun showContentView() {
        mViewBinding.root.visibility = View.VISIBLE
        if (!contentInitialized) {
            contentInitialized = true
            initContent()
        }
    }
}
