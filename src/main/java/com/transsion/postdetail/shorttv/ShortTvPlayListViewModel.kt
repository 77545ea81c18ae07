package com.transsion.postdetail.shorttv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.downloader.util.ShortTvMmkv
import com.google.gson.JsonObject
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.baselib.db.video.ShortTVPlayBean
import com.transsion.baselib.report.launch.RoomAppMMKV
import com.transsion.moviedetailapi.bean.ShortTVFavInfo
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.postdetail.shorttv.bean.ShortTvInfoEpisodeList
import episode.EpisodeItem
import host.HostProvider
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The short-TV player's state, shared by the pages of one activity: the series, its episode rows,
 * the episode playing, the videos loaded so far, the place to resume from and the favourite.
 */
class ShortTvPlayListViewModel : ViewModel() {
    private val api by lazy { NetServiceGenerator.getInstance().getService(ShortTvApi::class.java) }

    val subjectLiveData = MutableLiveData<Subject?>()
    val playingEpLiveData = MutableLiveData<Int>()
    val lastPlayingEpLiveData = MutableLiveData<Int?>()
    val episodeListLiveData = MutableLiveData<List<EpisodeItem>?>()
    val episodeInfoLiveData = MutableLiveData<ShortTvInfoEpisodeList?>()
    val episodeRefreshLiveData = MutableLiveData<Int>()
    val adEventLiveData = MutableLiveData<String?>()
    val emptyVisibleLiveData = MutableLiveData<Boolean>()
    val playNextLiveData = MutableLiveData<Int>()
    val playHistoryLiveData = MutableLiveData<ShortTVPlayBean?>()
    val contentVisibleLiveData = MutableLiveData<Boolean>()
    val favoriteLiveData = MutableLiveData<Boolean>()
    val toastLiveData = MutableLiveData<String>()

    fun setSubject(subject: Subject) {
        loadHistory(subject.subjectId ?: "")
        subjectLiveData.value = subject
    }

    /** Loads the series; null is posted when it can't be had. */
    fun loadSubject(subjectId: String) {
        viewModelScope.launch {
            val subject = runCatching { api.getShortTvInfo(subjectId, HostProvider.host).data }.getOrNull()
            loadHistory(subjectId)
            subjectLiveData.value = subject
        }
    }

    /** Loads the series' episode rows, each free up to the free count; null is posted on failure. */
    fun loadEpisodes(subject: Subject) {
        val subjectId = subject.subjectId ?: ""
        viewModelScope.launch {
            val items = runCatching {
                api.getShortTvMiniList(subjectId, 1, subject.totalEpisode, 0, HostProvider.host).data?.items ?: emptyList()
            }.getOrNull()
            val free = ShortTvMmkv.getFreeEpisodeNum(subjectId)
            val episodes = items?.map { EpisodeItem(subjectId, it.ep).apply { isFree = it.ep <= free } }
            emptyVisibleLiveData.value = episodes?.isEmpty() == true
            episodeListLiveData.value = episodes
        }
    }

    /** Loads the videos of [INFO_PAGE] episodes from [ep] on. */
    fun loadEpisodeInfo(subjectId: String, ep: Int) {
        viewModelScope.launch {
            episodeInfoLiveData.value = runCatching {
                api.getShortTvMiniList(subjectId, ep, ep + INFO_PAGE - 1, 0, HostProvider.host).data
            }.getOrNull()
        }
    }

    fun playEpisode(ep: Int) {
        lastPlayingEpLiveData.value = playingEpLiveData.value
        playingEpLiveData.value = ep
    }

    fun changeEpisode(ep: Int) = playEpisode(ep)

    /** The pager settled on [ep]. */
    fun updateSelectedEpisode(ep: Int) {
        if (playingEpLiveData.value != ep) playEpisode(ep)
    }

    fun playNext() {
        playNextLiveData.value = (playingEpLiveData.value ?: 0) + 1
    }

    /** Tells the pages again which episode plays, after it was unlocked where it stands. */
    fun resumePlay() {
        playingEpLiveData.value = playingEpLiveData.value
    }

    fun onPlayStart() {
        val subjectId = subjectLiveData.value?.subjectId ?: return
        val ep = playingEpLiveData.value ?: return
        ShortTvMmkv.setSelectedIndex(subjectId, ep - 1)
        episodeRefreshLiveData.value = ep
    }

    fun setStartPlay(subject: Subject, item: EpisodeItem, ms: Long) {
        playHistoryLiveData.value = ShortTVPlayBean(item.ep, ms)
    }

    fun clearStartPlay() {
        playHistoryLiveData.value = null
    }

    fun clearPlayHistory() {
        playHistoryLiveData.value = null
    }

    /** Keeps where the series was left, to start from there next time. */
    fun savePlayProgress(subject: Subject?, item: EpisodeItem?, progress: Long) {
        val subjectId = subject?.subjectId ?: return
        item ?: return
        RoomAppMMKV.mmkv.putString(KEY_HISTORY + subjectId, "${item.ep}:$progress")
    }

    private fun loadHistory(subjectId: String) {
        val saved = RoomAppMMKV.mmkv.getString(KEY_HISTORY + subjectId, null)?.split(":")
        playHistoryLiveData.value = saved?.let { ShortTVPlayBean(it[0].toInt(), it[1].toLong()) }
    }

    fun setContentVisible(visible: Boolean) {
        contentVisibleLiveData.value = visible
    }

    /** Adds the series to the favourites, or takes it out, on the server and then here. */
    fun toggleFavorite(subject: Subject) {
        val info = subject.shortTVFavInfo ?: ShortTVFavInfo().also { subject.shortTVFavInfo = it }
        val add = !info.hasFavorite
        val body = JsonObject().apply {
            addProperty("subjectId", subject.subjectId)
            addProperty("action", if (add) 1 else 0)
        }.toString().toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            val ok = runCatching { api.favoriteShortTv(body, HostProvider.host).code == "0" }
                .getOrDefault(false)
            if (!ok) {
                toastLiveData.value = "favorite_fail"
                return@launch
            }
            info.hasFavorite = add
            info.favoriteNum += if (add) 1 else -1
            favoriteLiveData.value = add
            toastLiveData.value = if (add) "favorite_add" else "favorite_cancel"
        }
    }

    companion object {
        const val INFO_PAGE = 5
        private const val KEY_HISTORY = "short_tv_history_"
    }
}
