package com.galviza.downloader.util

import android.os.Handler
import android.os.Looper
import com.transsion.baselib.report.launch.RoomAppMMKV

/**
 * Per series, how many episodes may be played: the first [DEFAULT_FREE_EPISODES] are free, and
 * each watched ad unlocks [AD_UNLOCK_EPISODES] more.
 */
object ShortTvMmkv {
    private const val DEFAULT_FREE_EPISODES = 5
    private const val AD_UNLOCK_EPISODES = 3

    /** Told on the main thread, after the change, when a series' free episode count changes. */
    interface OnFreeEpisodeChangeListener {
        fun onFreeEpisodeChanged(subjectId: String, num: Int)
    }

    private val listeners = mutableListOf<OnFreeEpisodeChangeListener>()

    fun addListener(listener: OnFreeEpisodeChangeListener) {
        listeners += listener
    }

    fun removeListener(listener: OnFreeEpisodeChangeListener) {
        listeners -= listener
    }

    fun getFreeEpisodeNum(subjectId: String): Int =
        RoomAppMMKV.mmkv.getLong("short_tv_free_$subjectId", DEFAULT_FREE_EPISODES.toLong()).toInt()

    fun setFreeEpisodeNum(subjectId: String, num: Int) {
        RoomAppMMKV.mmkv.putLong("short_tv_free_$subjectId", num.toLong())
        Handler(Looper.getMainLooper()).post { listeners.toList().forEach { it.onFreeEpisodeChanged(subjectId, num) } }
    }

    /** The last episode that may be played: the free count, which ads raise. */
    fun getUnlockedEpisode(subjectId: String): Int = getFreeEpisodeNum(subjectId)

    fun getAdUnlockEpisodeNum(): Int = AD_UNLOCK_EPISODES

    /** The list position of the episode last played in the series. */
    fun getSelectedIndex(subjectId: String): Int =
        RoomAppMMKV.mmkv.getLong("short_tv_selected_$subjectId", 0L).toInt()

    fun setSelectedIndex(subjectId: String, index: Int) {
        RoomAppMMKV.mmkv.putLong("short_tv_selected_$subjectId", index.toLong())
    }
}
