/*
 * Shows a carousel of BannerData items by picking one of three holder kinds per item and filling
 * it with an ad view, an image or a guide animation. getItemViewType reads each item's type, and
 * onCreateHolder turns that number into an ad, guide or image holder by matching it against
 * BannerType ordinals. onBindView then fills the holder. Image holders also get a title and a
 * download button. The button's click goes through the companion handleClick, which opens a
 * short-TV download, a deep link, playback or a download dialog, and then reports the action
 * through reportEvent.
 */
package com.transsion.banner.banner.adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.tn.lib.widget.R as WidgetR
import com.transsion.banner.R
import com.transsion.banner.banner.config.BannerType
import com.transsion.banner.banner.holder.BannerAdHolder
import com.transsion.banner.banner.holder.BannerGuideHolder
import com.transsion.banner.banner.holder.BannerImageHolder
import com.transsion.banner.banner.holder.MultiBannerHolder
import com.transsion.baselib.helper.UriHelper
import com.transsion.baselib.utils.ConfigUtils
import com.transsion.baseui.image.ImageHelper
import com.transsion.baseui.util.ClickUtils
import com.transsion.moviedetailapi.OpsItemType
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.BannerData
import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.DownloadManagerApi
import com.galviza.downloader.widget.DownloadView
import extension.gone
import extension.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import report.TrendingTracker

