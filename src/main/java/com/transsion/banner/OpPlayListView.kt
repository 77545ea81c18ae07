/*
 * Shows one playlist card with a title, a tag, a three-column grid of cast members or subjects,
 * and a check-list button. setData drives the whole card: it cancels any earlier icon load, picks
 * the tag style, then binds staffs or subjects depending on the category. It also wires the button
 * to openPlaylist. The tabId and pageName set through setCurrentTab are read later by openPlaylist
 * and onSubjectClick for routing and tracking, so they should be set before the user taps. Grid
 * taps go to the companion handlers, which navigate with ARouter and then report to
 * TrendingTracker.
 */
package com.transsion.banner

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import bindings.OpPlayListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tn.lib.view.layoutmanager.NpaGridLayoutManager
import com.transsion.banner.adapter.OpPlayListAdapter
import com.transsion.banner.adapter.StaffAdapter
import com.transsion.baseui.image.ImageHelper
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.OperateItem
import com.transsion.moviedetailapi.bean.PlayListType
import com.transsion.moviedetailapi.bean.Staff
import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.DownloadManagerApi
import decoration.SpaceItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import report.TrendingTracker
import viewext.gone
import viewext.visible

class OpPlayListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's children are attached here during
     * construction.
     */
    private var binding: OpPlayListBinding? = OpPlayListBinding.inflate(LayoutInflater.from(context), this)

    var tabId: Int = 0
    var pageName: String = "Trending"
    /**
     * Holds the coroutine that decodes a built-in icon from assets. setData cancels it first, so a
     * slow load for an earlier item cannot overwrite the icon of a newer item when the view is
     * reused.
     */
    private var iconJob: Job? = null

    init {
        orientation = VERTICAL
        binding?.recyclerView?.apply {
            // Three columns match the default minimum that padList fills subjects up to.
            setLayoutManager(NpaGridLayoutManager(context, 3))
            addItemDecoration(
                SpaceItemDecoration(
                    SizeUtils.dp2px(4.0f),
                    SizeUtils.dp2px(4.0f),
                    0,
                    0
                )
            )
        }
    }

    fun setCurrentTab(tabId: Int, pageName:String){
        this.tabId = tabId
        this.pageName = pageName
    }

    fun setData(item: OperateItem) {
        iconJob?.cancel()
        binding?.apply {
            tvTitle.setTextWithString(item.title)

            val icon = item.playListData?.icon
            // A null icon, or a null isPic, counts as false, so both fall through to the chip
            // branch with its name and color.
            if (icon != null && icon.isPic == true){
                tagGroup.gone()
                ivTag.visible()
                if (item.playListData?.builtIn == true) {
                    // Built-in icons are bundled as assets
                    iconJob = CoroutineScope(Dispatchers.Main).launch {
                        // The asset is opened and decoded on IO through flowOn, and the bitmap is
                        // set on Main in collect. If iconUrl is null, nothing is emitted. An
                        // exception such as a missing asset is swallowed by catch. In both cases
                        // the image keeps whatever it showed before.
                        flow{
                            item.playListData?.icon?.iconUrl?.let {
                                val inputStream = ivTag.context?.assets?.open(it)
                                val bitmap = inputStream.use { s -> BitmapFactory.decodeStream(s) }
                                emit(bitmap)
                            }
                        }
                            .flowOn(Dispatchers.IO)
                            .catch {  }
                            .collect {
                                ivTag.setImageBitmap(it)
                            }
                    }
                } else {
                    // Remote icon path; a missing URL is passed on as an empty string.
                    ImageHelper.loadImage(context, ivTag, item.playListData?.icon?.iconUrl ?: "")
                }
            }else{
                tagGroup.visible()
                ivTag.gone()
                if (item.playListData?.builtIn == true) {
                    iconJob = CoroutineScope(Dispatchers.Main).launch {
                        flow{
                            item.playListData?.icon?.iconUrl?.let {
                                val inputStream = ivTagIcon.context?.assets?.open(it)
                                val bitmap = inputStream.use { s -> BitmapFactory.decodeStream(s) }
                                emit(bitmap)
                            }
                        }
                            .flowOn(Dispatchers.IO)
                            .catch {
                            }
                            .collect {
                                ivTagIcon.setImageBitmap(it)
                            }
                    }
                } else {
                    // Non-built-in chip icons are loaded directly with Glide, and a null URL is
                    // passed through unchanged.
                    Glide.with(context)
                        .load(
                            item.playListData?.icon?.iconUrl
                        )
                        .into(ivTagIcon)
                }
                tvTagName.setTextWithString(
                    item.playListData?.icon?.name,
                )
                // The color is applied only when the background is a GradientDrawable and a color
                // string is present. The string must be a format Color.parseColor accepts, such as
                // "#FF3300", or parseColor throws.
                tagGroup.background.let {
                    if (it is GradientDrawable){
                        item.playListData?.icon?.color?.let { color ->
                            it.setColor(Color.parseColor(color))
                        }
                    }
                }
            }

            // Cast playlists bind staffs and all other categories bind subjects. If the chosen
            // list is null, no new adapter is set and the grid keeps its previous one.
            if (item.playListData?.category == PlayListType.CAST.value) {
                item.playListData?.staffs?.let { bindStaffs(it, item) }
            } else {
                item.subjects?.let { bindSubjects(it, item.playListData?.showRank ?: false, item) }
            }
            tvCheckList.setTextById(R.string.check_list)
            tvCheckList.setOnClickListener { openPlaylist(item, it) }
        }
    }

    // Pads the list with nulls up to the given size
    fun <T> padList(list: List<T>, min: Int = 3): MutableList<T?> {
        // Copies the list, so the caller's list is never modified. For example, [a, b] with min 3
        // becomes [a, b, null], while a list of three or more items comes back with the same
        // contents.
        val out = list.toMutableList<T?>()
        while (out.size < min) out.add(null)
        return out
    }

    /**
     * Staffs are not padded, unlike subjects, so the grid may show fewer than three cells.
     */
    fun bindStaffs(list: List<Staff>, item: OperateItem) {
        val isBuiltIn = item.playListData?.builtIn == true
        binding?.recyclerView?.adapter =
            StaffAdapter(list.toMutableList(), isBuiltIn).apply {
                setOnItemClickListener { adapter, view, pos ->
                    onStaffClick(item, adapter, view, pos)
                }
            }
    }

    fun bindSubjects(
        list: List<Subject>,
        showRank: Boolean,
        item: OperateItem,
    ) {
        val isBuiltIn = item.playListData?.builtIn == true
        // Padding keeps at least three cells in the grid. Tapping a null slot does nothing,
        // because onSubjectClick only acts on a Subject.
        val padded = padList(list)
        binding?.recyclerView?.adapter =
            OpPlayListAdapter(padded.toMutableList(), showRank, isBuiltIn).apply {
                setOnItemClickListener { adapter, view, pos ->
                    onSubjectClick(this, item,this@OpPlayListView, adapter, view, pos)
                }
            }
    }

    private fun openPlaylist(item: OperateItem, v: View) {
        // Builds topIds from the IDs of whichever list matches the category. For IDs "7" and "9"
        // the builder holds "7,9,", and deleting the last comma gives "7,9".
        val sb = StringBuilder()
        if (item.playListData?.category == PlayListType.CAST.value) {
            item.playListData?.staffs?.forEach { sb.append(it.staffId).append(",") }
        } else {
            item.subjects?.forEach { sb.append(it.subjectId).append(",") }
        }
        val s = sb.toString()
        val lastIndex = s.lastIndexOf(",")
        // An empty or null list leaves no comma, so lastIndexOf returns -1 and topIds is sent as
        // "".
        if (lastIndex >= 0) sb.deleteCharAt(lastIndex)
        ARouter.getInstance().build("/home/playlist")
            .withString("label", item.playListData?.label)
            .withString("category", item.playListData?.category)
            .withString("recType", item.playListData?.recType)
            .withString("topIds", sb.toString())
            .withInt("tabId", tabId)
            .navigation()


        // The click is reported after navigation is requested, using the pageName from
        // setCurrentTab.
        TrendingTracker.tracker.reportCheckListClick(item,pageName,)
    }

    companion object {
        /**
         * Looks up the tapped item by position. Navigation and tracking happen only when that item
         * is a Staff; the position is also passed to the report.
         */
        private fun onStaffClick(item:OperateItem,adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
            val staff = adapter.getItemOrNull(pos)
            if (staff is Staff) {
                ARouter.getInstance()
                    .build("/movie/staff")
                    .withSerializable("staff", staff)
                    .navigation()
                TrendingTracker.tracker.reportStaffClick(item,staff, pos)

            }
        }

        private fun onSubjectClick(
            thisApply: OpPlayListAdapter,
            item: OperateItem,
            ow:OpPlayListView,
            adapter: BaseQuickAdapter<*, *>, view: View, pos: Int,
        ) {
            val subject = adapter.getItemOrNull(pos)
            if (subject is Subject) {
                // Short TV subjects open the download dialog instead of the detail page. This path
                // requires the adapter's context to be a FragmentActivity, because the cast throws otherwise.
                if (subject.subjectType != null && subject.subjectType == SubjectType.SHORT_TV.value) {
                    // Only the ID, type, title and ops are copied into a fresh Subject for the
                    // dialog.
                    DownloadManagerApi.getInstance().showDownloadDialog(
                        thisApply.context as FragmentActivity,
                        "Trending",
                        "",
                        subject.ops,
                        "download_subject", false,
                        Subject(
                            subjectId = subject.subjectId,
                            subjectType = subject.subjectType,
                            title = subject.title,
                            ops = subject.ops
                        ),
                    )
                } else {
                    // A null subjectType falls back to the movie type for the detail route.
                    ARouter.getInstance().build("/movie/detail")
                        .withInt("subject_type", subject.subjectType ?: SubjectType.MOVIE.value)
                        .withString("id", subject.subjectId)
                        .withString("module_name", "opt_playlist")
                        .withString("ops", subject.ops)
                        .navigation()
                }
                // Reported for both branches, using the tab and page that setCurrentTab stored on
                // the owning view.
                TrendingTracker.tracker.reportSubjectClick(
                    item,subject,pos,ow.tabId,ow.pageName
                )
            }
        }
    }
}
