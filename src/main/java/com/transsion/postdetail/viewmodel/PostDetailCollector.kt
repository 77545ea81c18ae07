/*
 * Writes each fetched post detail, or null after a failed request, into the view model's post
 * detail LiveData.
 */
package com.transsion.postdetail.viewmodel

import com.transsion.moviedetailapi.bean.PostSubjectItem

import kotlinx.coroutines.flow.FlowCollector

class PostDetailCollector(
    val model: PostDetailViewModel
) : FlowCollector<PostSubjectItem?> {
    override suspend fun emit(it: PostSubjectItem?) {
        model.postDetailLiveData.value = it
    }
}
