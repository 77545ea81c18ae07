/*
 * Backs a post detail screen: it fetches a post, deletes posts, sends likes and pages immersive
 * video lists. Each network call runs in a viewModelScope flow and catches its own errors: delete
 * surfaces the error message, detail surfaces null, and like only logs it. Results reach observers
 * through lazily created LiveData fields, written by collector classes on the collecting
 * coroutine. Video lists come from two loaders that bindLoaders must assign first, since both
 * start as null.
 */
package com.transsion.postdetail.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.baselib.report.DeepLinkHolder
import com.transsion.moviedetailapi.bean.LikeBean
import com.transsion.moviedetailapi.bean.PostSubjectBean
import com.transsion.moviedetailapi.bean.PostSubjectItem
import com.transsion.postdetail.ui.fragment.preload.VideoDataLoader
import com.transsion.postdetail.ui.fragment.preload.VideoImmersiveDataLoader
import com.galviza.flow.event.sync.SyncManager

import commonapi.CommonApi

import dataloader.DataLoaderRegistry

import events.EventRecorder
import events.LatestEvents

import host.HostHelper

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import logging.LogHub

import netutil.RequestBodyUtil

import okhttp3.RequestBody

import postapi.PostApi

import session.SessionHelper

class PostDetailViewModel : ViewModel() {
    private val TAG: String = "PostDetailViewModel"
    private val service: PostApi by lazy { NetServiceGenerator.getInstance().getService(PostApi::class.java) }
    val commonService: CommonApi by lazy(LazyThreadSafetyMode.NONE) {
        NetServiceGenerator.getInstance().getService(CommonApi::class.java)
    }

    /**
     * JvmName renames the generated getter so it does not clash with getPostDetailLiveData()
     * below, which exposes the read-only type.
     */
    @get:JvmName("getPostDetailMutableLiveData")
    val postDetailLiveData: MutableLiveData<PostSubjectItem> by lazy {
        MutableLiveData<PostSubjectItem>()
    }

    /**
     * Renamed for the same clash with getImmVideoLiveData().
     */
    @get:JvmName("getImmVideoMutableLiveData")
    val immVideoLiveData: MutableLiveData<PostSubjectBean> by lazy {
        MutableLiveData<PostSubjectBean>()
    }

    private val likeLiveData: MutableLiveData<LikeBean> by lazy {
        MutableLiveData<LikeBean>()
    }

    private val deleteLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    private val removeVideoLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Both loaders stay null until bindLoaders runs, so getImmVideoList and getCurrentPostSubject
     * silently do nothing before then.
     */
    var dataLoader: VideoDataLoader? = null
    var immersiveDataLoader: VideoImmersiveDataLoader? = null

    fun deletePost(postId: String) {
        viewModelScope.launch {
            flow {
                // The body is a JSON object with only postId; a null body fails the !! below, and
                // the catch then handles that exception.
                val requestJson = JsonObject().apply { addProperty("postId", postId) }.toString()
                val requestBody: RequestBody = RequestBodyUtil.createJsonBody(requestJson)!!
                val responseBean =
                    service.deletePost(HostHelper.getHost(), requestBody)
                emit(responseBean.code)
            }.catch {
                // A failure with a message replaces the response code in deleteLiveData, so
                // observers get either a code or a message string.
                LogHub.logError(TAG, "deletePost $it")
                // An exception with no message emits nothing, leaving deleteLiveData at its
                // previous value.
                it.message?.let {
                    emit(it)
                }
            }.collect(com.transsion.postdetail.viewmodel.DeletePostCollector(this@PostDetailViewModel))
        }
    }

    fun getPostDetail(postId: String) {
        // An empty id returns without any request or LiveData update.
        if (TextUtils.isEmpty(postId)) {
            return
        }
        viewModelScope.launch {
            flow {
                val result =
                    service.getPostDetail(HostHelper.getHost(), postId)
                emit(result.data)
            }.flowOn(Dispatchers.IO)
                .catch {
                    LogHub.logErrorMessage("get postDetail failed")
                    // On failure observers receive null rather than keeping the last loaded post.
                    emit(null)
                }
                .collect(
                    com.transsion.postdetail.viewmodel.PostDetailCollector(this@PostDetailViewModel)
                )
        }
    }

