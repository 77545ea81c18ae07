/*
 * Holds process-wide LiveData caches of preloaded lists, each created lazily on first use; only
 * the video list is reachable from outside, through a getter that Java callers see as
 * videoCacheLiveData.
 */
package com.transsion.utils

import androidx.lifecycle.MutableLiveData
import com.transsion.moviedetailapi.bean.PostSubjectItem
import com.transsion.moviedetailapi.bean.Subject

object PreloadBuiltinHelper {

    private val videoCache: MutableLiveData<List<PostSubjectItem>> by lazy { MutableLiveData() }
    @JvmName("videoCacheLiveData")
    fun getVideoCache(): MutableLiveData<List<PostSubjectItem>> = videoCache

    private val shortTVTrendingCache: MutableLiveData<List<Subject>> by lazy { MutableLiveData() }

    private val shortTVNewReleaseCache: MutableLiveData<List<Subject>> by lazy { MutableLiveData() }
}
