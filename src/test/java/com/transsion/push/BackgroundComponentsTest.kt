/*
 * Runs the app's background pieces under Robolectric: a ReportWorker queued through WorkManager,
 * ARouter lookups of routed services, a remote-config refresh, and a media download and removal
 * through the ExoPlayer DownloadService into the app's download cache. Work handed to other
 * threads or to the main looper is awaited with waitFor, which idles the main looper between
 * checks. Tests that need the network start the server from Screen.startServer first and stop it
 * at their end.
 */
package com.transsion.push

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.transsion.player.exo.DemoDownloadService
import com.transsion.player.exo.DownloadCacheManager
import com.transsion.postdetail.releaseMediaCache
import org.robolectric.Robolectric
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.downloader.provider.IDownloadProvider
import com.transsion.postdetail.provider.DownloadProvider
import com.transsion.app.host.Screen
import com.transsion.mb.config.manager.ConfigManager
import com.transsion.push.tpush.IRefreshConfig
import com.transsion.push.worker.ReportWorker
import com.transsion.startup.work.RefreshConfigImpl
import com.transsion.subroom.provider.NetworkProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BackgroundComponentsTest {
    @Test
    fun workManagerRunsReportWorker() {
        // The worker counts as run only when its WorkInfo reaches SUCCEEDED and it also wrote a
        // log line under the "ReportWorker" tag starting with "ReportWorker doWork ".
        val request = OneTimeWorkRequestBuilder<ReportWorker>().build()
        val workManager = WorkManager.getInstance(Screen.app)
        workManager.enqueue(request)
        // takeIf gives null until the state is SUCCEEDED, which keeps waitFor polling.
        waitFor { workManager.getWorkInfoById(request.id).get()?.takeIf { it.state == WorkInfo.State.SUCCEEDED } }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
        assertTrue(ShadowLog.getLogsForTag("ReportWorker").any { it.msg.startsWith("ReportWorker doWork ") })
    }

    @Test
    fun routesResolveToTheirServicesAndRefreshFetchesTheConfig() {
        // One service is looked up by its path and the other by its interface type; each must
        // resolve to the app's own implementation.
        assertTrue(ARouter.getInstance().build("/Log/network").navigation() is NetworkProvider)
        assertTrue(ARouter.getInstance().navigation(IDownloadProvider::class.java) is DownloadProvider)
        val refresh = ARouter.getInstance().build("/push/refresh").navigation()
        // The path lookup and the interface lookup must give the very same object, so a caller
        // asking for IRefreshConfig reaches this RefreshConfigImpl.
        assertTrue(refresh is RefreshConfigImpl && refresh === ARouter.getInstance().navigation(IRefreshConfig::class.java))
        val server = Screen.startServer()
        // The key is absent before the refresh, so the value checked next can only have come from
        // Screen.refreshConfig.
        assertEquals(null, ConfigManager.getInstance().getConfig("ad_scene_config"))
        Screen.refreshConfig()
        assertTrue(ConfigManager.getInstance().getConfig("ad_scene_config")!!.value!!.contains("RewardVideoScene"))
        server.stop()
    }

    @Test
    fun downloadServiceFetchesAMediaUrlIntoTheCacheAndRemovesIt() {
        val server = Screen.startServer()
        val url = server.url() + "media/short/2001/1.wav"
        val manager = DownloadCacheManager.getDownloadManager(Screen.app)
        // the app sends its requests to the service, which the system then starts with them
        DownloadService.sendAddDownload(Screen.app, DemoDownloadService::class.java, DownloadRequest.Builder("2001_1", Uri.parse(url)).build(), false)
        // The intent that sendAddDownload queued is taken from the application's started-service
        // queue, and the service is built, created and given that intent as start id 1.
        val service = Robolectric.buildService(DemoDownloadService::class.java, shadowOf(Screen.app as Application).nextStartedService).create().startCommand(0, 1)
        // The service must share the DownloadManager that DownloadCacheManager hands the app;
        // otherwise the index read below would not see its downloads.
        assertEquals(manager, service.get().downloadManager)
        val done = waitFor { manager.downloadIndex.getDownload("2001_1")?.takeIf { it.state == Download.STATE_COMPLETED } }
        assertEquals(100f, done.percentDownloaded)
        assertTrue(done.bytesDownloaded > 0)
        // Offset 0 with C.LENGTH_UNSET asks for the cached bytes of the whole URL, which must
        // equal what the download reported.
        assertEquals(done.bytesDownloaded, DownloadCacheManager.getDownloadCache(Screen.app).getCachedBytes(url, 0, C.LENGTH_UNSET.toLong()))
        DownloadService.sendRemoveDownload(Screen.app, DemoDownloadService::class.java, "2001_1", false)
        // The removal goes to the same service instance, with the next queued intent as start id
        // 2.
        service.withIntent(shadowOf(Screen.app as Application).nextStartedService).startCommand(0, 2)
        // waitFor needs a non-null value, so the string is returned only once the index no longer
        // holds "2001_1".
        waitFor { "removed".takeIf { manager.downloadIndex.getDownload("2001_1") == null } }
        assertEquals(0L, DownloadCacheManager.getDownloadCache(Screen.app).getCachedBytes(url, 0, C.LENGTH_UNSET.toLong()))
        server.stop()
        releaseMediaCache()
    }

    /**
     * Polls every 50 ms until 10000 ms have passed, idling the main looper each round so posted
     * work runs, and returns the first non-null value; after the deadline it checks once more and
     * then throws IllegalStateException "timed out".
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return value() ?: error("timed out")
    }
}
