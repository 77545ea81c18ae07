/*
 * Loads the subject's episode list once, when the view model is created, and publishes it with the
 * episode to play. Both are exposed as read-only LiveData views of private mutable holders. The
 * load runs in viewModelScope, so it is cancelled with the view model, and both values stay unset
 * until it ends.
 */
package com.transsion.videodetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.videodetail.bean.VideoDetailMediaSource
import downloadapi.DownloadService
import host.HostProvider
import kotlinx.coroutines.launch

/**
 * The detail page's episodes and the one playing. Its state holds the page's extras: the subject "id" and
 * the "season"/"episode" to start on (the first episode when not given).
 */
class VideoDetailViewModel(state: SavedStateHandle) : ViewModel() {
    private val service by lazy { NetServiceGenerator.getInstance().getService(DownloadService::class.java) }
    private val episodeList = MutableLiveData<List<VideoDetailMediaSource>?>()
    private val playing = MutableLiveData<VideoDetailMediaSource?>()

    val episodes: LiveData<List<VideoDetailMediaSource>?> = episodeList
    val mediaSource: LiveData<VideoDetailMediaSource?> = playing

    init {
        val season = state.get<Int>("season") ?: 0
        val episode = state.get<Int>("episode") ?: 0
        viewModelScope.launch {
            // A thrown failure, a response whose code is not "0", or a missing data or list all
            // give a null list, so episodes becomes null and nothing plays.
            val list = runCatching {
                service.getDownloadList(HostProvider.host, state.get<String>("id"), null, 1, MAX_EPISODES, 1, 0)
            }.getOrNull()?.takeIf { it.code == "0" }?.data?.list
            episodeList.value = list
            // With extras season 2 and episode 5, the entry with se 2 and ep 5 plays. If none
            // matches, or no extras were given (both 0) and no entry is 0/0, the first entry
            // plays.
            playing.value = list?.firstOrNull { it.se == season && it.ep == episode } ?: list?.firstOrNull()
        }
    }

    fun selectEpisode(source: VideoDetailMediaSource?) {
        playing.value = source
    }

    private companion object {
        const val MAX_EPISODES = 200
    }
}
