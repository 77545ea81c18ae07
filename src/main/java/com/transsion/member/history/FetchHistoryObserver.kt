package com.transsion.member.history

import com.tn.lib.net.bean.BaseDto
import com.transsion.member.bean.PointsHistoryData
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/** Posts a fetched page into the view model; a failure posts null, which the page shows as its error view. */
class FetchHistoryObserver(private val viewModel: PointsHistoryViewModel) : SingleObserver<BaseDto<PointsHistoryData>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: BaseDto<PointsHistoryData>) {
        viewModel.historyData.value = t.data
    }

    override fun onError(e: Throwable) {
        viewModel.historyData.value = null
    }
}
