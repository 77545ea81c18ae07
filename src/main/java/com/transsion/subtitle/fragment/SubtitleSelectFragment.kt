/*
 * Shows a list of subtitle items in which tapping a downloaded item makes it the selection and
 * closes the dialog, while tapping an item that is not downloaded queues it for download through
 * VideoSubtitleManager. Download results and selections made elsewhere come back through the
 * manager's listener callbacks, which update the rows on the UI thread. The subtitles list,
 * selectedPosition, downloadingPosition and the downloading flag make up the state that taps and
 * callbacks share. newInstance fills the list before the view exists, so initView builds the
 * adapter over loaded items; initData registers the listeners and onDestroy removes them.
 */
package com.transsion.subtitle.fragment

import adapter.SubtitleSelectAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tn.lib.view.layoutmanager.NpaLinearLayoutManager
import com.transsion.baselib.db.download.DownloadBean
import com.transsion.baselib.report.ReportHelper
import com.transsion.subtitle.R
import com.transsion.subtitle.VideoSubtitleManager
import com.transsion.subtitle.helper.SubtitleSearchHelper
import com.transsion.subtitle_download.DownloadListener
import com.transsion.subtitle_download.db.SubtitleDownloadTable
import databinding.SubtitleSelectBinding
import databinding.TitleViewBinding
import listener.ItemSelectListener
import logging.LogHub
import model.SubtitleItem
import toast.ToastHelper

/**
 * 字幕选择页面
 */

class SubtitleSelectFragment : BaseBindingFragment<SubtitleSelectBinding>(), DownloadListener, ItemSelectListener {

    // 列表适配器
    private var adapter: SubtitleSelectAdapter? = null
    /**
     * Index of the selected row, or -1 for none; it is set from the isSelect flags in
     * updateSubtitles and moved by taps, successful downloads and outside selections.
     */
    private var selectedPosition = -1
    /**
     * Row whose download was started by a tap here, or -1; a successful download selects its row
     * only while it still matches this index.
     */
    private var downloadingPosition = -1
    private var isSearchable = true
    private var canDownload = true
    /**
     * updateSubtitles clears and refills this same list instance rather than replacing it.
     */
    private var subtitles = mutableListOf<SubtitleItem>()
    private var onItemSelected: ((SubtitleItem) -> Unit)? = null
    private var onConfirm: (() -> Unit)? = null
    /**
     * True from startDownload until the success or error callback, so that a second tap-started
     * download is refused.
     */
    private var downloading = false
    /**
     * Video info used in log text and to derive the subtitle name for the download page.
     */
    var downloadBean: DownloadBean? = null

