/*
 * Binds the "must play games" block of the trending list: a title, a game-center link and a
 * four-column grid of at most four games. Tapping a game opens its url in the web route and
 * reports the click. Tapping the game-center link opens the game-center route and reports that
 * click.
 */
package com.transsion.home.adapter.trending.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tn.lib.view.layoutmanager.NpaGridLayoutManager
import com.tn.lib.widget.TnTextView
import com.transsion.bean.AhaGameAllGames
import com.transsion.home.R
import com.transsion.home.adapter.trending.adapter.GameListAdapter
import com.transsion.moviedetailapi.bean.PostItemType
import com.transsion.moviedetailapi.bean.Subject
import decoration.SpaceItemDecoration
import tracker.TrendingTracker

internal class GameListProvider : BaseTrendingProvider<Subject>() {
    override val layoutId: Int
        get() = R.layout.item_game_list

    override val itemViewType: Int
        get() = PostItemType.GAME_LIST.ordinal

    override fun convert(
        helper: BaseViewHolder,
        item: Subject
    ) {
        val title = helper.getViewOrNull<TnTextView>(R.id.tv_game_title)
        title?.setTextById(R.string.must_play_games)
        val more = helper.getViewOrNull<TnTextView>(R.id.tv_game_center)
        more?.setTextById(com.tn.lib.widget.R.string.game_center)
        // A fresh listener is attached on each bind, and it replaces the one the reused view held
        // before.
        more?.setOnClickListener {
            onGameCenterClick(it)
        }
        val recyclerView = helper.getViewOrNull<RecyclerView>(R.id.game_list)
        recyclerView?.run {
            // A new grid manager with four columns is built on every bind, even when the holder is
            // reused.
            layoutManager = NpaGridLayoutManager(context, 4)
            // The holder's view is reused across binds, so this check keeps the spacing decoration
            // from being added again on every bind.
            if (itemDecorationCount <= 0) {
                addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f), SizeUtils.dp2px(4f), 0, 0))
            }
            //filter
            val gameList: List<AhaGameAllGames>? = if (item.gameList?.size?:0 >= 4) {
                item.gameList?.subList(0, 4)
            } else {
                item.gameList
            }
            gameList?.run {
                GameListAdapter(this).apply {
                    // The click is still reported when the game has no url; only the navigation is
                    // skipped.
                    setOnItemClickListener { adapter, view, position ->
                        getItem(position).url?.let {
                            ARouter.getInstance()
                                .build("/web/web")
                                .withString("url", it)
                                .withString("page_from", "game_center")
                                .navigation()
                        }
                        TrendingTracker.reportGameClick(getItem(position), position)
                    }
                    // A new adapter is built and attached on every bind, which replaces any
                    // earlier one.
                    recyclerView?.adapter = this
                }
            }
        }
    }

    /**
     * The click is reported after the game-center navigation is requested.
     */
    private fun onGameCenterClick(view: View) {
        ARouter.getInstance().build("/commercial/gamecenter").navigation()
        TrendingTracker.reportGameCenterClick()
    }
}
