/*
 * Binds the trending row that shows a horizontal list of history and operation items, headed by an
 * honor card. convert sets up the inner RecyclerView with a new HonorAdapter. It then replaces
 * this fragment's observers on four view-model LiveData streams: history, honor info, a ready
 * signal and a gradient color. Local flags and caches captured by those observers decide when
 * showHonorList runs; it fills the adapter and rebuilds the header card through createHonorView. A
 * click on an item opens the play-history page for the more entry, plays a local download when its
 * file is available, or opens the movie detail page.
 */
package com.transsion.home.adapter.trending.provider

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.transsion.baselib.utils.PlayMode
import com.transsion.baselib.utils.indexOfItem
import com.transsion.baseui.image.ImageHelper
import com.transsion.home.R
import com.transsion.home.bean.HonorInfoBean
import com.transsion.home.view.VerticalRoundedRectView
import com.transsion.home.viewmodel.TrendingViewModel
import com.transsion.memberapi.IMemberApi
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.DownloadManagerApi
import databinding.ClaimLayoutBinding
import decoration.SpacingItemDecoration
import ext.hide
import ext.show
import gradient.GradientUtils
import history.HistoryItem
import tracker.TrendingTracker
import java.io.File

/**
 * @FileName      : OpHonorProvider.kt
 */
