/*
 * Binds each episode row and marks the row whose item equals the chosen source as playing.
 * selectSource stores that choice and redraws every row. The full convert sets the selection
 * state, the name text and a download badge that is mirrored for right-to-left locales. The
 * payload convert refreshes only the views that depend on selection, so both paths must stay in
 * step.
 */
package episode

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.videodetail.R
import com.transsion.videodetail.bean.VideoDetailMediaSource
import viewutils.ViewVisibilityUtils
import androidx.core.content.ContextCompat
import java.util.Locale

class EpisodeListAdapter(
    private val nameVisibleWhenSelected: Boolean,
    layoutResId: Int
) : BaseQuickAdapter<VideoDetailMediaSource, BaseViewHolder>(layoutResId) {

    private var selectedSource: VideoDetailMediaSource? = null

    override fun convert(helper: BaseViewHolder, item: VideoDetailMediaSource) {
        // The comparison uses equals, so an equal but different instance also counts as selected;
        // a null choice leaves every row unselected.
        val isSelected = selectedSource == item
        
        helper.itemView.isSelected = isSelected
        val ivPlaying = helper.getView<ImageView>(R.id.iv_playing)
        // The tint is set on every bind, whichever branch runs, so recycled rows always carry it.
        ivPlaying.setColorFilter(ContextCompat.getColor(ivPlaying.context, R.color.color_video_detail_episode_name_sel))
        
        if (isSelected) {
            ViewVisibilityUtils.show(ivPlaying)
            Glide.with(ivPlaying.context).load(R.mipmap.video_detail_ic_playing).into(ivPlaying)
            if (!nameVisibleWhenSelected) {
                ViewVisibilityUtils.hide(helper.getView(R.id.tv_name))
            }
        } else {
            ViewVisibilityUtils.hide(ivPlaying)
            // Clearing the drawable stops a recycled row from keeping the playing animation that
            // Glide loaded for another row.
            ivPlaying.setImageDrawable(null)
            // Rows are recycled, so a name hidden while the row was selected must be shown again
            // here.
            ViewVisibilityUtils.show(helper.getView(R.id.tv_name))
        }
        
        helper.setText(R.id.tv_name, item.name ?: "")
        
        val ivDownloadStatus = helper.getView<View>(R.id.iv_download_status)
        // In a right-to-left locale the badge is flipped about its vertical axis: a rotation of
        // 180 mirrors an arrow to point the other way.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            ivDownloadStatus.setRotationY(0f)
        } else {
            ivDownloadStatus.setRotationY(180f)
        }
        ivDownloadStatus.setVisibility(if (item.downloadBean != null) View.VISIBLE else View.GONE)
    }

    override fun convert(helper: BaseViewHolder, item: VideoDetailMediaSource, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        
        // As in the full bind, nameVisibleWhenSelected decides whether the selected row's name
        // stays visible.
        val isSelected = selectedSource == item
        helper.itemView.isSelected = isSelected
        val ivPlaying = helper.getView<ImageView>(R.id.iv_playing)
        ivPlaying.setColorFilter(ContextCompat.getColor(ivPlaying.context, R.color.color_video_detail_episode_name_sel))
        
        if (isSelected) {
            ViewVisibilityUtils.show(ivPlaying)
            Glide.with(ivPlaying.context).load(R.mipmap.video_detail_ic_playing).into(ivPlaying)
            if (!nameVisibleWhenSelected) {
                ViewVisibilityUtils.hide(helper.getView(R.id.tv_name))
            }
        } else {
            ViewVisibilityUtils.hide(ivPlaying)
            ivPlaying.setImageDrawable(null)
            ViewVisibilityUtils.show(helper.getView(R.id.tv_name))
        }
    }

    /**
     * Passing null clears the selection; every row is then rebound through the full convert.
     */
    fun selectSource(source: VideoDetailMediaSource?) {
        selectedSource = source
        notifyDataSetChanged()
    }
}
