package com.transsion.postdetail.shorttv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.moviedetailapi.bean.ShortTVRespData
import host.HostProvider
import kotlinx.coroutines.launch

/** The pages of one short-TV tab ([tabType]) from the server; null is posted when a page can't be had. */
class ShortTVDiscoverViewModel : ViewModel() {
    private val api by lazy { NetServiceGenerator.getInstance().getService(ShortTvApi::class.java) }
    private val dataLiveData = MutableLiveData<ShortTVRespData?>()
    var tabType = ""

    fun getDataLiveData(): LiveData<ShortTVRespData?> = dataLiveData

    fun getData(page: String, perPage: Int, isRefresh: Boolean) {
        viewModelScope.launch {
            dataLiveData.value = runCatching { api.getShortTvTabList(tabType, page, perPage, HostProvider.host).data }
                .getOrNull()?.also { it.isRefresh = isRefresh }
        }
    }
}