@SuppressLint("CheckResult")
class MultiBannerAdapter(
    datas: List<BannerData>,
    val pageFrom: String,
    val fromModule: String?,
    val fromSource: String?,
) : BannerAdapter<BannerData, MultiBannerHolder>(datas) {

    /**
     * Overwritten on every onBindView call, so it holds whichever holder was bound most recently.
     */
    var currentHolder: MultiBannerHolder? = null

    override fun getItemViewType(position: Int): Int {
        // With no data the view type is 0, whatever that ordinal maps to in onCreateHolder.
        if (mDatas.size <= 0) return 0
        val item = mDatas[getRealPosition(position)]
        // An item without a type falls back to the BANNER ordinal, which onCreateHolder sends to
        // the image holder branch.
        return item?.type ?: BannerType.BANNER.ordinal
    }

    override fun onBindView(
        holder: MultiBannerHolder?,
        data: BannerData?,
        position: Int,
        pageSize: Int
    ) {
        currentHolder = holder
        when (holder) {
            is BannerAdHolder -> {
                val adView: View? = data?.adview
                // A View can have only one parent, so the ad view is detached from any earlier
                // container by clearing that container before it is added here.
                if (adView?.parent != null) {
                    (adView.parent as ViewGroup).removeAllViews()
                }
                if (adView != null) {
                    (holder.getView(R.id.native_layout) as FrameLayout).addView(adView)
                }
            }

            is BannerImageHolder -> {
                if (data != null && data.builtIn) {
                    // Built-in banners decode their image from the app assets
                    CoroutineScope(Dispatchers.Main).launch {
                        // The asset path comes from image.url. If the url is null the flow emits
                        // nothing and the image is left unchanged.
                        flow {
                            data.image?.url?.let {
                                // use closes the asset stream after decoding, even when decoding
                                // fails.
                                holder.imageView?.context?.assets?.open(it).use {
                                    val bitmap = BitmapFactory.decodeStream(it)
                                    emit(bitmap)
                                }
                            }
                        }.flowOn(Dispatchers.IO)
                            .catch { }
                            .collect {
                                holder.imageView
                                    ?.setImageBitmap(it)
                            }
                    }
                } else {
                    holder.imageView?.let {
                        // The load width is the screen width minus 104dp. For example, a 1080px
                        // screen at density 3 gives 1080 - 312 = 768px.
                        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(104f)
                        ImageHelper.loadImage(
                            holder.itemView.context,
                            it,
                            data?.image?.url ?: "",
                            width = width,
                            thumbnail = data?.image?.thumbnail ?: ""
                        )

                        // Title and download button are bound only inside this branch, so they
                        // stay untouched when imageView is null or the banner is built in.
                        bindTitle(data, holder)

                        bindDownloadView(data, holder)
                    }
                }
            }

            is BannerGuideHolder -> {
                holder.imageView?.let {
                    holder.itemView.context?.let { ct ->
                        if (ct is FragmentActivity && ct.isDestroyed)
                            return
                        Glide.with(ct)
                            .load(WidgetR.mipmap.guide_gif)
                            .into(it)
                    }
                }

            }
        }
    }

    fun bindDownloadView(data: BannerData?, holder: BannerImageHolder) {
        val downloadView = holder.downloadView ?: return
        // The button is shown only when hasResource is exactly true. A null value hides it just as
        // false does.
        if (data != null && data.hasResource == true) {
            downloadView.visible()
            // In play mode every subject except short TV shows the play style. Short TV and
            // non-play mode both show the "download now" label for the subject id.
            if (ConfigUtils.isPlayMode() && data.subjectType != SubjectType.SHORT_TV.value) {
                downloadView.setShowPlayType()
            } else {
                downloadView.setShowType(data.subjectId, textId = WidgetR.string.download_now)
            }
        } else {
            downloadView.gone()
        }
        // The listener is set even when the button is gone, so rebinding a recycled holder always
        // replaces the previous item's click handling.
        downloadView.setOnClickListener { v ->
            handleClick(data, downloadView, this, v)
        }
    }

    fun bindTitle(
        data: BannerData?,
        holder: BannerImageHolder
    ) {
        holder.maskView?.visible()
        holder.titleView?.let {
            it.visible()
            // The view is made visible first and then hidden again for AD items, so their title
            // ends up empty and gone.
            if (data?.type == BannerType.AD.ordinal) {
                it.text = ""
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = data?.content
            }
        }

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MultiBannerHolder {
        // Each viewType number here must match the ordinals returned by getItemViewType. Any
        // unmatched value, including BANNER, gets the image holder.
        when (viewType) {
            BannerType.AD.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_container_banner_ad, parent, false)
                return BannerAdHolder(view)
            }

            BannerType.GUIDE.ordinal -> {
                // Guide and image holders inflate the same layout and differ only in holder class.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_banner, parent, false)
                return BannerGuideHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_banner, parent, false)
                return BannerImageHolder(view)
            }
        }
    }

    companion object {

        private fun handleClick(
            data: BannerData?,
            downloadView: DownloadView,
            adapter: MultiBannerAdapter,
            view: View,
        ) {
            // The event name starts as download_subject and switches to play_subject only when an
            // already-downloaded subject is played.
            var event = "download_subject"
            // Short TV is checked before play mode, so short-TV items always open the short-TV
            // download flow and then return.
            if (data != null && data.subjectType == SubjectType.SHORT_TV.value) {
                DownloadManagerApi.getInstance()
                    .showShortTvDownload(
                        downloadView.context as FragmentActivity,
                        adapter.pageFrom,
                        "",
                        null,
                        event,
                        true,
                        Subject(data.subjectId, data.subjectType, data.content)
                    )
                adapter.reportEvent(event, data)
                return
            }

            // In play mode the click never downloads. It only follows the deep link, tagged with
            // the banner ops value, and reports play_subject even when there is no deep link.
            if (ConfigUtils.isPlayMode()) {
                data?.deepLink?.let { deepLink ->
                    val uri = UriHelper.processUri(Uri.parse("$deepLink&ops=${OpsItemType.BANNER.value}"))
                    // Navigation happens only if UriHelper returns a non-null uri.
                    uri?.let {
                        ARouter.getInstance()
                            .build(uri)
                            .navigation()
                    }
                }
                adapter.reportEvent("play_subject", data)
                return
            }

            val downloadApi = DownloadManagerApi.getInstance()
            if (downloadApi.isDownloaded(data?.subjectId, null)) {
                event = "play_subject"
                DownloadManagerApi.getInstance()
                    .playDownloaded(data?.subjectId, downloadView.context, adapter.pageFrom)
            } else {
                // A second click on the same view id within 2000 ms returns early, so neither the
                // dialog nor the report happens.
                if (ClickUtils.isFastClick(view.id, 2000L)) return
                DownloadManagerApi.getInstance()
                    .showDownloadDialog(
                        downloadView.context as FragmentActivity,
                        Subject(data?.subjectId),
                        adapter.pageFrom,
                        null,
                        null,
                        "",
                        "opt_banner_free"
                    )
            }
            // Reached by both the playback path and the dialog path, with the event name chosen
            // above.
            adapter.reportEvent(event, data)

        }
    }

    /**
     * Sends the adapter's page, module and source together with the item's subject id and
     * hasResource flag. Both item values are null when the item is null.
     */
    fun reportEvent(type: String, item: BannerData?) {
        TrendingTracker.reportBannerEvent(
            pageFrom,
            type,
            fromModule,
            fromSource,
            item?.subjectId,
            null,
            null,
            item?.hasResource
        )
    }
}
