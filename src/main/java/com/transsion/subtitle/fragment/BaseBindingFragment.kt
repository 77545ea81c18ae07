package com.transsion.subtitle.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.transsion.baseui.fragment.BaseFragment
import com.transsion.subtitle.viewmodel.SubtitleViewModel
import viewutils.ViewVisibilityUtils

/** Base of the subtitle dialog's pages; the dialog's state is the activity-scoped [SubtitleViewModel]. */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment<VB>() {
    private val subtitleViewModel: SubtitleViewModel by activityViewModels()

    val logTag: String get() = javaClass.simpleName

    override fun initData(view: View, savedInstanceState: Bundle?) {}

    fun viewModel(): SubtitleViewModel? = if (isAdded) subtitleViewModel else null

    fun isPadScreen(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    private fun dialog(): DialogFragment? = parentFragment as? DialogFragment

    /**
     * When the page fills its window (it is not inside the dialog), the title moves below the status bar;
     * inside the dialog the title line and list keep their places.
     */
    fun adjustContentInsetByFillWin(titleLine: View, title: View, list: View?) {
        if (dialog() == null) ViewVisibilityUtils.adjustRoot(title)
    }

    /** The drag handle belongs to the subtitle dialog; a page outside one has none to set up. */
    @Suppress("UNUSED_PARAMETER")
    fun initDialogDragHandle(tag: String) {}

    /** Closes the subtitle dialog, or this page when it stands alone. */
    fun closeDialog() {
        dialog()?.dismissAllowingStateLoss() ?: parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
