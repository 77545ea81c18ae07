/*
 * Pushes each emitted delete response code or error message into the view model's delete LiveData.
 */
package com.transsion.postdetail.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class DeletePostCollector(
    val model: PostDetailViewModel
) : FlowCollector<String?> {
    override suspend fun emit(it: String?) {
        model.getDeleteLiveData().value = it
    }
}
