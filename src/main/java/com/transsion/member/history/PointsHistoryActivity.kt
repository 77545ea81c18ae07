/*
 * Hosts the points history screen: it sets up the title bar, shows the coin balance and places the
 * list fragment in the container. The fragment gets this same PointsHistoryViewModel through
 * activity scope, so each historyData update from a page fetch refreshes both the balance here and
 * the list there.
 */
package com.transsion.member.history

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.transsion.baseui.activity.BaseNewActivity
import com.transsion.member.R
import com.transsion.member.bean.PointsHistoryData
import databinding.ActivityPointsHistoryBinding
import ext.setupRootView

/** Points历史主页面 */
@Route(path = "/member/point_history")
class PointsHistoryActivity : BaseNewActivity<ActivityPointsHistoryBinding>() {

    private val viewModel: PointsHistoryViewModel by viewModels()

    override fun getViewBinding(): ActivityPointsHistoryBinding {
        return ActivityPointsHistoryBinding.inflate(layoutInflater)
    }

    override fun isTranslucent(): Boolean = true

    override fun getPageName(): String = ""

    override fun initView() {
        mViewBinding.titleBar.titleText.text = getString(R.string.points_history_title)
        mViewBinding.titleBar.backView.setOnClickListener { finish() }
        mViewBinding.root.setupRootView()
        showContentView()
    }

    override fun initListener() {}

    override fun initViewModel() {
        // A null response or a null coinBalance shows "0".
        viewModel.historyData.observe(this) { data: PointsHistoryData? ->
            mViewBinding.balanceText.text = data?.coinBalance ?: "0"
        }
    }

    override fun retryLoadData() {}

    override fun needLoadingView(): Boolean = false

    override fun initData() {}

    override fun initContent() {
        super.initContent()
        // replace swaps out any fragment already in the container instead of stacking a second
        // list.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PointsHistoryFragment.createInstance())
            .commitAllowingStateLoss()
    }
}