    companion object {
        /**
         * State is stored through updateSubtitles before any view exists, and the page name goes
         * into the arguments under KEY_PAGE_NAME.
         */
        fun newInstance(
            subtitles: List<SubtitleItem>,
            canDownload: Boolean,
            isSearchable: Boolean,
            downloadBean: DownloadBean?, // 下载字幕使用
            pageName: String?
        ): SubtitleSelectFragment {
            val subtitleSelectFragment = SubtitleSelectFragment()
            subtitleSelectFragment.updateSubtitles(subtitles, canDownload, isSearchable, downloadBean)
            val bundle = bundleOf(
                "KEY_PAGE_NAME" to pageName
            )
            subtitleSelectFragment.arguments = bundle
            return subtitleSelectFragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 初始化标题
        TitleViewBinding.bind(view).let { titleViewBinding ->
            titleViewBinding.tvTitle.text =
                Utils.getApp().resources.getString(R.string.select_subtitle)
            adjustContentInsetByFillWin(titleViewBinding.vTitleLine, titleViewBinding.tvTitle, mViewBinding?.subtitleList)

            titleViewBinding.btnBack.setOnClickListener {
                onBackClick(it)
            }
        }

        // 初始化列表
        adapter = SubtitleSelectAdapter(false, subtitles)
        // Row taps go to onItemClick with the adapter position.
        adapter?.setOnItemClickListener { quickAdapter, v, position ->
            onItemClick(quickAdapter, v, position)
        }
        mViewBinding?.subtitleList?.let {
            it.layoutManager = NpaLinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // 初始化选项
        if (isPadScreen()) {
            // On pad screens the options icon and the confirm button both get a 6dp top margin;
            // the safe cast leaves the margin unchanged if the params are not ConstraintLayout
            // params.
            mViewBinding?.ivSubtitleOptions?.layoutParams?.let {
                (it as? ConstraintLayout.LayoutParams)?.topMargin = SizeUtils.dp2px(6f)
            }
            mViewBinding?.btnConfirm?.layoutParams?.let {
                (it as? ConstraintLayout.LayoutParams)?.topMargin = SizeUtils.dp2px(6f)
            }

        }
        mViewBinding?.ivSubtitleOptions?.setOnClickListener {
            onOptionsClick(it)
        }

        // 初始化确定按钮
        mViewBinding?.btnConfirm?.setOnClickListener {
            onConfirmClick(it)
        }
        // 初始化下载按钮
        mViewBinding?.btnDownload?.setOnClickListener {
            onDownloadClick(it)
        }
    }

    /**
     * Subscribes to both selection and download callbacks from the shared manager; onDestroy
     * undoes this.
     */
    private fun registerListeners() {
        VideoSubtitleManager.getManager().addSubtitleListener(this)
        VideoSubtitleManager.getManager().addDownloadListener(this)
    }

    private fun onBackClick(view: View) {
        closeDialog()
    }

    /**
     * Tapping the current row does nothing. Tapping a downloaded row moves the selection, runs the
     * callback and closes the dialog. Otherwise a download starts unless one is already running.
     * Example: with selectedPosition 1, tapping downloaded row 3 clears row 1, marks row 3 and
     * sets selectedPosition to 3.
     */
    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.selectedPosition == position) {
            // 当前点选同一项
            return
        }
        val model = subtitles[position]
        // 表示已下载
        if (model.isDownloaded()) {
            // The old row is cleared first so that only one row shows as selected.
            if (this.selectedPosition >= 0) {
                val s = subtitles[this.selectedPosition]
                s.isSelect = false
                quickAdapter.notifyItemChanged(this.selectedPosition)
            }
            // 设置新项为选中
            ToastHelper.show(R.string.subtitle_switch_toast)
            model.isSelect = true
            quickAdapter.notifyItemChanged(position)
            LogHub.i(logTag, "item select, ${model.getSubtitle().lanName}, delayDuration = ${model.getSubtitle().delay}", true)
            onItemSelected?.invoke(model)
            this.selectedPosition = position
            closeDialog()
        } else {
            if (downloading) {
                ToastHelper.show(R.string.subtitle_is_downloading)
                return
            }
            // Remembered so that applySuccess can select this row when its download finishes.
            downloadingPosition = position
            // 需要先下载
            startDownload(position, model)
        }
    }

    private fun onOptionsClick(view: View) {
        // 跳转到选项页面
        viewModel()?.page?.setValue("SUBTITLE_OPTIONS")
    }

    /**
     * The dialog is closed before the confirm callback runs.
     */
    private fun onConfirmClick(view: View) {
        closeDialog()
        onConfirm?.invoke()
    }

    /**
     * The name is stored in the shared view model before the page switches, so it is in place when
     * the download page opens.
     */
    private fun onDownloadClick(view: View) {
        viewModel()?.subtitleName?.setValue(
            SubtitleSearchHelper.getInstance().getSubtitleName(downloadBean)
        )
        viewModel()?.page?.setValue("DOWNLOAD_SUBTITLE")
    }

    fun setOnConfirm(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
    }

    fun setOnItemSelected(onItemSelected: (item: SubtitleItem) -> Unit) {
        this.onItemSelected = onItemSelected
    }

