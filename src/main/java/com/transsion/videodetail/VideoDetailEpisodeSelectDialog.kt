/*
 * Shows a bottom sheet that lists the episodes from the activity-scoped VideoDetailViewModel in a
 * three-column grid. Tapping an episode sends it back to the view model and closes the sheet.
 * onCreateDialog forces the sheet to open fully expanded, onResume pins the window to the bottom,
 * and onViewCreated wires the views and the two LiveData observers. The loading spinner shows
 * until the first episodes emission arrives.
 */
package com.transsion.videodetail

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogEpisodeBinding
import dialog.BaseDialogFragment
import episode.EpisodeListAdapter
import episode.SpaceItemDecoration
import ext.gone
import ext.visible

class VideoDetailEpisodeSelectDialog : BaseDialogFragment(R.layout.dialog_episode) {
    private var binding: DialogEpisodeBinding? = null
    private var layoutManager :GridLayoutManager? = null
    private var adapter :EpisodeListAdapter? = null

    private var lastClickTime : Long = 0

    /**
     * activityViewModels returns the host activity's instance, so the episode picked here reaches
     * every screen that shares that activity's view model.
     */
    private val viewModel by activityViewModels<VideoDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.transsion.user.action.R.style.BottomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), com.transsion.user.action.R.style.BottomDialogTheme).apply {
            behavior.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // a peek height.
                skipCollapsed = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let {
            it.attributes.gravity = Gravity.BOTTOM
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT

            // design_bottom_sheet is the Material sheet container; clearing its background lets
            // the layout's own background show through.
            it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogEpisodeBinding.bind(view)

        binding.closeButton.setOnClickListener(::onCloseClick)

        binding.pbLoading.visible()

        binding.rvEpisodes.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(12f)))

        layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvEpisodes.layoutManager = layoutManager

        adapter = EpisodeListAdapter(true, R.layout.item_video_detail_sel_dialog_episode)
        adapter?.setOnItemClickListener { a, v, i -> onEpisodeClick(a, v, i) }
        binding.rvEpisodes.adapter = adapter

        this.binding = binding

        // The spinner is hidden on every emission, including null, and a null list leaves the
        // adapter unchanged.
        viewModel.episodes.observe(this) {
            binding.pbLoading.gone()
            if (it == null) return@observe

            // With 24 or more episodes (eight full rows of three), the grid gets a fixed 430dp
            // height so it scrolls inside the sheet instead of growing; the cast requires
            // rvEpisodes to sit in a ConstraintLayout.
            if (it.size >= 24) {
                binding.rvEpisodes.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = SizeUtils.dp2px(430f)
                    }
                }
            }
            adapter?.setList(it)
        }

        viewModel.mediaSource.observe(this) {
            // Passes the current media source to the adapter so it can mark the matching episode.
            adapter?.selectSource(it)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onEpisodeClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The first tap always passes because lastClickTime is 0. Later taps pass only when more
        // than 1000 ms have gone by since the last accepted one: an accepted tap at 5000 ms means
        // one at 5800 is ignored and one at 6100 goes through.
        if (lastClickTime == 0L || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis()

            // src is null when the adapter is null, and it is handed to selectEpisode as is.
            val src = adapter?.getItem(position)
            viewModel.selectEpisode(src)

            // The sheet is dismissed even if the fragment state has already been saved.
            dismissAllowingStateLoss()
        }
    }
}