class OpHonorProvider(private val fragment: Fragment, private val viewModel: TrendingViewModel?) :
    BaseTrendingProvider<Subject>() {

    /**
     * Inner list adapter. Each HistoryItem carries either a videoDetail or a subject, and that
     * choice drives both cover binding and exposure tracking.
     */
    class HonorAdapter(layoutResId: Int = R.layout.item_main_operation_honor_more) :
        BaseQuickAdapter<HistoryItem, BaseViewHolder>(layoutResId) {

        // The item at position 10 is rendered as the "more" entry
        override fun getDefItemViewType(position: Int): Int {
            return if (position == 10) 100 else super.getDefItemViewType(position)
        }

        override fun convert(holder: BaseViewHolder, item: HistoryItem) {
            // Uses the item's index in data, not the holder position, for the view-type check and
            // the trackers.
            val rawPosition = indexOfItem(data, item)

            val imageView = holder.getViewOrNull<ShapeableImageView>(R.id.main_op_honor_image)
            imageView?.let { view ->
                view.post {
                    bindCover(item, view)
                }
            }

            // Set "more" specific content
            val moreMaskView = holder.getViewOrNull<View>(R.id.main_op_honor_more_mask)
            val moreTextView = holder.getViewOrNull<View>(R.id.main_op_honor_more_text)

            // Only the item at data index 10 shows the more mask and text and reports a more
            // exposure. Every other item hides them and reports a history exposure if it has a
            // videoDetail, or an op exposure otherwise.
            if (getDefItemViewType(rawPosition) == 100) {
                moreMaskView?.let { show(it) }
                moreTextView?.let { show(it) }
                TrendingTracker.tracker.trackMoreExposure(rawPosition)
            } else {
                moreMaskView?.let { hide(it) }
                moreTextView?.let { hide(it) }
                if (item.videoDetail() != null) {
                    TrendingTracker.tracker.trackHistoryExposure(item.videoDetail(), rawPosition)
                } else {
                    TrendingTracker.tracker.trackOpExposure(item.subject(), rawPosition)
                }
            }
        }


        companion object {
            /**
             * Picks the requested width from the view. A landscape subject cover is requested at
             * the view's height; for example, a 1280x720 cover gives view.height. Missing
             * dimensions default to 0, and since 0 > 0 is false, the view width is used.
             */
            private fun bindCover(item: HistoryItem, view: ShapeableImageView) {
                if (item.videoDetail() != null) {
                    val cover = item.videoDetail()?.coverUrl ?: ""
                    val thumbnail = item.videoDetail()?.thumbnail ?: ""
                    ImageHelper.loadImage(view.context, view, cover, width = view.width, thumbnail = thumbnail)
                } else {
                    val subject = item.subject()
                    val cover = subject?.cover?.url ?: ""
                    val thumbnail = subject?.cover?.thumbnail ?: ""
                    val width = subject?.cover?.width ?: 0
                    val height = subject?.cover?.height ?: 0
                    val targetWidth = if (width > height) view.height else view.width
                    ImageHelper.loadImage(view.context, view, cover, width = targetWidth, thumbnail = thumbnail)
                }
            }
        }
    }

    override fun getItemType(): Int {
        return PostItemType.HONOR.ordinal
    }
    override fun getLayoutId(): Int {
        return R.layout.post_list_item_op_honor
    }

    override fun convert(helper: BaseViewHolder, item: Subject) {
        val recyclerView = helper.itemView.findViewById<RecyclerView>(R.id.op_item_honor_recycler)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The decoration is added only once, because recycled rows are bound again and a second
        // decoration would stack the spacing.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    space = 8f,
                    endWidth = 12f
                )
            )
        }

        val adapter = HonorAdapter()
        recyclerView.adapter = adapter

        // The list is rendered once both the history and the honor info have arrived
        var historyLoaded = false
        var honorInfoLoaded = false
        // The caches outlive each render. The flags are reset after a render, so the next render
        // needs both streams to deliver again, while honorReady can redraw from the caches at any
        // time.
        var cacheHistory: List<HistoryItem>? = null
        var cacheHonorInfo: HonorInfoBean? = null
        // Removes every observer this fragment owns on the stream, so only the most recently bound
        // row reacts to updates.
        viewModel?.historyItems?.removeObservers(fragment)
        viewModel?.historyItems?.observe(fragment, FunctionObserver<List<HistoryItem>> {
            historyLoaded = true
            cacheHistory = it

            // History arrived second, so both halves are present. Render, then clear both flags
            // for the next pair.
            if (honorInfoLoaded) {
                showHonorList(recyclerView, adapter, cacheHistory, cacheHonorInfo)
                honorInfoLoaded = false
                historyLoaded = false
            }
        })

        viewModel?.honorInfo?.removeObservers(fragment)
        viewModel?.honorInfo?.observe(fragment, FunctionObserver<HonorInfoBean> {
            honorInfoLoaded = true
            cacheHonorInfo = it
            // Mirror of the history observer for the case where honor info arrives second.
            if (historyLoaded) {
                showHonorList(recyclerView, adapter, cacheHistory, cacheHonorInfo)
                honorInfoLoaded = false
                historyLoaded = false
            }
        })

        viewModel?.honorReady?.removeObservers(fragment)
        // The Boolean value is ignored. This renders whatever is cached, even nulls, which gives
        // an empty list and a header sized for zero items.
        viewModel?.honorReady?.observe(fragment, FunctionObserver<Boolean> {
            showHonorList(recyclerView, adapter, cacheHistory, cacheHonorInfo)
        })

        viewModel?.gradientColor?.removeObservers(fragment)
        // bg_1 gets the solid color. bg_2 gets a fade built by inserting an alpha after '#'; for
        // example, "#202534" becomes "#ff202534" fading to "#00202534".
        viewModel?.gradientColor?.observe(fragment, FunctionObserver<String> {
            helper.getViewOrNull<View>(R.id.op_item_honor_gradient_bg_1)?.setBackgroundColor(
                Color.parseColor(it)
            )
            helper.getViewOrNull<View>(R.id.op_item_honor_gradient_bg_2)?.background = GradientUtils.createFadeGradient(
                it.replace("#", "#ff"),
                it.replace("#", "#00")
            )
        })

        // The check on position + 1 skips the single header view added by showHonorList, so the
        // entry at data index 10 is matched as the more item.
        adapter.D0 { _, _, position ->
            if (adapter.getItemViewType(position + 1) == 100) {
                ARouter.getInstance().build("/download/play_history").navigation()
                TrendingTracker.tracker.trackMoreClick(position)
                return@D0
            }

            // Reads the cached list that was last passed to setList, so position indexes the same
            // data the adapter shows.
            val historyItem = cacheHistory?.get(position)
            val videoDetail = historyItem?.videoDetail()
            val subject = historyItem?.subject()

            // A stream-mode history item opens detail with its subject's ops. A downloaded one
            // plays locally if its file is available, or otherwise opens detail with empty ops. An
            // item without a videoDetail opens its subject's detail.
            if (videoDetail != null && videoDetail.playMode == PlayMode.STREAM.value) {
                navigateToDetail(videoDetail.subjectType, videoDetail.subjectId, subject?.ops)
            } else if (videoDetail != null) {
                if (isFileAvailable(videoDetail.downloadFilePath)) {
                    // Playback starts only when the id is non-null and the fragment is still
                    // attached to an activity.
                    videoDetail.id?.let {
                        fragment.activity?.let { act ->
                            DownloadManagerApi.getInstance()
                                .playLocalVideo(act, it,"Trending")
                        }
                    }
                } else {
                    navigateToDetail(videoDetail.subjectType, videoDetail.subjectId, "")
                }
            } else {
                subject?.let { navigateToDetail(it.subjectType, it.subjectId, it.ops) }
            }

            // Tracking runs after navigation. It records a history click when a videoDetail
            // exists, or an op click otherwise, even when the subject is null.
            if (videoDetail != null) {
                TrendingTracker.tracker.trackHistoryClick(videoDetail, position)
            } else {
                TrendingTracker.tracker.trackOpClick(subject, position)
            }
        }
    }

    /**
     * Removing the header before adding one keeps exactly one header per render. A null list
     * counts as zero items for the header width.
     */
    private fun showHonorList(
        recyclerView: RecyclerView,
        adapter: HonorAdapter,
        cacheHistory: List<HistoryItem>?,
        cacheHonorInfo: HonorInfoBean?
    ) {
        adapter.setList(cacheHistory)
        adapter.removeAllHeaderView()
        adapter.addHeaderView(createHonorView(recyclerView, cacheHonorInfo, cacheHistory?.size?: 0), 0, 0)
    }



    /**
     * Shows the claim layout in place of the card content only when the observed member status is
     * true and a member task exists. Both values are read once when the header is created.
     */
    private fun checkClaimShow(item: View) {
        val root = item.findViewById<View>(R.id.item_honor_content)
        val binding = ClaimLayoutBinding.bind(item.findViewById(R.id.itemClaimLayout))
        val iMemberApi = ARouter.getInstance()
            .navigation(IMemberApi::class.java)
        val observeMemberStatus = iMemberApi.observeMemberStatus()
        val value = iMemberApi.memberTaskFlow.value
        if (observeMemberStatus.value && value != null) {
            binding.button.text = value.buttonName ?: ""
            binding.title.text = value.title ?: ""
            binding.subTitle.text = value.subTitle ?: ""
            Glide.with(context).load(value.icon).into(binding.icon)
            binding.button.setOnClickListener {
                onClaimClick(it)
            }
            show(binding.root)
            hide(root)
        } else {
            hide(binding.root)
            show(root)
        }
    }

    private fun createHonorView(parent: RecyclerView, data: HonorInfoBean?, itemCount: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_honor, parent, false)
        val lp = view.layoutParams

        // The card narrows as history items are added: 24F with none, 123F with one, and 135F with
        // more, in dp, are subtracted from the screen width.
        val width = when (itemCount) {
            1 -> ScreenUtils.getScreenWidth() - SizeUtils.dp2px(123F)
            0 -> ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24F)
            else -> {
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135F)
            }
        }
        // For example, on a 1080 px wide screen at density 3 with two items, the card gets 1080 −
        // dp2px(135) = 1080 − 405 = 675 px.
        lp.width = width
        view.layoutParams = lp
        view.findViewById<ImageView>(R.id.item_honor_level_icon).also {
            ImageHelper.loadImage(context, it, data?.icon ?: "", R.mipmap.ic_honor_default)
        }
        view.findViewById<TextView>(R.id.item_honor_level_title).also {
            it.text = data?.title ?: ""
        }
        view.findViewById<TextView>(R.id.item_honor_level_subtitle).also {
            // The subtitle is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            it.text = Html.fromHtml(data?.subtitle ?: "")
        }
        view.findViewById<View>(R.id.item_honor_background).also {
            // A left-to-right three-stop gradient. Each missing stop falls back to #202534, so a
            // missing background gives a solid color.
            it.background = GradientUtils.createGradient(
                intArrayOf(
                    Color.parseColor(data?.background?.start ?: "#202534"),
                    Color.parseColor(data?.background?.center ?: "#202534"),
                    Color.parseColor(data?.background?.end ?: "#202534")
                ),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        }

        // Runs on every header creation, so each render refreshes the claim state.
        checkClaimShow(view)

        // Set dot color
        data?.dotColor?.let { dotColor ->
            val dotStart = view.findViewById<VerticalRoundedRectView>(R.id.item_honor_dot_start)
            val dotEnd = view.findViewById<VerticalRoundedRectView>(R.id.item_honor_dot_end)
            dotStart.setRectColor(Color.parseColor(dotColor))
            dotEnd.setRectColor(Color.parseColor(dotColor))
        }
        return view
    }


    private fun isFileAvailable(filePath: String?): Boolean {
        // A download with no recorded path is unavailable, so its click opens the detail page
        // instead.
        if (filePath.isNullOrEmpty()) return false
        // A content path whose document cannot be resolved still counts as available
        var available = true
        // content:// paths are resolved as documents. Any other path must exist and be
        // non-empty, so a zero-length file is unavailable.
        if (filePath.startsWith("content://")) {
            val documentFile = DocumentFile.fromSingleUri(
                Utils.getApp(),
                Uri.parse(filePath)
            )
            documentFile?.let {
                available = it.exists()
            }
        } else {
            val file = File(filePath)
            available = file.exists() && file.length() > 0
        }
        return available
    }

    /**
     * A null subject type falls back to the MOVIE value. The module_name "op_honor" tags the
     * detail page with this row as the source.
     */
    private fun navigateToDetail(subjectType: Int?, id: String?, ops: String?) {
        ARouter.getInstance().build("/movie/detail")
            .withInt("subject_type", subjectType ?: SubjectType.MOVIE.value)
            .withString("id", id)
            .withString("ops", ops)
            .withString("module_name", "op_honor")
            .navigation()
    }

    private fun onClaimClick(view: View) {
         // The callback calls ClaimNavigator, whose invoke schedules the jump to the main tab.
         ARouter.getInstance().navigation(IMemberApi::class.java)
             .claimMemberShipReward { ClaimNavigator() }
    }

    /**
     * A singleton callback. invoke posts navigateToMainTab to the main looper after 1500 ms, and
     * navigateToMainTab opens "/main/tab" with tabIndex 4.
     */
    private object ClaimNavigator : () -> Unit {
        override fun invoke() {
            Handler(Looper.getMainLooper()).postDelayed({
                navigateToMainTab()
            }, 1500)
        }

        fun navigateToMainTab(){
            ARouter.getInstance().build("/main/tab")
                .withInt("tabIndex", 4)
                .navigation()
        }

    }
}
