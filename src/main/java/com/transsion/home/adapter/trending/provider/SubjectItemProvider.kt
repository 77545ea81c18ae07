/*
 * Binds one Subject to a trending-list row. It sizes the cover box, then loads the cover and
 * stills images, either by decoding bundled asset files on the IO dispatcher or through
 * ImageHelper. It shows the play icon only for items with a trailer, builds the year, country and
 * genre line with a tinted type icon, and sets up the download view. Each asset decode's Job is
 * kept as a tag on its image view, so binding a holder again cancels a decode still pending from
 * its previous item. Every complete bind records its holder in lastHelper for getDownloadView and
 * ends with onItemConverted.
 */
package com.transsion.home.adapter.trending.provider

import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.tn.lib.widget.R as WidgetR
import com.transsion.baselib.utils.ConfigUtils
import com.transsion.baseui.image.ImageHelper
import com.transsion.home.R
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.SubjectTypeHelper
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject
import com.galviza.downloader.widget.DownloadView
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import viewutils.ViewVisibilityUtils
import androidx.core.content.ContextCompat

class SubjectItemProvider : BaseTrendingProvider<Subject>() {
    private val screenWidth = ScreenUtils.getScreenWidth()
    /**
     * The cover takes a quarter of the screen width. For example, 1080 gives a width of 270.
     */
    private val coverWidth = screenWidth * 0.25
    /**
     * Holds the holder from the most recent complete convert call, which is not necessarily a row
     * still on screen; it stays null until the first bind.
     */
    private var lastHelper: BaseViewHolder? = null

    /**
     * Returns null before any row has been bound, or when the last bound layout has no ll_download
     * view.
     */
    fun getDownloadView(): View? {
        return lastHelper?.getViewOrNull<DownloadView>(R.id.ll_download)
    }

    /**
     * The ordinal of PostItemType.SUBJECT is the view type that routes subject items to this
     * provider.
     */
    override val itemViewType: Int get() = PostItemType.SUBJECT.ordinal
    override val layoutId: Int get() = R.layout.post_list_item_subject

