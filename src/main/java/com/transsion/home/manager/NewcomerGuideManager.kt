/*
 * Shows a newcomer guide that highlights a list item's download button under a full-screen
 * overlay. Each bound view holder reports through onViewHolderShow; the first one whose button is
 * visible claims guideTaskRunning and posts addGuideView. addGuideView checks that the button is
 * laid out and fully on screen, then shows step 1 and stores a done flag in MMKV. showGuide adds
 * one NewcomerGuideView per step to the activity's content frame, and each click removes it and
 * either moves to the next stored target or ends the run. One lazily built instance is shared
 * through getInstance, and its state is plain fields with no locking.
 */
package com.transsion.home.manager

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.baselib.report.launch.RoomAppMMKV
import com.transsion.baseui.widget.NewcomerGuideView
import com.transsion.home.R
import logging.LogHub
import viewutils.ViewVisibilityUtils

/**
 * 新人引导管理。
 */
class NewcomerGuideManager {

    companion object {
        private const val STEP_1 = 1
        private const val STEP_2 = 2
        private const val STEP_3 = 3
        /**
         * Kotlin's lazy initializes under a lock by default, so getInstance always returns the
         * same instance.
         */
        private val lazyInstance = lazy { NewcomerGuideManager() }

        const val guideThreshold = 8

        fun getInstance(): NewcomerGuideManager {
            return lazyInstance.value
        }
    }

    /**
     * 是否跳过所有的item继续显示
     */
    var skipViewHolders = false

    /**
     * 新人引导是否已经显示
     * true: 已展示过，不在处理后续的展示
     * false: 未展示
     */
    var guideShown = true

    /**
     * 引导正在执行中
     */
    private var guideTaskRunning = false

    /**
     * 第一步引导点击后要高亮的视图（第二步引导）
     */
    private var step1TargetView: View? = null

    /**
     * 第二步引导点击后要高亮的视图（第三步引导）
     */
    private var step2TargetView: View? = null

    /**
     * 日志打印Tag
     */
    private val logTag = "NewcomerGuide"

    /**
     * Computed once, when the instance is built: the screen height minus the status bar, used as
     * the bottom limit in addGuideView.
     */
    private val screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight()

    /**
     * 新增新人引导
     */
    fun onViewHolderShow(helper: BaseViewHolder, position: Int) {
        // 已经展示过，不需要在处理后续的视图
        if (skipViewHolders) {
            LogHub.log(logTag, "onViewHolderShow, skip, position = $position")
            return
        }
        // guideShown starts true and this class never sets it to false, so no guide is shown until
        // a caller clears it.
        if (guideShown) {
            LogHub.log(logTag, "onViewHolderShow, guide has shown~，  position = $position ")
            return
        }

        if (guideTaskRunning) {
            LogHub.log(logTag, "onViewHolderShow, task is running~，  position = $position ")
            return
        }

        // 获取下载按钮
        val view = helper.getViewOrNull<View>(R.id.ll_download) ?: return
        // A hidden button returns before guideTaskRunning is set, so a later holder can still
        // start the guide.
        val visible = ViewVisibilityUtils.isVisible(view)
        if (!visible) {
            // 如果视图不可见，则不能展示引导
            return
        }

        // 正在进行引导展示，避免重复任务
        guideTaskRunning = true
        // guideTaskRunning is already true here, so other holders return early until the guide
        // ends or is skipped. Posting lets the view finish layout before its size and
        // position are read.
        view.post {
            LogHub.log(logTag, "addGuideView~~, position = $position")
            addGuideView(view)
        }
    }

    /**
     * 添加遮罩视图到界面上
     *
     * @param view 将要高亮的view
     */
    private fun addGuideView(view: View) {
        // A zero width means the view has not been laid out yet; clearing the flag lets another
        // holder try again.
        if (view.measuredWidth == 0) {
            LogHub.log(logTag, "addGuideView~~, measuredWidth is 0~")
            guideTaskRunning = false
            return
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Example: with a 2400px screen and an 80px status bar the limit is 2320; a button at
        // y=2280 that is 60px tall ends at 2340, so the guide is skipped and the flag cleared.
        if (location[1] + view.height > screenHeight) {
            LogHub.log(
                logTag,
                "addGuideView~~, beyond the screen~, screenHeight = $screenHeight, y= ${location[1]}, height = ${view.height}"
            )
            guideTaskRunning = false
            return
        }

        LogHub.log(
            logTag,
            "addGuideView~~ , screenHeight = $screenHeight, y= ${location[1]}, height = ${view.height}"
        )
        // After this, later holders stop at the guideShown check even once guideTaskRunning
        // clears; the MMKV write below keeps the same fact across launches.
        guideShown = true
        skipViewHolders = false
        showGuide(view, STEP_1)
        // 引导已展示
        RoomAppMMKV.getMmkv().putBoolean("key_newcomer_guide", true)
    }

    private fun showGuide(view: View, step: Int) {
        // The view's context must be an Activity, or this cast throws; adding to its content
        // FrameLayout makes the overlay cover the whole window.
        val frameLayout =
            (view.context as Activity).findViewById<FrameLayout>(android.R.id.content)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val guideView = NewcomerGuideView(view.context)
        // Only step 3 gets an offset, 4dp converted to pixels (12px at density 3); step 2 passes
        // 0.
        val tipOffset = if (step == STEP_3) SizeUtils.dp2px(4f) else 0
        frameLayout.addView(guideView, layoutParams)

        // Step 1 sets its target 200 ms after the overlay is added, while later steps set it at
        // once; the tips text is set at once in every step.
        if (step == STEP_1) {
            // 第一步延时 200ms 再设置高亮目标
            frameLayout.postDelayed({
                applyTargetView(guideView, view, step)
            }, 200)
        } else {
            guideView.setTargetView(view, step, 3, tipOffset)
        }
        //设置引导
        when (step) {
            STEP_1 -> {
                guideView.setTipsText(R.string.newcomer_guide_tips_step_1)
            }

            STEP_2 -> guideView.setTipsText(R.string.newcomer_guide_tips_step_2)

            STEP_3 -> guideView.setTipsText(R.string.newcomer_guide_tips_step_3)
        }


        // A click moves on only if the next step's target view is non-null, else the guide ends;
        // this overlay is removed either way.
        guideView.setOnClickListener { v ->
            when (step) {
                STEP_1 -> {
                    step1TargetView?.let {
                        showGuide(it, STEP_2)
                    } ?: run { guideTaskRunning = false }
                }

                STEP_2 -> {
                    step2TargetView?.let {
                        showGuide(it, STEP_3)
                    } ?: run { guideTaskRunning = false }
                    // The stored step-2 target is dropped once step 2 is clicked, whether or not
                    // step 3 follows.
                    step1TargetView = null
                }

                STEP_3 -> {
                    // 引导流程结束
                    guideTaskRunning = false
                    step2TargetView = null
                }
            }

            // This runs after any next overlay has been added, so the new step is in place before
            // the old overlay is removed.
            frameLayout.removeView(guideView)
        }
    }

    private fun applyTargetView(guideView: NewcomerGuideView, view: View, step: Int) {
        guideView.setTargetView(view, step, 3)
    }
}
