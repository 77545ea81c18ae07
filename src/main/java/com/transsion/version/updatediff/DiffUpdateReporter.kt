/*
 * Builds an event map for each step of the incremental update flow and sends it through
 * ReportManager. Every map carries an event_detail name plus any fields specific to that step.
 * Click events and install completion go through report, while download start, success, failure
 * and dialog display go through log. Download events and install completion always use main_page
 * as the page, and the other events take the caller's page.
 */
package com.transsion.version.updatediff

import com.transsion.baselib.report.ReportManager

/**
 * 增量更新数据上报管理类
 */
object DiffUpdateReporter {
    /**
     * 上报点击升级操作
     */
    fun reportUpgradeClick(
        fromPage: String,
        accepted: Boolean
    )
    {
        mutableMapOf<String, String>().apply {
            // The choice is stored as the text "true" or "false".
            put("isUpgrade", accepted.toString())
            put("event_detail", "event_dialog_upgrade_click")
        }.also {
            "click diff update from page:$fromPage, $it".logd()
            // The caller's page is the report's page as well as part of the log line.
            ReportManager.report(fromPage, "click", it)
        }
    }

    /**
     * 上报点击安装权限操作
     */
    fun reportInstallPermissionClick(
        fromPage: String, accepted: Boolean
    ) {
        mutableMapOf<String, String>().apply {
            put("isAgree", accepted.toString())
            put("event_detail", "event_install_permission_click")
        }.also {
            "click request install permission from page:$fromPage, $it".logd()
            ReportManager.report(fromPage, "click", it)
        }
    }

    /**
     * 上报安装取消
     */
    fun reportInstallCancel(fromPage: String) {
        mutableMapOf<String, String>().apply {
            put("event_detail", "event_install_cancel")
        }.also {
            "click install package and complete install, $it".logd()
            ReportManager.report(fromPage, "click", it)
        }
    }

    /**
     * 上报日志
     */
    fun reportDownloadFail(info: Map<String, String>) {
        mutableMapOf<String, String>().apply {
            put("event_detail", "event_download_package_fail_key")
            // putAll runs after event_detail is set, so a key named event_detail in info
            // overwrites it.
            putAll(info)
        }.also {
            "log diff update process fail reason: $info".logd()
            ReportManager.log("main_page", "click", it)
        }
    }

    /**
     * 上报日志
     */
    fun reportDownloadStart() {
        mutableMapOf<String, String>().apply {
            put("event_detail", "event_download_package_start_key")
        }.also {
            // Unlike the other methods, this one writes no local log line.
            ReportManager.log("main_page", "click", it)
        }
    }

    /**
     * 上报日志
     */
    fun reportDownloadSuccess(info: Map<String, String>) {
        mutableMapOf<String, String>().apply {
            put("event_detail", "event_download_package_success_key")
            // As with failures, a key named event_detail in info replaces the success name.
            putAll(info)
        }.also {
            "log diff update process success, info: $info".logd()
            ReportManager.log("main_page", "click", it)
        }
    }

    /**
     * 上报日志
     */
    fun reportInstallComplete() {
        mutableMapOf<String, String>().apply {
            put("event_detail", "event_install_complete")
        }.also {
            "log diff update process complete  $it".logd()
            ReportManager.report("main_page", "click", it)
        }
    }

    /**
     * 上报对话框显示
     * @param fromPage 来源页面
     */
    fun reportDialogShow(fromPage: String) {
        mutableMapOf<String, String>().apply {
            put("event_detail", "event_dialog_show")
        }.also {
            "show diffUpdateDialog from page:$fromPage, $it".logd()
            // Recorded as a browse event, unlike the click events above.
            ReportManager.log(fromPage, "browse", it)
        }
    }
}
