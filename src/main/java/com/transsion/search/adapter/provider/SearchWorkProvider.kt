/*
 * Binds one search result of view type 0 into item_works_layout. It sets a cover with a blurred
 * image decoded from the thumbnail, the title and the score. It also builds a metadata line led by
 * a subject-type icon and sets up the download or play control. Everything comes from the
 * SearchSubject in one convert pass. Views the layout may lack are fetched with getViewOrNull and
 * skipped when absent.
 */
package com.transsion.search.adapter.provider

import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.baseui.image.ImageHelper
import com.transsion.baseui.image.blurhash.BlurHashHelper
import com.transsion.mb.config.manager.ConfigManager
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.subjectTypeIcon
import com.transsion.search.R
import com.transsion.search.bean.SearchSubject
import com.galviza.downloader.widget.DownloadView
import viewext.gone
import viewext.visible
import java.util.Calendar

class SearchWorkProvider : BaseItemProvider<SearchSubject>() {

    /**
     * Cover size in pixels, computed once per provider and passed as the target size to every
     * cover load.
     */
    val coverWidthPx = SizeUtils.dp2px(72f)
    val coverHeightPx = SizeUtils.dp2px(96f)

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_works_layout

    override fun convert(helper: BaseViewHolder, item: SearchSubject) {
        val context = helper.itemView.context

        val ivAvatar: ImageView = helper.itemView.findViewById(R.id.ivCover)
        val ivAvatarBlur: ImageView = helper.itemView.findViewById(R.id.ivCoverBlur)
        item.cover?.url?.let {
            ImageHelper.loadImage(
                context,
                ivAvatar,
                it,
                width = coverWidthPx,
                height = coverHeightPx,
                thumbPath = item.cover?.thumbnail ?: "",
                enableFade = false
            )
        }
        // Clears the image so a recycled row does not keep the previous result's cover.
        if (item.cover?.url == null) ivAvatar.setImageDrawable(null)
        helper.setText(R.id.tvSubject, item.title)
        helper.setText(R.id.tvSubjectScore, item.imdbRate)
        // The blurred image is decoded from the thumbnail string and set in the callback; a
        // missing thumbnail is passed as an empty string.
        BlurHashHelper.decode(item.cover?.thumbnail ?: "") {
            ivAvatarBlur.setImageDrawable(it)
        }
        helper.getViewOrNull<AppCompatTextView>(R.id.tvSubjectYear)?.let { view ->
            val sb = SpannableStringBuilder()
            // The first space is later covered by the type icon span; the second keeps a gap
            // between the icon and the text.
            sb.append("  ")

            if (!item.releaseDate.isNullOrEmpty()) {
                // Only the year is kept; a date not in yyyy-MM-dd form yields null and adds
                // nothing.
                val simpleDateFormat = TimeUtils.string2Date(item.releaseDate, "yyyy-MM-dd")
                if (simpleDateFormat != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = simpleDateFormat
                    val year = calendar.get(Calendar.YEAR)
                    sb.append(year.toString())
                }
            }

            // For example, release 2021-05-03, genre Drama,Action and country France give "  2021
            // · Drama · Action · France", with the icon drawn over the first space.
            RegexUtils.getSplits(item.genre, ",")?.let { strings ->
                strings.forEach {
                    sb.append(" · $it")
                }
            }
            if (!item.countryName.isNullOrEmpty()) {
                sb.append(" · ${item.countryName}")
            }
            val drawableRes = subjectTypeIcon(item.subjectType)
            // Icons are centered from Android Q (API 29) up; older versions align them to the
            // baseline.
            val imageSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan(context, drawableRes, DynamicDrawableSpan.ALIGN_CENTER)
            } else {
                ImageSpan(context, drawableRes, DynamicDrawableSpan.ALIGN_BASELINE)
            }
            // The span covers only index 0, the first of the two leading spaces.
            sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            view.text = sb
        }

        helper.getViewOrNull<DownloadView>(R.id.llDownload)?.let {
            // Short TV shows the control here, but the hasResource check below sets the final
            // visibility: any value other than true hides it.
            if (item.subjectType != null && item.subjectType == SubjectType.SHORT_TV.value) {
                it.visible()
            }
            if (item.hasResource == true) {
                it.visible()
                // With play type enabled, the control shows play mode and the detectors are
                // ignored. Otherwise only the first resource detector sets the type, with type 1
                // passed as true.
                if (ConfigManager.getInstance().isPlayTypeEnabled()) {
                    it.setShowPlayType()
                } else {
                    val resourceDetectors = item.resourceDetectors
                    if (!resourceDetectors.isNullOrEmpty()) {
                        helper.getViewOrNull<DownloadView>(R.id.llDownload)
                            ?.setShowType(
                                item.subjectId,
                                resourceDetectors[0].resourceId,
                                resourceDetectors[0].type == 1
                            )
                    }
                }
            } else {
                it.gone()
            }
        }
    }
}
