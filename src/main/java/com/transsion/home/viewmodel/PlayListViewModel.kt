/*
 * Fetches play lists page by page from PlayListApi on the IO dispatcher. Each page is posted to
 * playListLiveData, or null when the data is empty or the call fails. The page counter moves
 * forward only after a page with data is posted.
 */
package com.transsion.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.PlayListApi
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.home.bean.PlayListResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayListViewModel : ViewModel() {

    private val service: PlayListApi = NetServiceGenerator.getInstance().getService(PlayListApi::class.java)

    val playListLiveData by lazy { MutableLiveData<PlayListResp?>() }

    /**
     * Public and starting at 1; getPlayList reads it for each request.
     */
    var page = 1

    private val pageSize = 8

    fun getPlayList(
        label: String,
        category: String,
        recType: String,
        topIds: String,
        tabId: Int,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The first request parameter keeps its default value
                val playListDto = service.getPlayList(
                    page = page, perPage = pageSize, label = label, category = category, recType = recType,
                    topIds = topIds, tabId = tabId
                )
                if (playListDto.data != null) {
                    playListLiveData.postValue(playListDto.data)
                    // Advancing here, not before the call, makes a failed or empty request retry
                    // the same page.
                    page++
                } else {
                    playListLiveData.postValue(null)

                }
            } catch (e: Exception) {
                e.printStackTrace()
                playListLiveData.postValue(null)
            }
        }
    }

}
