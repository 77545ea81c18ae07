/*
 * Posts isLoading to the view model's loading LiveData; does nothing without a viewModel.
 */
package com.transsion.home.fragment.tab

internal fun TrendingFragment.updateLoadingState(isLoading: Boolean) {
    viewModel?.loadingLiveData()?.postValue(isLoading)
}
