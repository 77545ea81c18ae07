/*
 * Binds each coin history entry to one row of item_points_history; the adapter also takes the
 * library's load-more module, so further pages of history can be added at the list's end.
 */
package adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.member.R
import com.transsion.member.bean.PointsHistoryItem

/** Rows of the coin history: title, time, and the coins gained (+) or spent (-). */
class PointsHistoryAdapter : BaseQuickAdapter<PointsHistoryItem, BaseViewHolder>(R.layout.item_points_history), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PointsHistoryItem) {
        // Only a positive count gets a plus sign added: 5 shows as "+5", while -3 and 0 show as
        // "-3" and "0".
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvTime, item.createTime)
            .setText(R.id.tvCoin, if (item.coin > 0) "+${item.coin}" else item.coin.toString())
    }
}
