package com.transsion.push

import android.os.Looper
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
        val request = OneTimeWorkRequestBuilder<ReportWorker>().build()
        val workManager = WorkManager.getInstance(Screen.app)
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 10000
        while (workManager.getWorkInfoById(request.id).get()?.state != WorkInfo.State.SUCCEEDED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()?.state)
        assertTrue(ShadowLog.getLogsForTag("ReportWorker").any { it.msg.startsWith("ReportWorker doWork ") })
    }

    @Test
    fun routesResolveToTheirServicesAndRefreshFetchesTheConfig() {
        assertTrue(ARouter.getInstance().build("/Log/network").navigation() is NetworkProvider)
        assertTrue(ARouter.getInstance().navigation(IDownloadProvider::class.java) is DownloadProvider)
        val refresh = ARouter.getInstance().build("/push/refresh").navigation()
        assertTrue(refresh is RefreshConfigImpl && refresh === ARouter.getInstance().navigation(IRefreshConfig::class.java))
        val server = Screen.startServer()
        assertEquals(null, ConfigManager.getInstance().getConfig("ad_scene_config"))
        Screen.refreshConfig()
        assertTrue(ConfigManager.getInstance().getConfig("ad_scene_config")!!.value!!.contains("RewardVideoScene"))
        server.stop()
    }
}
