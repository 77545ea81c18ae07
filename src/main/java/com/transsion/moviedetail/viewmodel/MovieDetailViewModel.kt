/*
 * Holds the data behind a subject detail screen and exposes it as LiveData that the screen
 * observes. Detail, season and preload download data come from loader objects: initLoaders reuses
 * ones registered under an id, or creates new ones, and attaches them to LiveData.
 * Recommendations, want-to-see results, resource posts and ranged download lists are fetched
 * directly in viewModelScope, and a non-"0" code or any exception is published as null.
 * initLoaders must run first, because until then the loader fields are null and the load and
 * refresh calls do nothing.
 */
package com.transsion.moviedetail.viewmodel

import android.app.Application
import android.content.Context
import android.text.SpannableStringBuilder

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.tn.lib.net.bean.BaseDto
import com.tn.lib.net.manager.NetServiceGenerator
import com.transsion.baselib.locale.LocaleManager
import com.transsion.moviedetail.R
import com.transsion.moviedetail.preload.MovieDetailDataLoader
import com.transsion.moviedetail.preload.MovieDetailDownloadListLoader
import com.transsion.moviedetail.preload.MovieDetailResourcesSeasonLoader
import com.transsion.moviedetailapi.SubjectType
import com.transsion.moviedetailapi.bean.ResourcesSeasonList
import com.transsion.moviedetailapi.bean.Subject
import com.transsion.moviedetailapi.bean.SubtitleItem
import com.transsion.publish.model.PostEntity
import com.galviza.downloader.bean.DownloadListBean

import config.HostConfig

import detailapi.DetailService

import downloadapi.DownloadService

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import logger.LogHub

import preload.LoadersManager

import request.ReqBodyHelper

class MovieDetailViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A plain Lazy rather than a delegate, so callers read it through .value and the LiveData is
     * only created on first access; the same holds for the other lazy(...) fields.
     */
    private val movieDetailLiveData = lazy { MutableLiveData<Pair<String, Subject>>() }
    private val wantToSeeLiveData by lazy { MutableLiveData<BaseDto<Any>?>() }
    private val subjects = MutableLiveData<List<Subject>?>()
    private val seasonChangeLiveData = lazy { MutableLiveData<Int>() }
    private val postEntity = MutableLiveData<PostEntity?>()
    private val seasonList = lazy { MutableLiveData<ResourcesSeasonList>() }
    private val downloadList = lazy { MutableLiveData<DownloadListBean?>() }
    private val downloadListPreload = lazy { MutableLiveData<DownloadListBean?>() }
    /**
     * With LazyThreadSafetyMode.NONE the first access is not synchronized, unlike serviceDownload,
     * which uses the default synchronized lazy.
     */
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        NetServiceGenerator.getInstance().getService(DetailService::class.java)
    }
    private val serviceDownload by lazy {
        NetServiceGenerator.getInstance().getService(DownloadService::class.java)
    }

    var resourcesSeasonLoader: MovieDetailResourcesSeasonLoader? = null
    var downloadListLoader: MovieDetailDownloadListLoader? = null
    var dataLoader: MovieDetailDataLoader? = null

    /**
     * If several loaders of one type are registered under registerId, firstOrNull takes the first;
     * with none, or no registration at all, a new loader is built for subjectId.
     */
    fun initLoaders(registerId: Int, subjectId: String) {
        val loaders = LoadersManager.getLoaders(registerId)
        dataLoader = loaders?.filterIsInstance<MovieDetailDataLoader>()?.firstOrNull()
            ?: MovieDetailDataLoader(subjectId)
        downloadListLoader =
            loaders?.filterIsInstance<MovieDetailDownloadListLoader>()?.firstOrNull()
                ?: MovieDetailDownloadListLoader(subjectId)
        resourcesSeasonLoader =
            loaders?.filterIsInstance<MovieDetailResourcesSeasonLoader>()?.firstOrNull()
                ?: MovieDetailResourcesSeasonLoader(subjectId)

        // Season and preload download data are attached right away, while the detail LiveData is
        // attached only when loadMovieDetail is called.
        refreshSeasonList(subjectId)
        refreshDownloadList(subjectId)
    }

    /**
     * Does nothing until initLoaders has set dataLoader.
     */
    fun loadMovieDetail(subjectId: String) {
        dataLoader?.setSubjectId(subjectId)
        dataLoader?.attachLiveData(getMovieDetailLiveData())
    }

    fun getMovieDetail(): LiveData<Pair<String, Subject>> = getMovieDetailLiveData()

    fun getPostEntity(): MutableLiveData<PostEntity?> = postEntity

    fun getSeasonChange(): MutableLiveData<Int> {
        return seasonChangeLiveData.value
    }

    fun postRequestResource(subjectId: String?, before: Boolean = false) {
        viewModelScope.launch {
            flow<PostEntity?> {
                val json = JsonObject()
                json.addProperty("subjectId", subjectId)
                json.addProperty("before", before)
                val body = ReqBodyHelper.getReqBody(json.toString())
                // If no request body can be built, result stays null, and the check below then
                // emits null.
                val result = body?.let {
                    service.requestResource(HostConfig.getHost(), it)
                }
                // A null result also fails this check, so the else branch only runs with a
                // non-null result whose code is "0".
                if (result?.code != "0") {
                    emit(null)
                } else {
                    emit(result.data)
                }
            }.catch {
                emit(null)
            }.collect {
                postEntity.postValue(it)
            }
        }
    }

    fun wantToSee(subjectId: String, action: Int) {
        val json = JsonObject().apply {
            addProperty("subjectId", subjectId)
            addProperty("action", action)
        }
        viewModelScope.launch {
            flow<BaseDto<Any>?> {
                // When the body is null nothing is emitted, so the LiveData keeps its old value
                // and "end" is not logged.
                ReqBodyHelper.getReqBody(json.toString())?.let {
                    emit(service.wantToSee(HostConfig.getHost(), it))
                }
            }.flowOn(Dispatchers.IO).catch {
                LogHub.log("MovieDetailViewModel", "failed")
                emit(null)
            }.collect {
                LogHub.log("MovieDetailViewModel", "end")
                wantToSeeLiveData.value = it
            }
        }
    }

    fun getWantToSee(): LiveData<BaseDto<Any>?> {
        return wantToSeeLiveData
    }

    fun fetchRec(subjectId: String?, subjectType: Int?, page: Int = 1) {
        // A null or empty id returns without posting anything, so subjects keeps its previous
        // value.
        if (subjectId.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val json = JsonObject()
                // For example, subjectType equal to SubjectType.MUSIC.value gives perPage 8, while
                // a null subjectType or any other type gives 9.
                val perPage = if (subjectType == SubjectType.MUSIC.value || subjectType == SubjectType.EDUCATION.value) {
                    8
                } else {
                    9
                }
                json.addProperty("subjectId", subjectId)
                json.addProperty("perPage", perPage)
                json.addProperty("page", page)
                val reqBody = ReqBodyHelper.getReqBody(json.toString())
                if (reqBody == null) {
                    subjects.postValue(null)
                    return@launch
                }

                // A null response or a code other than "0" maps to null, and postValue then sends
                // null instead of items.
                val result = service.getRecommendList(
                    HostConfig.getHost(),
                    reqBody
                )?.let {
                    if (it.code == "0") it.data else null
                }
                subjects.postValue(result?.items)
            } catch (e: Exception) {
                subjects.postValue(null)
            }
        }
    }

    fun getSubjects(): LiveData<List<Subject>?> = subjects

    /**
     * Moves the subtitles matching the app and system languages to the front and
     * joins their names after the "subtitles" label.
     */
    fun buildSubtitleText(list: List<SubtitleItem>?): CharSequence? {
        val newList = list?.toMutableList()
        // Copying into a mutable list lets the moves below reorder it without touching the
        // caller's list; a null or empty input returns null.
        if (newList.isNullOrEmpty()) return null
        val appLocale = LocaleManager.getCurrentLocale().getAppLocale()
        val systemLocale = LocaleManager.getCurrentLocale().getSystemLocale()
        if (appLocale == systemLocale) {
            val index = newList.indexOfFirst {
                it.lan.parseLocale()?.language == appLocale?.language
            }
            // Index 0 is already at the front and -1 means no match, so only a positive index
            // moves.
            if (index > 0) {
                newList.add(0, newList.removeAt(index))
            }
        } else {
            // System language goes first and app language second, so the app match ends at the
            // front. For example, [en, fr, id] with app id and system fr becomes [fr, en, id],
            // then [id, fr, en].
            var index =
                newList.indexOfFirst { it.lan.parseLocale()?.language == systemLocale?.language }
            if (index > 0) {
                newList.add(0, newList.removeAt(index))
            }
            index = newList.indexOfFirst { it.lan.parseLocale()?.language == appLocale?.language }
            if (index > 0) {
                newList.add(0, newList.removeAt(index))
            }
        }
        return SpannableStringBuilder().apply {
            val context: Context = getApplication()
            append(context.getString(R.string.movie_detail_subtitles))
            append(" ")
            // Names are joined with ", " and no trailing separator, giving the label, a space,
            // then "A, B, C".
            newList.forEachIndexed { index, it ->
                append(it.lanName)
                if (index != newList.size - 1) {
                    append(", ")
                }
            }
        }
    }

    // "in_id" is mapped to the plain "id" language code
    fun String?.parseLocale(): Locale? {
        return try {
            if (this.isNullOrEmpty()) {
                null
            } else {
                if (this == "in_id") Locale("id") else Locale(this)
            }
        } catch (_: Exception) {
            null
        }
    }

    fun getSeasonList(): MutableLiveData<ResourcesSeasonList> {
        return seasonList.value
    }

    fun refreshSeasonList(subjectId: String?) {
        // A null id is passed on as an empty string.
        resourcesSeasonLoader?.updateSubjectId(subjectId ?: "")
        resourcesSeasonLoader?.attachLiveData(getSeasonList())
    }

    fun getDownloadList(): MutableLiveData<DownloadListBean?> {
        return downloadList.value
    }

    fun getDownloadListPreload(): MutableLiveData<DownloadListBean?> {
        return downloadListPreload.value
    }

    /**
     * Overloads the no-argument getDownloadList, which returns the LiveData; this one fetches the
     * given range and resolution into it.
     */
    fun getDownloadList(
        subjectId: String?,
        startPosition: Int,
        endPosition: Int,
        resolution: Int
    ) {
        viewModelScope.launch {
            flow<DownloadListBean?> {
                val result = serviceDownload.getDownloadList(
                    HostConfig.getHost(),
                    subjectId,
                    null,
                    startPosition = startPosition,
                    endPosition = endPosition,
                    type = 1,
                    resolution = resolution
                )
                if (result.code != "0") {
                    emit(null)
                } else {
                    emit(result.data)
                }
            }.catch {
                emit(null)
            }.collect {
                // Writes to downloadList, not downloadListPreload, which only the loader fills
                // through refreshDownloadList.
                getDownloadList().postValue(it)
            }
        }
    }

    fun refreshDownloadList(subjectId: String?) {
        downloadListLoader?.updateSubjectId(subjectId ?: "")
        downloadListLoader?.attachLiveData(getDownloadListPreload())
    }

    /**
     * Shared by getMovieDetail and loadMovieDetail, so the loader and observers always see the
     * same LiveData instance.
     */
    fun getMovieDetailLiveData(): MutableLiveData<Pair<String, Subject>> {
        return movieDetailLiveData.value
    }
}
