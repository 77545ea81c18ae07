/*
 * Backs a banner carousel that looks endless: the adapter claims Int.MAX_VALUE items and maps each
 * position onto the banner list by modulo. Each bind loads the poster, sets the title and download
 * button, and sends a browse report. When fullHeight is set, it also pads for the status bar and
 * tints it with the image's hue. The click listeners call companion functions, which open a deep
 * link, start a short-TV download, play a downloaded title or start a download. They then report
 * back through this adapter, which adds tabId and operateItem to every event.
 */
package com.transsion.home.adapter.suboperate.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.transsion.baselib.helper.ReportHelper
import com.transsion.baselib.helper.UriHelper
import com.transsion.baselib.utils.ConfigUtils
import com.transsion.baseui.image.ImageHelper
import com.transsion.baseui.util.ClickUtils
import com.transsion.home.R
import com.transsion.home.fragment.tab.SubTabFragment
import com.transsion.moviedetailapi.OpsItemType
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.BannerData
import com.transsion.moviedetailapi.bean.OperateItem
import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.DownloadManagerApi
import com.galviza.downloader.widget.DownloadView
import display.ScreenHelper
import report.OperateReportUtils
import viewutils.ViewVisibilityUtils

/**
 * Holds the banners, the tab they belong to and the operate item whose parameters go into every
 * report; fullHeight decides whether pages reserve the status-bar strip.
 */
