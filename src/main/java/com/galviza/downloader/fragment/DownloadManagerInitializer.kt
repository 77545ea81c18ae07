/*
 * Builds a DownloadManager2 through the factory from the application context that Utils holds,
 * once per invocation.
 */
package com.galviza.downloader.fragment

import com.blankj.utilcode.util.Utils
import com.galviza.downloader.manager.DownloadManager2
import com.galviza.downloader.manager.DownloadManagerFactory

private object DownloadManagerInitializer : () -> DownloadManager2 {
    override fun invoke(): DownloadManager2 {
        return DownloadManagerFactory.create(Utils.getApp())
    }
}