    override fun convert(helper: BaseViewHolder, item: Subject) {
        // An item with no subjectId leaves the holder showing whatever it showed before, and
        // neither lastHelper nor onItemConverted is updated.
        if (item.subjectId.isNullOrEmpty()) {
            return
        }
        helper.getViewOrNull<ConstraintLayout>(R.id.cl_cover)?.let { viewGroup ->
            val layoutParams = viewGroup.layoutParams
            // The height is fixed at 122dp while the width follows coverWidth, so a 1080 px screen
            // gives a 270 px by 122dp box.
            layoutParams.height = SizeUtils.dp2px(122f)
            layoutParams.width = (coverWidth).toInt()
            viewGroup.layoutParams = layoutParams
        }
        helper.getViewOrNull<ShapeableImageView>(R.id.iv_cover)?.let {
            // A decode still running for the item this holder showed before must not land here.
            (it.getTag(R.id.iv_cover) as? Job)?.cancel()
            if (item.builtIn) {
                // For built-in items the cover url is an asset path: flowOn decodes it on IO and
                // collect sets the bitmap on Main. The empty catch means a missing or unreadable
                // asset leaves the image unchanged, and a null url emits nothing.
                CoroutineScope(Dispatchers.Main).launch {
                    flow {
                        item.cover?.url?.let { url ->
                            val bmp = it.context.assets.open(url).use { s ->
                                BitmapFactory.decodeStream(s)
                            }
                            emit(bmp)
                        }
                    }
                        .flowOn(Dispatchers.IO)
                        .catch { }
                        .collect { bmp ->
                            it.setImageBitmap(bmp)
                        }
                }.also { job -> it.setTag(R.id.iv_cover, job) }
            } else {
                val url = item.cover?.url ?: ""
                val thumbnail = item.cover?.thumbnail ?: ""
                // Unlike the stills, the cover load passes the screen width, and its callback
                // writes the load result, cache value and duration back onto the item.
                ImageHelper.loadImageWithCallback(
                    it.context,
                    it,
                    url, WidgetR.color.skeleton,
                    screenWidth, thumbnail = thumbnail
                ) { cover, timeTemp, time ->
                    item.loadCoverSuccess = cover
                    item.coverCache = timeTemp
                    item.loadCoverDuration = time
                }
            }
        }
        helper.getViewOrNull<ShapeableImageView>(R.id.iv_stills)?.let {
            (it.getTag(R.id.iv_stills) as? Job)?.cancel()
            // The url is chosen in this order: trailer cover, then stills, then cover. For
            // example, with no trailer and an empty stills url, the cover url is used.
            var stillsUrl = item.trailer?.cover?.url
            if (stillsUrl.isNullOrEmpty()) {
                stillsUrl = if (item.stills?.url.isNullOrEmpty()) {
                    item.cover?.url // 防止stills为空
                } else {
                    item.stills?.url
                }
            }
            // The thumbnail goes through the same order but is chosen separately, so the url and
            // the thumbnail can come from different sources.
            var thumbnail = item.trailer?.cover?.thumbnail
            if (thumbnail.isNullOrEmpty()) {
                thumbnail = if (item.stills?.thumbnail.isNullOrEmpty()) {
                    item.cover?.thumbnail // 防止stills为空
                } else {
                    item.stills?.thumbnail
                }
            }
            if (item.builtIn) {
                CoroutineScope(Dispatchers.Main).launch {
                    flow {
                        stillsUrl?.let { url ->
                            val bmp = it.context.assets.open(url).use { s ->
                                BitmapFactory.decodeStream(s)
                            }
                            emit(bmp)
                        }
                    }
                        .flowOn(Dispatchers.IO)
                        .catch { }
                        .collect { bmp ->
                            it.setImageBitmap(bmp)
                        }
                }.also { job -> it.setTag(R.id.iv_stills, job) }
            } else {
                ImageHelper.loadImage(
                    it.context,
                    it,
                    stillsUrl ?: "", WidgetR.color.skeleton,
                    thumbnail = thumbnail ?: ""
                )
            }
        }
        // The player icon is visible only when the item has a trailer and is gone otherwise.
        helper.getViewOrNull<AppCompatImageView>(R.id.ic_player)?.let {
            if (item.trailer == null) {
                ViewVisibilityUtils.gone(it)
            } else {
                ViewVisibilityUtils.visible(it)
            }
        }

        helper.setText(R.id.tv_subject, item.title)
        helper.setText(R.id.tv_score, item.imdbRate)
        // If releaseDate does not parse as yyyy-MM-dd, date is null and the year is left out; the
        // calendar then keeps the current time but is never read.
        val date = TimeUtils.string2Date(item.releaseDate, "yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance().apply { if (date != null) this.time = date }
        helper.getViewOrNull<AppCompatTextView>(R.id.tv_subject_year)?.let { yearView ->
            val text = SpannableStringBuilder()
            if (date != null) text.append("${calendar.get(Calendar.YEAR)}")

            // For example, a 2021 date, country "US" and genre "Action，Drama" give "2021 • US •
            // Action • Drama", because full-width commas in the genre become separators. Without a
            // date the text starts with " • ".
            if (item.countryName?.isNotEmpty() == true) {
                text.append(" • ").append(item.countryName)
            }
            if (item.genre?.isNotEmpty() == true) {
                text.append(" • ").append(item.genre?.replace("，", " • "))
            }
            yearView.text = text.toString()
            // The subject type's icon is tinted gray_40 and placed at the start of the line.
            val typeIcon = SubjectTypeHelper.getSubjectTypeIcon(item.subjectType)
            val drawable = ContextCompat.getDrawable(yearView.context, typeIcon)
            drawable?.setTint(ContextCompat.getColor(yearView.context, WidgetR.color.gray_40))
            yearView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        helper.setText(com.transsion.baseui.R.id.tv_subject, item.title)
        // The download view is shown only when hasResource is exactly true; null or false hides
        // it.
        if (item.hasResource == true) {
            helper.getViewOrNull<DownloadView>(R.id.ll_download)?.let { dv ->
                ViewVisibilityUtils.visible(dv)
                // Play mode needs the config switch and a subject type other than short TV.
                // Otherwise the view is given the resource detector's id and whether its type is
                // 1; with no detector the view is shown but not configured.
                if (ConfigUtils.shouldShowPlay() && (item.subjectType == null || item.subjectType != SubjectType.SHORT_TV.value)) {
                    dv.setShowPlayType()
                } else {
                    item.resourceDetector?.let {
                        dv.setShowType(
                            item.subjectId,
                            it.resourceId,
                            it.type == 1
                        )
                    }
                }
            }
        } else {
            helper.setGone(R.id.ll_download, true)
        }
        lastHelper = helper
        // The hook runs last, so it sees the row fully bound.
        onItemConverted(helper, item)
    }
}
