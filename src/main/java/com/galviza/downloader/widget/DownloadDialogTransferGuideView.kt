/*
 * Shows a transfer guide overlay that hides itself when the user taps close or when a countdown of
 * 15 finishes, filling a progress bar as it counts. startCountdown creates a main-thread scope and
 * keeps it in countdownScope, so that the close click and detaching from the window can cancel it.
 * The callback set through setCloseCallback runs on both ways out, so it must be set before either
 * can happen.
 */
package com.galviza.downloader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.transsion.baseui.util.startCountdown
import com.galviza.downloader.R

import databinding.TransferGuideBinding
import viewutils.ViewVisibilityUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class DownloadDialogTransferGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: TransferGuideBinding

    private var closeCallback: (() -> Unit)? = null

    private var countdownScope: CoroutineScope? = null

    init {
        inflate(context, R.layout.layout_download_dialog_transfer_guide, this)
        binding = TransferGuideBinding.bind(this)
        initViews()
    }

    private fun initViews() {
        binding.close.setOnClickListener(this::onCloseClick)
        // Matches the 15 passed to startCountdown, so the bar is full exactly when onFinish runs.
        binding.timeProgress.max = 15
    }

    fun setCloseCallback(callback: () -> Unit) {
        closeCallback = callback
    }

    fun startCountdown() {
        // 15 秒倒计时，结束后关闭引导
        startCountdown(15, CoroutineScope(Dispatchers.Main).also { countdownScope = it }, onUpdate = {
            binding.timeProgress.progress = it
        }, onFinish = {
            binding.timeProgress.progress = 15
            closeCallback?.invoke()
            ViewVisibilityUtils.hide(this)
        })
    }

    /**
     * Cancelling here stops the countdown from updating the bar or invoking closeCallback once the
     * view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownScope?.cancel()
    }

    private fun onCloseClick(view: View) {
        // Cancelling first keeps onFinish from invoking closeCallback a second time later.
        countdownScope?.cancel()
        closeCallback?.invoke()
        ViewVisibilityUtils.hide(this)
    }

    companion object {}
}