    /**
     * Runs on the UI thread. It finds the row by subtitle id and copies the downloaded state onto
     * it. If the row is already selected it is only redrawn; otherwise it becomes selected only
     * when it is the row tapped for download. Example: selectedPosition 0, downloadingPosition 2,
     * success for row 2 gives row 0 unselected, selectedPosition 2 and downloadingPosition -1.
     */
    private fun applySuccess(dbBean: SubtitleDownloadTable) {
        val dataList = adapter?.data ?: return
        // A result for a subtitle that is not in this list is ignored.
        val matchItem = dataList.firstOrNull { it.getSubtitle().id == dbBean.id } ?: return
        matchItem.updateBySubtitleDownloadTable(dbBean)
        val matchIndex: Int = adapter!!.data.indexOf(matchItem)
        if (selectedPosition == matchIndex) {
            refreshItemStatus(item = matchItem)
            return
        }
        matchItem.isSelect = matchIndex == this.downloadingPosition
        LogHub.i(
            ReportHelper.getTag(),
            "内置字幕点击下载成功，name = ${this.downloadBean?.totalTitleName}, videoResourceId = ${this.downloadBean?.resourceId}, download subtitleName = ${matchItem.getSubtitle().name}, lan = ${matchItem.getSubtitle().lan}" +
                    "~，index:$matchIndex, downloadingPosition:$downloadingPosition"
            , true
        )
        if (matchIndex == downloadingPosition) {
            // isAdded and the bounds check guard the old index before its row is cleared.
            if (isAdded && selectedPosition >= 0 &&
                subtitles.size > selectedPosition
            ) {
                subtitles[selectedPosition].isSelect = false
                adapter?.notifyItemChanged(selectedPosition)
            }
            selectedPosition = downloadingPosition
            //设置下载的字幕
            downloadingPosition = -1
        }

        refreshItemStatus(item = matchItem)
    }

    /**
     * Copies the failed state, such as the status, onto the matching row and redraws it without
     * changing any selection.
     */
    private fun applyFailure(dbBean: SubtitleDownloadTable) {
        val dataList = adapter?.data ?: return
        val matchItem = dataList.firstOrNull { it.getSubtitle().id == dbBean.id } ?: return
        matchItem.updateBySubtitleDownloadTable(dbBean)
        LogHub.e(
            ReportHelper.getTag(),
            "内置字幕点击下载失败TnT，name = ${this.downloadBean?.totalTitleName}, videoResourceId = ${this.downloadBean?.resourceId}, download subtitleName = ${matchItem.getSubtitle().name}, lan = ${matchItem.getSubtitle().lan}" +
                    "， status:${dbBean.status}~", true
        )
        refreshItemStatus(item = matchItem)
    }

    /**
     * The status is set to 2 and the row is redrawn before the item is queued, so the row shows
     * the new status at once; setImmediately is set on the subtitle before it is handed to the
     * manager.
     */
    fun startDownload(position: Int, item: SubtitleItem) {
        item.getSubtitle().status = 2
        downloading = true
        adapter?.notifyItemChanged(position, item)
        LogHub.i(
            ReportHelper.getTag(),
            "内置字幕列表，下载字幕，name = ${downloadBean?.totalTitleName}, subtype = ${item.getSubtitle().type}, download subtitleName = ${item.getSubtitle().subtitleName}, subResourceId = ${item.getSubtitle().resourceId}~", true
        )
        item.getSubtitle().setImmediately = true
        VideoSubtitleManager.getManager().appendDownloadSubtitle(item)
    }

    override fun initData(view: View, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
        registerListeners()
    }

