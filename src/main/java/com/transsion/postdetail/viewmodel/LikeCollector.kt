/*
 * Collects like responses from the view model and discards every emitted value.
 */
package com.transsion.postdetail.viewmodel

import com.transsion.moviedetailapi.bean.LikeBean

import kotlinx.coroutines.flow.FlowCollector

object LikeCollector : FlowCollector<LikeBean?> {
    override suspend fun emit(value: LikeBean?) {
    }
}
