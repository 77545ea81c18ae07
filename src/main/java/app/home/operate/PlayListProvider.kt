package app.home.operate

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.banner.OpPlayListView
import com.transsion.home.R
import com.transsion.home.fragment.tab.SubTabFragment
import com.transsion.moviedetailapi.bean.OperateItem
import com.transsion.moviedetailapi.bean.PostItemType
import report.TrendingTracker

class PlayListProvider(
    private val currentTab: Int,
    private val subTabFragment: SubTabFragment,
) : BaseItemProvider<OperateItem>() {

    override fun h(): Int {
        return PostItemType.PLAY_LIST.ordinal
    }

    override fun i(): Int {
        return R.layout.item_play_list
    }

    override fun a(helper: BaseViewHolder, item: OperateItem) {
        val playListView = helper.getViewOrNull<OpPlayListView>(R.id.play_list_view)
        playListView?.setCurrentTab(currentTab, subTabFragment.currentSubTab())
        playListView?.setData(item)

        // Index of this item in c()'s list. It is 0 when c() or its list is null, and -1 when the
        // item is not in the list.
        val position = c()?.let {
            val index = it.F()?.indexOf(item) ?: 0
            index
        } ?: 0

        // This runs on every bind, so a rebind reports the show again.
        TrendingTracker.trackShow(item, -1L, position, subTabFragment.currentSubTab())
    }
}
