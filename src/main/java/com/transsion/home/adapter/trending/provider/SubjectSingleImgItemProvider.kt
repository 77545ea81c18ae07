/*
 * Binds a single-subject row in the trending list. It loads the cover either from an app asset on
 * an IO dispatcher or through ImageHelper, toggles the trailer icon, and shows a formatted
 * duration for music and audio or the IMDb rate otherwise. It also builds a year, country and
 * genre line with a tinted type icon and sets the download view's mode. The holder from the latest
 * bind is kept so getDownloadView can return that row's download view, which means it always
 * refers to the last row bound.
 */
package com.transsion.home.adapter.trending.provider

import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import extensions.hide
import extensions.invisible
import extensions.show

class SubjectSingleImgItemProvider : BaseTrendingProvider<Subject>(){

    /**
     * Read once when the provider is built and passed to the image loader as the target width.
     */
    private val screenWidth = ScreenUtils.getScreenWidth()

    /**
     * Overwritten on each completed bind and read only by getDownloadView.
     */
    private var viewHolder: BaseViewHolder? = null

    override fun getItemViewType(): Int {
        return PostItemType.SINGLE_SUBJECT.ordinal
    }

    override fun getLayoutId(): Int {
        return R.layout.post_list_item_subject_single_img
    }

    override fun convert(helper: BaseViewHolder, item: Subject) {
        // Returning early leaves the holder's views as they were and does not update viewHolder.
        if (item.subjectId.isNullOrEmpty()) return
        val cover = helper.getViewOrNull<ShapeableImageView>(R.id.iv_cover)
        cover?.let { view->
            if(item.builtIn){
                // Built-in subjects carry their cover as an asset path
                CoroutineScope(Dispatchers.Main).launch {
                    // Emits nothing when the cover or its url is null, so the view keeps its
                    // current image. The catch drops any open or decode error, so nothing is set
                    // in that case.
                    flow {
                        item.cover?.url?.let {
                            val iStream = view.context.assets.open(it)
                            val bitmap = iStream.use { s -> BitmapFactory.decodeStream(s) }
                            emit(bitmap)
                        }
                    }.flowOn(Dispatchers.IO)
                        .catch {  }
                        .collect{
                            view.setImageBitmap(it)
                        }
                }
            } else {
                ImageHelper.loadImage(
                    view.context,
                    view,
                    item.cover?.url ?: "",
                    com.tn.lib.widget.R.color.skeleton,
                    screenWidth,
                    thumbnail = item.cover?.thumbnail ?: ""
                ) { success, cache, duration ->
                    item.loadCoverSuccess = success
                    item.coverCache = cache
                    item.loadCoverDuration = duration
                }
            }
        }

        helper.getViewOrNull<AppCompatImageView>(R.id.ic_player)?.let {
            if (item.trailer == null)
                it.hide()
            else
                it.show()
        }
        helper.setText(R.id.tv_subject, item.title)
        // Music and audio rows show a duration instead of a score. The score view is made
        // invisible, so it still keeps its space.
        if(item.subjectType == SubjectType.MUSIC.value || item.subjectType == SubjectType.AUDIO.value){
            helper.getView<View>(R.id.tv_score).invisible()
            helper.getView<TextView>(R.id.tv_duration).apply {
                show()
                // A null durationSeconds is shown as 00:00:00.
                text = formatDuration(item.durationSeconds ?: 0)
            }
        }else{
            helper.getView<View>(R.id.tv_score).show()
            helper.getView<View>(R.id.tv_duration).hide()
            helper.setText(R.id.tv_score, item.imdbRate)
        }


        // If the date does not parse, releaseDate is null and the year part is empty. For example,
        // a country of "US" and a genre of "Action，Drama" then give " • US • Action • Drama".
        val releaseDate = TimeUtils.string2Date(item.releaseDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance().apply { if (releaseDate != null) time = releaseDate }
        helper.getViewOrNull<AppCompatTextView>(R.id.tv_subject_year)?.let { v ->
            v.text = SpannableStringBuilder()
                .append(if (releaseDate != null) calendar.get(Calendar.YEAR).toString() else "")
                .apply {
                    if (!item.countryName.isNullOrEmpty()) {
                        append(" • ").append(item.countryName)
                    }
                    if (!item.genre.isNullOrEmpty()) {
                        // Genres arrive joined by a full-width comma, which is turned into the
                        // same bullet separator.
                        append(" • ").append(item.genre?.replace("，", " • "))
                    }
                }.toString()
            val leftIconResId = SubjectTypeHelper.getIconRes(item.subjectType)
            val leftDrawable = ContextCompat.getDrawable(v.context, leftIconResId)
            leftDrawable?.setTint(ContextCompat.getColor(v.context, com.tn.lib.widget.R.color.gray_40))
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null)

        }
        helper.setText(com.transsion.baseui.R.id.tv_subject, item.title)

        // A null hasResource counts as false, so the download view is hidden.
        if (item.hasResource == true) {
            helper.getViewOrNull<DownloadView>(R.id.ll_download)?.let { view ->
                view.show()
                // Short TV always uses the resource based download state
                if (ConfigUtils.isPlayEnabled() && item.subjectType != SubjectType.SHORT_TV.value) {
                    view.setShowPlayType()
                }else{
                    // When resourceDetector is null, the view keeps the state it already had. A
                    // type of 1 is passed as the boolean flag.
                    item.resourceDetector?.run {
                        view.setShowType(item.subjectId, resourceId, type == 1)
                    }
                }
            }
        }else{
            helper.setGone(R.id.ll_download,true)
        }

        viewHolder = helper
        // Called last, so it receives the holder after every view has been bound.
        onItemBound(helper,item)
    }

    /**
     * Returns null before the first bind, or when the last bound layout has no ll_download view.
     */
    fun getDownloadView() : View?{
        if(viewHolder != null){
            val download = viewHolder?.getViewOrNull<DownloadView>(R.id.ll_download)
            return download
        }
        return null
    }

    /**
     * For 3725 seconds this gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, shown as "01:02:05".
     * Hours are not capped, so 90000 gives "25:00:00". String.format uses the default locale.
     */
    private fun formatDuration(duration: Int): String {
        val hours = duration / 3600
        val minutes = (duration % 3600) / 60
        val seconds = duration % 60

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

}