    /**
     * Looks the item up in the adapter data by equality and redraws that row with the item as
     * payload; this is skipped if the item is absent or the fragment is not added.
     */
    private fun refreshItemStatus(item: SubtitleItem) {
        val matchAdapter = adapter ?: return
        val index = matchAdapter.data.indexOf(item)
        if (index < 0 || !isAdded) return

        LogHub.v(
            ReportHelper.getTag(),
            "updateDownloadStatus index:$index, status:${item.getSubtitle().status},name:${item.getSubtitle().name},isSelect:${item.isSelect}"
        )
        matchAdapter.notifyItemChanged(index, item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogDragHandle("dialog_subtitle_select")
    }

    /**
     * Handles a selection reported by the manager. It matches the row by subtitle id, clears the
     * previous row, copies the reported subtitle state onto the local row and marks it selected;
     * an id with no matching row changes nothing.
     */
    override fun onSubtitleSelect(item: SubtitleItem) {
        LogHub.d(ReportHelper.getTag(), "字幕选择列表 字幕选择，" + item.getSubtitle().name)
        val dataList = adapter?.data ?: return
        for (i in 0 until dataList.size) {
            val subtitle = dataList[i]
            if (subtitle.getSubtitle().id == item.getSubtitle().id) {
                if (selectedPosition == i) {
                    // 该项已是当前选中项，不做处理
                    LogHub.d(ReportHelper.getTag(), "当前相同，不做处理")
                    return
                }
                if (selectedPosition >= 0) {
                    val s = dataList[selectedPosition]
                    s.isSelect = false
                    adapter?.notifyItemChanged(selectedPosition)
                }
                // 设置新选中的项
                LogHub.i(
                    ReportHelper.getTag(),
                    "字幕选择列表 字幕选择---，" + item.getSubtitle().name,
                    true
                )
                selectedPosition = i
                // Copies the reported state before the row is marked and redrawn, so the redraw
                // shows both changes.
                subtitle.updateBySubtitleDownloadTable(item.getSubtitle())
                subtitle.isSelect = true
                adapter?.notifyItemChanged(i, subtitle)
                return
            }
        }
        return
    }

    /**
     * Replaces the list contents and takes the first item flagged isSelect as selectedPosition;
     * when none is flagged, selectedPosition keeps its previous value.
     */
    fun updateSubtitles(
        subtitles: List<SubtitleItem>,
        canDownload: Boolean,
        isSearchable: Boolean,
        downloadBean: DownloadBean? // 传递视频信息
    ) {
        this.canDownload = canDownload
        this.isSearchable = isSearchable
        this.downloadBean = downloadBean
        this.subtitles.clear()
        this.subtitles.addAll(subtitles)
        for (i in 0 until this.subtitles.size) {
            if (this.subtitles[i].isSelect) {
                selectedPosition = i
                LogHub.d(logTag, "subtitle list， index = $i, name = ${this.subtitles[i].getSubtitle().name}")
                break
            }
        }
        return
    }

    /**
     * Progress updates are received but not shown.
     */
    override fun onDownloadProgress(progress: Int, dbBean: SubtitleDownloadTable) {
        // 下载进度
    }

    /**
     * The flag is cleared on the callback's thread and the list work is posted to the UI thread;
     * when activity is null the row update is skipped.
     */
    override fun onDownloadSuccess(dbBean: SubtitleDownloadTable) {
        downloading = false
        activity?.runOnUiThread {
            applySuccess(dbBean)
        }
    }

    /**
     * Resetting downloadingPosition here means a later success for a different row does not select
     * that row.
     */
    override fun onDownloadError(e: java.lang.Exception, dbBean: SubtitleDownloadTable) {
        downloading = false
        downloadingPosition = -1
        activity?.runOnUiThread {
            applyFailure(dbBean)
        }
        // 下载失败
    }

    override fun lazyLoadData() {}

    override fun getViewBinding(inflater: LayoutInflater): SubtitleSelectBinding {
        return SubtitleSelectBinding.inflate(inflater)
    }

    /**
     * Both listeners are removed so the manager stops calling back into a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoSubtitleManager.getManager().removeSubtitleListener(this)
        VideoSubtitleManager.getManager().removeDownloadListener(this)
    }


}