class OperateBannerAdapter(
    private val banners: MutableList<BannerData?>,
    val tabId:Int,
    private val operateItem: OperateItem,
    private val fullHeight: Boolean
) :
    RecyclerView.Adapter<OperateBannerAdapter.BannerViewHolder>() {

    /**
     * Looks up the page views once per inflated item so rebinding does not search the view tree
     * again.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusView: View = itemView.findViewById(R.id.home_sub_pager_items_status)
        val topMaskView: View = itemView.findViewById(R.id.home_sub_pager_items_top_mask)
        val imageView: ImageView = itemView.findViewById(R.id.home_sub_pager_item_image)
        val downloadView: DownloadView = itemView.findViewById(R.id.sub_operation_banner_download)
        val titleView: TextView = itemView.findViewById(R.id.sub_operation_banner_title)
    }

    override fun getItemCount(): Int {
        // A huge count lets the user keep swiping in either direction; banners must not be empty,
        // because onBindViewHolder takes position modulo its size.
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 3 banners, adapter position 7 gives realPos 7 % 3 = 1, the second banner.
        val realPos = position % banners.size
        val data = banners[realPos]
        // The same corner size is passed for both the image and its placeholder, so rounding does
        // not jump when the full image replaces the thumbnail.
        val cornerSize = ScreenHelper.getCornerSize(holder.imageView.context)
        ImageHelper.loadImage(
            holder.imageView.context,
            holder.imageView,
            data?.image?.url ?: "",
            roundedCornerSize = cornerSize,
            dbCornerSize = cornerSize,
            thumbnailUrl = data?.image?.thumbnail ?: ""
        )

        // In full-height mode the status view is sized to the status bar so the poster starts
        // below it.
        if (fullHeight) {
            holder.statusView.layoutParams.height = BarUtils.getStatusBarHeight()
            // Only a value starting with "#" is parsed; otherwise the status view and mask keep
            // whatever background they already had.
            if (data?.image?.averageHueLight != null && data.image!!.averageHueLight!!.startsWith("#")) {
                val hex = data.image!!.averageHueLight
                holder.statusView.setBackgroundColor(hex!!.toColorInt())

                //顶部蒙层
                holder.topMaskView.background = createGradient(hex!!)
            }
        } else{
            // Without full height, no strip is reserved above the poster.
            ViewVisibilityUtils.gone(holder.statusView)
        }

        holder.titleView.text = data?.content ?: ""
        updateDownloadState(data, holder.downloadView)
        //浏览上报
        reportBrowse(data, realPos)

        // The browse report uses realPos, but the click listeners below pass the raw adapter
        // position as the sequence.
        val context = holder.imageView.context
        // The companion functions have no instance of their own, so they get the adapter to send
        // reports and to read tabId.
        val myAdapter = this

        holder.imageView.setOnClickListener { v ->
            onBannerClick(data, myAdapter, position, v)
        }

        holder.downloadView.setOnClickListener { v ->
            onDownloadClick(data, context, myAdapter, position, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_view_pager, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Shows the button only for banners with a resource. It shows a play label when playback is
     * enabled and the subject is not short TV; otherwise it shows download state for the subject
     * with the "download now" text.
     */
    fun updateDownloadState(data: BannerData?, downloadView: DownloadView) {
        if (data?.hasResource == true) {
            ViewVisibilityUtils.visible(downloadView)
            if (ConfigUtils.isPlayEnabled() && data.subjectType != SubjectType.SHORT_TV.value) {
                downloadView.setShowPlayType()
            } else {
                downloadView.setShowType(
                    data.subjectId,
                    downloadText = com.tn.lib.widget.R.string.download_now
                )
            }
        } else {
            ViewVisibilityUtils.gone(downloadView)
        }

    }

    /**
     * 按钮点击上报
     */
    fun reportClick(data: BannerData?, sequence: Int, moduleName: String) {
        // Builds the click event for the download or play button; moduleName records which action
        // the click led to.
        val extends = HashMap<String, String>()
        extends["event_type"] = "click_banner"
        extends["subject_id"] = data?.subjectId ?: ""
        extends["sequence"] = sequence.toString()
        // A null banner or field becomes the text "null" here, not an empty string.
        extends["subject_type"] = data?.subjectType.toString()
        extends["hasResource"] = data?.hasResource.toString()
        extends["module_name"] = moduleName
        extends["tabId"] = tabId.toString()
        OperateReportUtils.addOperateParams(operateItem, extends)
        ReportHelper.click(SubTabFragment.getChannelName(tabId), extends)

    }

    /**
     * 海报点击上报
     */
    fun reportPosterClick(data: BannerData?, sequence: Int, moduleName: String) {
        // Same fields as reportClick; only event_type differs, so poster and button clicks can be
        // told apart.
        val extends = HashMap<String, String>()
        extends["event_type"] = "click_banner_poster"
        extends["subject_id"] = data?.subjectId ?: ""
        extends["sequence"] = sequence.toString()
        extends["subject_type"] = data?.subjectType.toString()
        extends["hasResource"] = data?.hasResource.toString()
        extends["module_name"] = moduleName
        extends["tabId"] = tabId.toString()
        OperateReportUtils.addOperateParams(operateItem, extends)
        ReportHelper.click(SubTabFragment.getChannelName(tabId), extends)

    }

    /**
     * 浏览上报
     */
    private fun reportBrowse(data: BannerData?, sequence: Int) {
        // Browse events carry no module_name, since no action has been chosen yet.
        val extendsBrowse = HashMap<String, String>()
        extendsBrowse["event_type"] = "browse_banner"
        extendsBrowse["subject_id"] = data?.subjectId ?: ""
        extendsBrowse["sequence"] = sequence.toString()
        extendsBrowse["subject_type"] = data?.subjectType.toString()
        extendsBrowse["hasResource"] = data?.hasResource.toString()
        extendsBrowse["tabId"] = tabId.toString()
        OperateReportUtils.addOperateParams(operateItem, extendsBrowse)
        ReportHelper.browse(SubTabFragment.getChannelName(tabId), extendsBrowse)
    }

    /**
     * Builds the top mask: the banner's hue, fully opaque at the top and fading to fully
     * transparent at the bottom.
     */
    private fun createGradient(color: String): GradientDrawable {
        val gd = GradientDrawable()
        // 设置形状为矩形
        gd.shape = GradientDrawable.RECTANGLE
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        // Expects a six-digit "#RRGGBB": "#1A2B3C" becomes "#ff1A2B3C" (opaque) and "#001A2B3C"
        // (transparent); a color that already has alpha gains too many digits for toColorInt to
        // parse.
        gd.colors = intArrayOf(color.replace("#","#ff").toColorInt(),
            color.replace("#","#00").toColorInt())
        // 设置渐变方向
        gd.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        return gd
    }

    companion object {

        /**
         * 点击banner图
         */
        fun onBannerClick(data: BannerData?, myAdapter: OperateBannerAdapter, position:Int, v: View) {
            // Without a deep link the click does nothing, including no report.
            if (data?.deepLink == null) {
                return
            }
            // The link is assumed to already carry a query string, since parameters are appended
            // with "&"; the result ends in "&ops=<banner type>&autoPlay=true".
            val deepLink = buildString {
                append(data.deepLink)
                append("&")
                append("ops")
                append("=")
                append(OpsItemType.BANNER.value)
                append("&")
                append("autoPlay")
                append("=")
                append("true")
            }
            // Navigation happens only when UriHelper can convert the link; the report below is
            // sent either way.
            UriHelper.convertUri(deepLink.toUri())?.let {
                ARouter.getInstance()
                    .build(it).navigation()
            }

            // The reported module name reflects whether this subject is already downloaded:
            // "play_subject" if so, else "download_subject".
            val downloaded = DownloadManagerApi.getInstance().isDownloaded(
                data.subjectId,
                null
            )
            myAdapter.reportPosterClick(data, position, if (downloaded) "play_subject" else "download_subject")
        }

        /**
         * 点击下载按钮
         */
        fun onDownloadClick(
            data: BannerData?,
            context: Context,
            myAdapter: OperateBannerAdapter,
            position: Int,
            v: View
        ) {
            // Starts as "download_subject" and changes only in the branch that plays an existing
            // download.
            var moduleName = "download_subject"
            // Short-TV subjects always go to the short-TV downloader, whatever the play setting;
            // context must be a FragmentActivity or the cast throws.
            if (data?.subjectType == SubjectType.SHORT_TV.value) {
                val translateApi = DownloadManagerApi.getInstance()
                translateApi.downloadShortTv(
                    activity = context as FragmentActivity,
                    channelId = SubTabFragment.getChannelName(myAdapter.tabId),
                    sectionId = "",
                    epsArr = null,
                    moduleName = moduleName,
                    needReport = true,
                    subject = Subject(data.subjectId, data.subjectType, data.content)
                )
                myAdapter.reportClick(data, position, moduleName)
            } else if (ConfigUtils.isPlayEnabled()) {
                // With playback enabled the button opens the deep link tagged with
                // module_name=opt_banner_free instead of downloading.
                if (data?.deepLink != null) {
                    val deepLink = buildString {
                        append(data.deepLink)
                        append("&")
                        append("module_name=opt_banner_free")
                        append("&")
                        append("autoPlay")
                        append("=")
                        append("true")
                    }
                    UriHelper.convertUri(deepLink.toUri())?.let {
                        ARouter.getInstance()
                            .build(it).navigation()
                    }
                }
                // Reported as "play_subject" even when there was no deep link to open.
                myAdapter.reportClick(data, position, "play_subject")
            } else {
                val translateApi = DownloadManagerApi.getInstance()
                // With playback disabled, an already downloaded subject is played locally and any
                // other subject is downloaded.
                if (translateApi.isDownloaded(
                        data?.subjectId,
                        null
                    )
                ) {
                    DownloadManagerApi.getInstance().playDownloaded(
                        data?.subjectId,
                        context,
                        SubTabFragment.getChannelName(myAdapter.tabId)
                    )

                    // Makes the report below record that the click played an existing download.
                    moduleName = "play_subject"
                } else {
                    // 防止快速点击
                    if (ClickUtils.isFastClick(v.id, 2000L)) {
                        // A second tap on the same view id within 2000 ms is dropped before any
                        // download starts or report is sent.
                        return
                    }
                    // 下载
                    val translateApi = DownloadManagerApi.getInstance()
                    val subject = Subject(data?.subjectId)
                    translateApi.startDownload(
                        context as FragmentActivity,
                        subject,
                        SubTabFragment.getChannelName(myAdapter.tabId),
                        null,
                        null,
                        "",
                        "opt_banner_free"
                    )
                }
                // Both offline outcomes report here, using whichever module name the branch above
                // left.
                myAdapter.reportClick(data, position, moduleName)
            }

        }
    }
}
