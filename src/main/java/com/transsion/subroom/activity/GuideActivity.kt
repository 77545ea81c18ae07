/*
 * Shows a two-page onboarding guide in a ViewPager2 and tracks the selected page. initView
 * restores currentIndex from saved state and then calls initPager, which builds the fragment list,
 * adapter and page callback. The callback keeps currentIndex, the next-button label, skip
 * visibility and the indicator in step. Next moves from page 0 to page 1 or closes on page 1, and
 * skip always closes; both closing paths play the guide_out exit animation and report a click
 * event.
 */
package com.transsion.subroom.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.transsion.baselib.report.LogViewConfig
import com.transsion.baselib.report.ReportManager
import com.transsion.baselib.utils.DarkModeUtils
import com.transsion.baseui.activity.BaseActivity
import com.transsion.subroom.R
import com.transsion.subroom.guide.GuideStepEnum
import databinding.ActivityGuideBinding
import viewutils.ViewVisibilityUtils

class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    /**
     * Holds 0 or 1. onPageSelected writes it, the next-button listener reads it, and
     * onSaveInstanceState stores it.
     */
    private var currentIndex: Int = 0
    /**
     * The adapter serves items straight from this list, so its size is the page count.
     */
    private val fragments = mutableListOf<GuideFragment>()

    override fun getViewBinding(): ActivityGuideBinding = ActivityGuideBinding.inflate(layoutInflater)

    private fun initPager() {
        // Reuse fragments restored by the fragment manager when available
        val fragment1 = when (val restored = supportFragmentManager.findFragmentByTag(GuideStepEnum.GUIDE_STEP_1.value)) {
            is GuideFragment -> restored
            else -> GuideFragment.newInstance(GuideStepEnum.GUIDE_STEP_1.ordinal)
        }
        val fragment2 = when (val restored = supportFragmentManager.findFragmentByTag(GuideStepEnum.GUIDE_STEP_2.value)) {
            is GuideFragment -> restored
            else -> GuideFragment.newInstance(GuideStepEnum.GUIDE_STEP_2.ordinal)
        }
        // The order of adding fixes the positions: step 1 is at 0 and step 2 is at 1, which the
        // index checks below rely on.
        fragments.add(fragment1)
        fragments.add(fragment2)
        // createFragment returns the stored instances instead of new ones, so a page the adapter
        // asks for again gets the same fragment object.
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mViewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position 0 shows the continue label with skip visible; any other position shows get
            // started and hides skip.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                if (position == 0) {
                    mViewBinding.btnNext.text = getText(com.transsion.room.R.string.continue_)
                    ViewVisibilityUtils.visible(mViewBinding.btnSkip)
                } else {
                    mViewBinding.btnNext.text = getText(R.string.get_started)
                    ViewVisibilityUtils.gone(mViewBinding.btnSkip)
                }
                mViewBinding.indicator.select(position)
            }
        })
    }

    override fun isStatusDark(): Boolean {
        // Dark status-bar content is requested only when the app is not in dark mode.
        return !DarkModeUtils.INSTANCE.isDarkModeEnabled()
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With no saved bundle this falls back to GUIDE_STEP_1's ordinal, 0; any later
        // onPageSelected call overwrites it.
        currentIndex =
            savedInstanceState?.getInt(KEY_CURRENT_INDEX, GuideStepEnum.GUIDE_STEP_1.ordinal)
                ?: GuideStepEnum.GUIDE_STEP_1.ordinal
        initPager()
        mViewBinding.btnNext.setOnClickListener {
            if (currentIndex == 0) {
                // Switches pages without smooth scrolling; onPageSelected then updates
                // currentIndex and the buttons.
                mViewBinding.viewPager.setCurrentItem(1, false)
                ReportManager.trackEvent(
                    "guide",
                    "click",
                    mapOf("module_name" to "continue")
                )
            } else {
                finish()
                // The transition is overridden right after finish so the close uses guide_out,
                // with 0 meaning no enter animation.
                overrideExitAnimation()
                ReportManager.trackEvent(
                    "guide",
                    "click",
                    mapOf("module_name" to "get_started")
                )
            }

        }
        mViewBinding.btnSkip.setOnClickListener {
            finish()
            overrideExitAnimation()
            ReportManager.trackEvent(
                "guide",
                "click",
                mapOf("module_name" to "skip")
            )
        }
    }

    private fun overrideExitAnimation() {
        overridePendingTransition(0, R.anim.guide_out)
    }

    override fun isMonitorNetworkState(): Boolean {
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under KEY_CURRENT_INDEX so initView can read it back after recreation.
        outState.putInt(KEY_CURRENT_INDEX, currentIndex)
    }

    companion object {
        private const val KEY_CURRENT_INDEX = "current_index"
    }

    override fun newLogViewConfig(): LogViewConfig? {
        return LogViewConfig("guide")
    }
}
