/*
 * Fetches one page of points history from MemberApi, which is created lazily by
 * NetServiceGenerator. The request subscribes on the io scheduler and delivers on the main thread
 * to a FetchHistoryObserver built with this ViewModel. historyData is the LiveData that the
 * activity and fragment both observe.
 */
package com.transsion.member.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MemberApi
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.member.bean.PointsHistoryData
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.RxSchedulers

class PointsHistoryViewModel : ViewModel() {

    /**
     * lazy defers creating the service until the first fetch.
     */
    private val memberApi by lazy {
        NetServiceGenerator.getInstance().getService(MemberApi::class.java)
    }

    val historyData: MutableLiveData<PointsHistoryData> = MutableLiveData()

    /** 获取历史记录 */
    fun fetchHistory(page: String) {
        viewModelScope.launch(Dispatchers.IO) {
            memberApi.getPointsHistory(page).subscribeOn(Schedulers.io())
                .onErrorResumeNext { ErrorFallback.toErrorSource(it) }
                .observeOn(RxSchedulers.mainThread())
                .subscribe(FetchHistoryObserver(this@PointsHistoryViewModel))
        }
    }
}
