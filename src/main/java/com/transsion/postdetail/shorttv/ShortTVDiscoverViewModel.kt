package com.transsion.postdetail.shorttv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.moviedetailapi.bean.ShortTVRespData
import host.HostProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** The pages of one short-TV tab ([tabType]) from the server; null is posted when a page can't be had. */
class ShortTVDiscoverViewModel : ViewModel() {
    private val api by lazy { NetServiceGenerator.getInstance().getService(ShortTvApi::class.java) }
    private val dataLiveData = MutableLiveData<ShortTVRespData?>()
    var tabType = ""
    private var job: Job? = null

    fun getDataLiveData(): LiveData<ShortTVRespData?> = dataLiveData

    /** A refresh replaces a load still running; a next page is not asked for while one runs. */
    fun getData(page: String, perPage: Int, isRefresh: Boolean) {
        if (job?.isActive == true) if (isRefresh) job?.cancel() else return
        job = viewModelScope.launch {
            val data = runCatching { api.getShortTvTabList(tabType, page, perPage, HostProvider.host).data }.getOrNull()
            ensureActive()
            dataLiveData.value = data?.also { it.isRefresh = isRefresh }
        }
    }
}
