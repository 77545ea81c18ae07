/*
 * Shows the incremental update prompt as a centred, screen-wide bottom sheet that outside touches
 * cannot close. It passes the user's choice to a callback: true for confirm, false for cancel.
 * create sets the callback before the fragment is shown. The callback lives only in a field, so a
 * recreated instance would have none, which is why onCreate dismisses a restored dialog at once.
 */
package com.transsion.version.updatediff

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.transsion.baseui.util.ScreenUtils
import com.transsion.version.diffupdate.R
import databinding.DialogDiffUpdateHintBinding
import dialog.BaseDialogFragment

/**
 * 增量更新 App 弹框。
 */
class DiffUpdateDialog : BaseDialogFragment(R.layout.dialog_diff_update_hint) {

    private var callback: ((Boolean) -> Unit)? = null
    private var binding: DialogDiffUpdateHintBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 重建时直接关闭弹框
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = BottomSheetDialog(context, theme)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.apply {
            setGravity(Gravity.CENTER)
            setDimAmount(0.5f)
            // If the window has no layout params, fresh ones are used, and their width is set to
            // the full screen width.
            val params = attributes ?: WindowManager.LayoutParams()
            params.width = ScreenUtils.getScreenWidth(context)
            setBackgroundDrawable(null)
            attributes = params
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDiffUpdateHintBinding.bind(view)
        // Back press can still cancel the sheet, and that path never invokes the callback.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)

        binding?.btnCancel?.setOnClickListener {
            onCancelClick(it)
        }
        binding?.btnConfirm?.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(v: View) {
        // Dismissal comes before the callback. It allows state loss, so it also works after the
        // host has saved its state.
        dismissAllowingStateLoss()
        callback?.invoke(false)
    }

    private fun onConfirmClick(v: View) {
        dismissAllowingStateLoss()
        callback?.invoke(true)
    }

    fun setCallback(block: (Boolean) -> Unit) {
        callback = block
    }

    companion object {
        fun create(callback: (Boolean) -> Unit): DiffUpdateDialog {
            val dialog = DiffUpdateDialog()
            dialog.setCallback(callback)
            return dialog
        }

    }

}
