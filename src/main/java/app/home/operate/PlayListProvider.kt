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

    override val itemViewType: Int
        get() = PostItemType.PLAY_LIST.ordinal

    override val layoutId: Int
        get() = R.layout.item_play_list

    override fun convert(helper: BaseViewHolder, item: OperateItem) {
        val playListView = helper.getViewOrNull<OpPlayListView>(R.id.play_list_view)
        playListView?.setCurrentTab(currentTab, subTabFragment.currentSubTab())
        playListView?.setData(item)

        // Index of this item in the adapter's list. It is 0 when there is no adapter, and -1 when the
        // item is not in the list.
        val position = getAdapter()?.data?.indexOf(item) ?: 0

        // This runs on every bind, so a rebind reports the show again.
        TrendingTracker.trackShow(item, -1L, position, subTabFragment.currentSubTab())
    }
}
