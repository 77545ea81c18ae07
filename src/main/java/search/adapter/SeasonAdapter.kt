/*
 * Lays out season rows whose height is derived from the screen width, and can cut the list down to
 * a collapsed form. convert sizes each row and picks between the season name and a more label from
 * its position and the expanded flag, while getDefItemCount trims the count to at most six when
 * collapsed. setExpanded only changes the flag, so the caller must refresh the adapter afterwards
 * for the new count and labels to show.
 */
package search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.search.R
import com.transsion.search.bean.Season
import util.ScreenHelper

class SeasonAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_accurate_subject_seasons) :
    BaseQuickAdapter<Season, BaseViewHolder>(layoutResId) {
    private val coverWidthPx = SizeUtils.dp2px(104f)
    private val gapPx = SizeUtils.dp2px(32f)
    private val paddingPx = SizeUtils.dp2px(40f)  //两侧的边距
    /**
     * With a 1080 px screen at density 3, padding is 120, item width is (1080 - 120) / 3 = 320,
     * and height is 320 × 96 / 312 ≈ 98 px after truncation.
     */
    private val screenWidthPx = ScreenHelper.getScreenWidth(Utils.getApp()) //屏幕宽度

    //一个item的宽度
    private val itemWidthPx = (screenWidthPx - paddingPx) / 3


    //一个item的高度
    private val itemHeightPx = (itemWidthPx * (gapPx * 1f / coverWidthPx)).toInt()

    //展示的最大成员 （大于这个值加一个查看更多的按钮）
    private val maxVisibleCount = 5
    private var expanded = true;//收缩展开
    override fun convert(holder: BaseViewHolder, item: Season) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        val position = getItemPosition(item)
        layoutParams.height = itemHeightPx
        // While collapsed, the row at index 5 (the last one getDefItemCount keeps) shows the more
        // label instead of the season name.
        if (position >= maxVisibleCount && !expanded) {
            holder.setVisible(R.id.tvName, false)
            holder.setVisible(R.id.tvMore, true)
        } else {
            holder.setVisible(R.id.tvName, true)
            holder.setVisible(R.id.tvMore, false)
            holder.setText(R.id.tvName, context.getString(R.string.seasons, item.se.toString()))
        }
    }

    override fun getDefItemCount(): Int =
        if (expanded) super.getDefItemCount() else minOf(super.getDefItemCount(), maxVisibleCount + 1)

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
