/*
 * Fills one vertical search-result card from a SearchSubject. The cover size is computed once per
 * provider instance, so that every card is a third of the screen width and keeps a 104:149 aspect
 * ratio. convert then loads the cover and sets the title and score. It builds a meta line with a
 * type icon, the year, genres and country. Finally it decides whether the download/play control or
 * the coming-soon label shows, and whether the seasons label is visible.
 */
package app.search.adapter

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.baselib.utils.ConfigUtils
import com.transsion.baseui.image.ImageHelper
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.SubjectTypeHelper
import com.transsion.search.R
import com.transsion.search.bean.SearchSubject
import com.galviza.downloader.widget.DownloadView
import screen.ScreenHelper
import viewutils.ViewVisibilityUtils

import java.util.Calendar

class SearchSubjectProvider :
    BaseItemProvider<SearchSubject>() {
    private val coverWidth = SizeUtils.dp2px(104.0f)
    private val coverHeight = SizeUtils.dp2px(149.0f)
    private val horizontalGap = SizeUtils.dp2px(48f)
    private val screenWidth = ScreenHelper.getScreenWidth(Utils.getApp())
    /**
     * The width is split into three columns after the gap, using integer division. For example, a
     * 1080px screen with a 48dp gap at density 3 gives (1080 - 144) / 3 = 312px.
     */
    private val itemWidth = (screenWidth - horizontalGap) / 3
    /**
     * The height is scaled by 149/104 from itemWidth. For example, 447 / 312 * 312 gives 447px
     * when the density is 3.
     */
    private val itemHeight = (coverHeight * 1f / coverWidth * itemWidth).toInt()

    override fun getItemViewType() = 0

    override fun getLayoutId(): Int = R.layout.item_works_layout_vertical

    override fun convert(helper: BaseViewHolder, item: SearchSubject) {
        val context = helper.itemView.context

        val ivCover = helper.itemView.findViewById<ImageView>(R.id.ivCover)
        // The cast requires the cover's parent to be a ConstraintLayout, or it throws.
        val layoutParams = ivCover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = itemHeight
        layoutParams.width = itemWidth

        item.cover?.url?.let { url ->
            ImageHelper.loadImage(
                context,
                ivCover,
                cover = url,
                wxPx = itemWidth,
                hxPx = itemHeight,
                blurUrl = item.cover?.thumbnail ?: "",
                addSquare = false,
            )
        }
        helper.setText(R.id.tvSubject, item.title)
        helper.setText(R.id.tvSubjectScore, item.imdbRate)

        helper.getViewOrNull<AppCompatTextView>(R.id.tvSubjectYear)?.let {
            val sb = SpannableStringBuilder()
            // The first space is only a placeholder that the type icon span replaces at index 0.
            // The second space separates the icon from the year.
            sb.append("  ")
            if (item.releaseDate.isNullOrEmpty() == false) {
                val calendar = Calendar.getInstance()
                calendar.time = TimeUtils.string2Date(item.releaseDate, "yyyy-MM-dd")
                val year = calendar.get(Calendar.YEAR).toString()
                sb.append(year)
            }
            val genre = item.genre
            // Each comma-separated genre is appended with a dot separator. For example,
            // "Action,Drama" yields " · Action · Drama".
            val genres = RegexUtils.getSplits(genre, ",")

            if (genres != null) {
                for (item in genres) {
                    sb.append(" · ").append(item)
                }
            }
            if (!item.countryName.isNullOrEmpty()) {
                sb.append(" · ").append(item.countryName)
            }
            // 给文字前添加图片
            val id = SubjectTypeHelper.getTypeIcon(item.subjectType)
            val imageSpan: ImageSpan =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSpan(context, id, DynamicDrawableSpan.ALIGN_CENTER)
                } else {
                    ImageSpan(context, id, DynamicDrawableSpan.ALIGN_BASELINE)
                }
            // The span covers only index 0, the placeholder space.
            sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            it.text = sb
        }

        val tvComingSoon = helper.getViewOrNull<TextView>(R.id.tvComingsoon)
        val llDownload = helper.getViewOrNull<DownloadView>(R.id.llDownload)
        // The order matters. A short TV item is made visible first, and the else-if below skips
        // hiding it. So a short TV item without resources still shows the control and never shows
        // coming soon.
        llDownload?.apply {
            // group短剧默认显示播放按钮
            if (item.subjectType != null && item.subjectType == SubjectType.SHORT_TV.value) {
                ViewVisibilityUtils.visible(this)
                tvComingSoon?.let { tc ->
                    ViewVisibilityUtils.gone(tc)
                }
            }
            // 是否可播放
            if (item.hasResource == true) {
                ViewVisibilityUtils.visible(this)
                tvComingSoon?.let { tc ->
                    ViewVisibilityUtils.gone(tc)
                }
                // In play mode, the control shows a play button. Otherwise, the first resource
                // detector drives the download state, with type == 1 passed as the flag.
                if (ConfigUtils.isPlayMode()) {
                    setShowPlayType()
                } else {
                    item.resourceDetectors?.let { resourceDetectors ->
                        if (resourceDetectors.isNotEmpty()) {
                            helper.getViewOrNull<DownloadView>(R.id.llDownload)?.setShowType(
                                item.subjectId,
                                resourceDetectors[0].resourceId,
                                resourceDetectors[0].type == 1
                            )
                        }
                    }
                }
            } else if (item.subjectType != SubjectType.SHORT_TV.value) {
                tvComingSoon?.let { tc ->
                    ViewVisibilityUtils.visible(tc)
                }
                ViewVisibilityUtils.gone(this)
            }
        }
        // 季数少于2时隐藏
        val seNum = item.seNum ?: 0
        helper.setGone(R.id.tvSeasons, seNum < 2)
        helper.setText(R.id.tvSeasons, context.getString(R.string.seasons, seNum.toString()))
    }
}
