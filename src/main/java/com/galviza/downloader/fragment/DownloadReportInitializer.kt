/*
 * Creates a new DownloadReport on every invocation.
 */
package com.galviza.downloader.fragment

import com.galviza.downloader.report.DownloadReport

private object DownloadReportInitializer : () -> DownloadReport {
    override fun invoke(): DownloadReport {
        return DownloadReport()
    }
}
