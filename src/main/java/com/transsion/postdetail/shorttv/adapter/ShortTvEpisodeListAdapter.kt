/*
 * Shows a list of short-TV episodes as episode item views. Each row shows its number, a playing
 * marker, a lock and a download indicator, all taken from the EpisodeItem at that position.
 * Callers fill the public episodes list. setPlayingEpisode moves isPlaying from the old item to
 * the new one and passes each changed item as a payload, which sends the redraw through the
 * three-argument bind.
 */
package com.transsion.postdetail.shorttv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.postdetail.shorttv.widget.ShortTvEpisodeItemView
import episode.EpisodeItem

class ShortTvEpisodeListAdapter :
    RecyclerView.Adapter<ShortTvEpisodeListAdapter.EpisodeViewHolder>() {

    /**
     * Index last passed to setSelectedIndex; it is used only to choose which rows to redraw.
     */
    private var selectedIndex: Int = 0
    private var onEpisodeClickListener: ((Int) -> Unit)? = null
    /**
     * Callers change this list directly, and each bind reads it by position.
     */
    val episodes = mutableListOf<EpisodeItem>()

    // 当前播放中的集序，-1 表示没有
    private var playingEpisodeId = -1

    class EpisodeViewHolder(
        view: ShortTvEpisodeItemView
    ) : BaseViewHolder(view) {
        val episodeView = view
    }

    override fun getItemCount() = episodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val ctx = parent.context
        val v = ShortTvEpisodeItemView(ctx)
        // 宽度填满父容器
        v.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return EpisodeViewHolder(v)
    }

    // 带 payload 时只刷新锁定状态
    override fun onBindViewHolder(
        holder: EpisodeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base call forwards to the two-argument bind, so the whole row is redrawn first and
        // the payload then sets the lock again.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            val item = payloads[0]
            if (item is EpisodeItem) {
                holder.episodeView.showLockImg(!item.isUnlocked)
            }
        }
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val item = episodes[position]
        holder.episodeView.showIndex(item.episodeNumber)
        holder.episodeView.showPlayingImg(item.isPlaying)
        holder.episodeView.setOnClickListener {
            onEpisodeClickListener?.invoke(position)
        }

        if (item.isUnlocked) {
            holder.episodeView.showLockImg(false)
            val downloadStatus = item.downloadStatus
            // Statuses 2 through 6 inclusive show the indicator: 6 shows it, while 1 or 7 does
            // not.
            if (downloadStatus in 2..6) {
                holder.episodeView.showDownloadStatus(true)
            } else {
                holder.episodeView.showDownloadStatus(false)
            }
        } else {
            // Locked items show the lock and no download indicator.
            holder.episodeView.showLockImg(true)
            holder.episodeView.showDownloadStatus(false)
        }

    }

    fun setOnEpisodeClickListener(listener: (Int) -> Unit) {
        this.onEpisodeClickListener = listener
    }

    fun setSelectedIndex(index: Int) {
        if (index == selectedIndex) return
        val oldIndex = selectedIndex
        selectedIndex = index.coerceAtMost(episodes.size)
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }

    // 取消旧的播放中项，再标记新的播放中项
    fun setPlayingEpisode(episodeId: Int) {
        if (episodeId == playingEpisodeId) return
        // Rows are matched by episodeNumber, not by position; the initial -1 matches nothing
        // unless an episode is numbered -1, so the first call only marks the new row.
        val oldIndex = episodes.indexOfFirst { it.episodeNumber == playingEpisodeId }
        playingEpisodeId = episodeId
        if (oldIndex >= 0) {
            episodes[oldIndex].isPlaying = false
            // Passing the item as the payload makes this redraw go through the three-argument
            // bind.
            notifyItemChanged(oldIndex, episodes[oldIndex])
        }
        val newIndex = episodes.indexOfFirst { it.episodeNumber == episodeId }
        if (newIndex >= 0) {
            episodes[newIndex].isPlaying = true
            notifyItemChanged(newIndex, episodes[newIndex])
        }
    }
}
