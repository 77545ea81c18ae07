package com.transsion.player.orplayer

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.transsion.player.exo.DownloadCacheManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Reads the start of coming videos into the media cache, one at a time, so that they start at
 * once; a preload stops when its video starts playing, when the page stops or after its timeout.
 */
class ORPlayerPreloadManager private constructor() {
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val timer: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val tasks = LinkedHashMap<String, Future<*>>()
    private var active = true

    @Synchronized
    fun preload(url: String, timeoutMs: Long) {
        if (!active || tasks[url]?.isDone == false) return
        tasks[url] = executor.submit {
            val context = Utils.getApp()
            val dataSource = (DownloadCacheManager.getCacheDataSourceFactory(context) as CacheDataSource.Factory)
                .createDataSourceForDownloading()
            val spec = DataSpec.Builder().setUri(Uri.parse(url)).setKey(url).setLength(PRELOAD_BYTES).build()
            val writer = CacheWriter(dataSource, spec, null, null)
            val timeout = timer.schedule({ writer.cancel() }, timeoutMs, TimeUnit.MILLISECONDS)
            try {
                writer.cache()
            } catch (e: Exception) {
                // A cut-off or failed preload only means the player reads more from the network.
            } finally {
                timeout.cancel(false)
            }
        }
    }

    @Synchronized
    fun onPlayStart(url: String) {
        tasks.remove(url)?.cancel(true)
    }

    @Synchronized
    fun onStart() {
        active = true
    }

    @Synchronized
    fun onStop() {
        active = false
        tasks.values.forEach { it.cancel(true) }
        tasks.clear()
    }

    @Synchronized
    fun release() {
        onStop()
        executor.shutdownNow()
        executor = Executors.newSingleThreadExecutor()
    }

    companion object {
        private const val PRELOAD_BYTES = 512L * 1024
        private val preloadManager by lazy { ORPlayerPreloadManager() }

        @JvmStatic
        fun getInstance() = preloadManager
    }
}
