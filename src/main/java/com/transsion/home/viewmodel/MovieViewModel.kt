/*
 * Loads filter options and paged movie lists from MovieApi on the IO dispatcher, and publishes
 * each result through LiveData. getFilterItems feeds filterItemsLiveData. getMovieList builds a
 * JSON body from paging, channel and chosen filters, then feeds movieListLiveData. Both catch
 * exceptions and post a fallback object, so observers still hear back from a failed request.
 */
package com.transsion.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.MovieApi
import auth.TokenProvider
import com.google.gson.JsonObject
import com.tn.lib.net.bean.BaseDto
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.home.bean.FilterItems
import com.transsion.home.bean.MovieBean
import com.transsion.home.bean.RefreshBaseDto
import filter.SelectedFilterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.JsonRequestBody

class MovieViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        /**
         * Inside getMovieList the pageSize parameter shadows this constant, so that method sends
         * whatever value the caller passes.
         */
        const val pageSize = 8
    }

    private val service: MovieApi = NetServiceGenerator.getInstance().getService(MovieApi::class.java)

    val filterItemsLiveData by lazy {
        MutableLiveData<BaseDto<FilterItems>>()
    }

    val filterItemsData: LiveData<BaseDto<FilterItems>>
        get() = filterItemsLiveData

    val movieListLiveData by lazy { MutableLiveData<RefreshBaseDto<MovieBean>>() }

    val movieListData: LiveData<RefreshBaseDto<MovieBean>>
        get() = movieListLiveData

    val selectFilterItemLiveData by lazy {
        MutableLiveData<SelectedFilterItem>()
    }

    val filterItemsCache by lazy {
        MutableLiveData<FilterItems>()
    }

    /**
     * A null tabId is sent as 0.
     */
    fun getFilterItems(tabId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val token = TokenProvider.token()
                val filterItems: BaseDto<FilterItems> =
                    service.getFilterItems(
                        token,
                        tabId ?: 0
                    )
                // postValue is used because this runs off the main thread, where setValue would
                // throw.
                filterItemsLiveData.postValue(filterItems)
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty BaseDto is posted on failure so observers still get an update.
                filterItemsLiveData.postValue(BaseDto<FilterItems>())
            }
        }
    }

    fun getMovieList(
        page: Int, pageSize: Int,
        channelId: String?,
        selectItems: HashMap<String, String>?,
        isRefresh: Boolean,
    ) {
        // The body is built before the coroutine starts. Selected filter keys are added last, so a
        // key named page, perPage or channelId replaces that value.
        val jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("perPage", pageSize)
        jsonObject.addProperty("channelId", channelId)
        selectItems?.forEach { (jsonKey, jsonValue) ->
            jsonObject.addProperty(jsonKey, jsonValue)
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If no body can be created, the coroutine ends without posting anything.
                val json = JsonRequestBody.create(jsonObject.toString()) ?: return@launch
                val movieList: RefreshBaseDto<MovieBean> = service.getMovieList(
                    TokenProvider.token(),
                    json
                )
                // Tagging the result lets observers tell a refresh from a next-page load.
                movieList.refresh = isRefresh
                // The last item carries the channel and filters used for this request
                movieList.data?.items?.let { movieItems ->
                    if (movieItems.size > 1) {
                        movieItems[movieItems.size - 1].channelId = channelId
                        movieItems[movieItems.size - 1].selectItems = selectItems
                    }
                }
                movieListLiveData.postValue(movieList)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the posted object carries the exception message, the code "-1" and
                // isRefresh.
                movieListLiveData.postValue(
                    RefreshBaseDto(
                        e.message ?: "", "-1", null,
                        e.message ?: "", isRefresh
                    )
                )
            }
        }
    }
}
