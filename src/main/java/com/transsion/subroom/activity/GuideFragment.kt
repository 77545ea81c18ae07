/*
 * Shows one page of a two-step guide, where a step index passed in the arguments picks the image,
 * title, description and whether the transparent background is visible. newInstance stores the
 * step in the argument bundle, onCreate reads it back before the view is built, and initView uses
 * it. A no-network layout is shown if the device is offline when the view is set up, and the
 * listener registered in initData then toggles it. The settings button opens system settings and
 * reports the click.
 */
package com.transsion.subroom.activity

import android.content.Intent
import android.content.res.Resources
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.tn.lib.util.networkinfo.NetworkUtil
import com.tn.lib.util.networkinfo.OnNetworkStatusChangedListener
import com.transsion.baselib.report.ReportManager
import com.transsion.baseui.R as BaseUiR
import com.transsion.baseui.fragment.BaseFragment
import com.transsion.subroom.R
import com.transsion.subroom.guide.GuideStepEnum
import viewutils.ViewVisibilityUtils
import logging.LogHub
import databinding.FragmentGuideBinding

class GuideFragment : BaseFragment<FragmentGuideBinding>(){
    private var guideStep: Int = 0
    companion object {
        fun newInstance(guideStep: Int): GuideFragment {
            return GuideFragment().apply {
                arguments = bundleOf(
                    "guide_step" to guideStep)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the "guide_step" key is missing, the step falls back to 0.
            guideStep = it.getInt("guide_step", 0)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(inflater)
    }

    override fun lazyLoadData() {

    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        setNetListener(object : OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                // The binding is read when the callback fires and null-checked, so a callback that
                // arrives while there is no binding does nothing.
                val emptyLayout = mViewBinding?.llNoNetwork
                emptyLayout?.let { ViewVisibilityUtils.visible(it) }
            }

            override fun onConnected(network: Network, networkCapabilities: NetworkCapabilities) {
                val emptyLayout = mViewBinding?.llNoNetwork
                emptyLayout?.let { ViewVisibilityUtils.gone(it) }
            }
        })
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        ViewVisibilityUtils.adjustRoot(view)
        mViewBinding?.let {
            // The height in dp is heightPixels divided by density, read from the system metrics.
            // For example, 1200 px at density 2.0 is 600 dp, which is below 640, so the image is
            // set to 288 dp. 1280 px at 2.0 is exactly 640 dp, so the image keeps its layout
            // height.
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            // shorter screens get a smaller guide image
            if (displayMetrics.heightPixels/ displayMetrics.density < 640) {
                val layoutParams = it.ivGuide.layoutParams
                layoutParams.height = SizeUtils.dp2px(288f)
                it.ivGuide.layoutParams = layoutParams
            }
            LogHub.log("GuideFragment", "width=${displayMetrics.widthPixels} height=${displayMetrics.heightPixels} density=${displayMetrics.density}")
            // Any step value other than GUIDE_STEP_1's ordinal falls through to the second page's
            // content.
            if (guideStep == GuideStepEnum.GUIDE_STEP_1.ordinal) {
                it.ivGuide.setImageResource(BaseUiR.mipmap.ic_guide1)
                ViewVisibilityUtils.visible(it.bgTransparent)
                it.tvTitle.text = getString(R.string.guide_title1)
                it.tvDesc.text = getString(R.string.guide_desc1)
            } else {
                it.ivGuide.setImageResource(BaseUiR.mipmap.ic_guide2)
                ViewVisibilityUtils.gone(it.bgTransparent)
                it.tvTitle.text = getString(R.string.guide_title2)
                it.tvDesc.text = getString(R.string.guide_desc2)
            }
            val emptyLayout = it.llNoNetwork
            it.btnSetting.setOnClickListener{view->
                openSettings(view)
            }
            // This covers being offline before any listener callback has arrived. Later changes in
            // either direction are handled by the listener set up in initData.
            if (!NetworkUtil.isConnected()) ViewVisibilityUtils.visible(emptyLayout)
        }
    }

    fun openSettings(view: View){
        // Starts the system settings screen first, then records a "guide" click event with
        // module_name set to "setting".
        startActivity(Intent(Settings.ACTION_SETTINGS))
        ReportManager.trackEvent("guide", "click", mapOf("module_name" to "setting"))
    }
}