    fun getImmVideoList(postId: String, tabId: Int, nextPage: String, pageSize: Int, isNextRequestFlag: Boolean, immersiveRecType: Int) {
        // The first request goes through dataLoader keyed only by postId; later pages build a full
        // request for the immersive loader, both feeding immVideoLiveData.
        if(!isNextRequestFlag) {
            viewModelScope.launch {
                dataLoader?.load(postId)
                dataLoader?.bindLiveData(immVideoLiveData)
            }
        }else {
            val request = ImmVideoRequestEntity()
            request.page = nextPage
            request.perPage = pageSize
            request.sessionId = SessionHelper.getSessionId()
            // A missing deep link is sent as an empty string rather than null.
            request.deepLink = DeepLinkHolder.getDeepLinkUri()?.toString() ?: ""
            request.userPrefer = ""
            request.latest_events = LatestEvents(EventRecorder.getLatestEvents())
            // An empty postId is sent as "0".
            request.postId = if (postId.isEmpty()) "0" else postId
            request.tabId = tabId
            request.immersiveRecType = immersiveRecType
            immersiveDataLoader?.load(request)
            immersiveDataLoader?.bindLiveData(immVideoLiveData)
        }
    }

    // Reuses preloaded loaders of the group when present, otherwise creates new ones
    fun bindLoaders(
        loaderGroup: Int?,
    ) {
        // A null group skips the registry, so both loaders below become fresh instances.
        val loaders = loaderGroup?.let { DataLoaderRegistry.getLoaders(it) }
        // Takes the first loader of each type from the group; when none matches, the nullable cast
        // yields null and a new loader is created.
        dataLoader =
            (loaders?.firstOrNull { it is VideoDataLoader } as VideoDataLoader?) ?: VideoDataLoader()
        immersiveDataLoader =
            (loaders?.firstOrNull { it is VideoImmersiveDataLoader } as VideoImmersiveDataLoader?)
                ?: VideoImmersiveDataLoader()
    }

    fun getCurrentPostSubject(): PostSubjectBean? {
        // Returns null before bindLoaders runs; the cast throws if getData returns anything other
        // than a PostSubjectBean or null.
        return immersiveDataLoader?.getData() as PostSubjectBean?
    }

    fun getPostDetailLiveData(): LiveData<PostSubjectItem> {
        return postDetailLiveData
    }

    fun getImmVideoLiveData(): LiveData<PostSubjectBean> {
        return immVideoLiveData
    }

    /**
     * Exposes the mutable type because DeletePostCollector sets its value directly.
     */
    fun getDeleteLiveData(): MutableLiveData<String> {
        return deleteLiveData
    }

    fun getRemoveVideoLiveData(): MutableLiveData<Int> {
        return removeVideoLiveData
    }

    fun like(postId: String?, cmd: Int) {
        viewModelScope.launch {
            flow {
                val jsonString = JsonObject()
                jsonString.addProperty("postId", postId)
                jsonString.addProperty("reqType", cmd)
                // The local like sync runs before the request, so it happens even if the request
                // later fails, and is skipped for a null postId.
                postId?.let { SyncManager.getInstance().syncLike(cmd, postId) }
                val requestBody =
                    RequestBodyUtil.createJsonBody(jsonString.toString()) ?: return@flow
                val resp = commonService.like(
                    HostHelper.getHost(),
                    requestBody
                )
                // Stamps the requested postId onto the returned LikeBean before emitting it.
                resp.data?.apply {
                    this.postId = postId
                }
                emit(resp.data)
            }.flowOn(Dispatchers.IO)
                .catch { LogHub.logErrorMessage("like error") }
                .collect(com.transsion.postdetail.viewmodel.LikeCollector)
        }
    }
}
