/*
 * Starts background cache downloads for web page configs and tracks the running ones by page URL
 * in a shared map. A URL gets no new task while one is running or while its cache file exists.
 * Each task's listener drops the task from the map once a result arrives.
 */
package com.transsion.web.loader.cache

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ns.FileUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object WebViewCacheManager {
    private val scope = CoroutineScope(Dispatchers.Default)
    private val tasks = ConcurrentHashMap<String, WebViewCacheTask>()

    fun getTasks(): ConcurrentHashMap<String, WebViewCacheTask> {
        return tasks
    }

    fun getScope(): CoroutineScope {
        return scope
    }

    /**
     * Synchronized so that two callers cannot both pass the map check for the same URL and start
     * duplicate tasks.
     */
    @Synchronized
    fun startCache(
        context: Context,
        data: WebViewCacheConfigData?
    ) {
        val url = data?.htmlUrl ?: return
        if (url.isEmpty()) return
        data ?: return
        val task = tasks[url]
        if (task != null) return
        val cacheFile = getCacheFile(context, data)
        // An existing file for this URL and zipMd5 means this version is already cached. A new
        // zipMd5 gives a new file name, so that version downloads again.
        if (cacheFile != null && cacheFile.exists()) return
        val newTask = WebViewCacheTask(context, data)
        tasks[url] = newTask
        newTask.getResultLiveData().observeForever(CacheDownloadListener(url, newTask))
        newTask.start()
    }

    // Drops the finished task and stops observing its result.
    class CacheDownloadListener(
        private val url: String,
        private val task: WebViewCacheTask
    ) : Observer<File?> {
        override fun onChanged(file: File?) {
            // The task is removed on any result, including null, so a later startCache can retry
            // the URL.
            getTasks().remove(url)
            task.getResultLiveData().removeObserver(this)
            "checkDownloadZip result $file"
        }
    }

    fun deleteCache(
        context: Context,
        cacheConfigData: WebViewCacheConfigData
    ) {
        val cacheFile = getCacheFile(context, cacheConfigData) ?: return
        if (cacheFile.exists()) FileUtils.deleteFile(cacheFile)
    }

    fun getCacheFile(context: Context, data: WebViewCacheConfigData?): File? {
        val url = data?.htmlUrl
        if (data == null || url.isNullOrEmpty()) return null
        return File(getWebViewCacheDir(context), "${getUrlMd5(url)}_${data.zipMd5}")
    }

    fun getUrlMd5(url: String): String {
        return EncryptUtils.encryptMD5ToString(url)
    }

    fun getWebViewCacheDir(context: Context): File {
        return File(context.cacheDir, "webViewCache")
    }
}
