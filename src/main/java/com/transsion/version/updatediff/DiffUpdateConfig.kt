/*
 * Keeps the settings for incremental updates. Remote config decides whether incremental update is
 * on and which network download strategy applies, and MMKV stores the path of a downloaded full
 * package. checkDiffUpdatePkgState compares that package's checksum with the installed APK on a
 * background coroutine. When the checksums match, the package counts as installed, so its folder
 * is deleted, completion is reported and the stored path is reset. An empty string marks "no
 * path", and hasNewPackageCachePath relies on that.
 */
package com.transsion.version.updatediff

import android.content.Context
import com.transsion.baselib.report.launch.RoomAppMMKV
import com.transsion.lib.diffupdate.DownloadStrategy
import com.transsion.lib.diffupdate.download.checksum
import com.transsion.mb.config.manager.ConfigManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DiffUpdateConfig {
    private const val NEW_PACKAGE_CACHE_PATH_KEY = "diff_update_new_package_cache_path"
    private const val ENABLE_DIFF_UPDATE_CONFIG_KEY = "diff_update_switch"
    private const val DIFF_UPDATE_PATCH_MODE_KEY = "diff_update_patch_mode"

    /**
     * 设置新的安装包存储路径，传递空串重置存储路径。
     */
    fun setNewPackageCachePath(path: String) {
        RoomAppMMKV.getMMKV().putString(NEW_PACKAGE_CACHE_PATH_KEY, path)
    }

    /**
     * 检测缓存全量包是否已经安装，如果已安装，删除全量包缓存。
     *
     * @param ctx Context
     * @param resCall 回调，新包尚未安装时传递 true
     */
    fun checkDiffUpdatePkgState(
        ctx: Context,
        resCall: (Boolean) -> Unit
    ) {
        // The scope is a local value that nothing keeps, so callers cannot cancel this work; they
        // only get the result through resCall.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            var isInstallNewApk = false
            val newPackage = getNewPackageCachePath()
            // A null path skips every check, and resCall receives false.
            if (newPackage != null) {
                val newApkFile = File(newPackage)
                // A stored path whose file no longer exists is cleared, so later
                // hasNewPackageCachePath calls return false.
                if (newPackage.isNotEmpty() && newApkFile.exists()) {
                    val newStr = newApkFile.checksum()
                    val oldStr = File(ctx.packageResourcePath).checksum()
                    // Equal checksums mean the running APK is the downloaded package, so it has
                    // been installed. Different checksums leave the result true and keep the
                    // cache.
                    isInstallNewApk = newStr != oldStr
                    if (!isInstallNewApk) {
                        "checkDiffUpdatePkgState: ${newApkFile.absolutePath}, - ${newApkFile.parentFile?.absolutePath}".logd()
                        // This deletes the whole parent directory, not just the APK, so the
                        // package must sit in a folder of its own.
                        newApkFile.parentFile?.deleteRecursively()

                        //新包已安装，上报日志
                        DiffUpdateReporter.reportInstallComplete()
                        // 上报完成之后，重置路径为空串
                        setNewPackageCachePath("")
                    }
                } else {
                    setNewPackageCachePath("")
                }
            }
            // The callback always runs on the main thread, whichever branch was taken.
            withContext(Dispatchers.Main) {
                resCall(isInstallNewApk)
            }
        }
    }

    fun getDownloadStrategy(): DownloadStrategy {
        // A config value of "2" parses to 2 and selects MOBILE_TRAFFIC_WIFI. A missing or
        // non-numeric value such as "abc" gives null and falls through to WIFI.
        return when (ConfigManager.getInstance()
            .getConfig(DIFF_UPDATE_PATCH_MODE_KEY)?.toData()?.toIntOrNull()) {
            0 -> {
                DownloadStrategy.DISABLE
            }

            1 -> {
                DownloadStrategy.WIFI
            }

            2 -> {
                DownloadStrategy.MOBILE_TRAFFIC_WIFI
            }

            else -> {
                DownloadStrategy.WIFI
            }
        }
    }

    fun isDiffUpdateEnabled(): Boolean {
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false". Values like
        // "TRUE" or "1" give null, which turns incremental update off.
        return ConfigManager.getInstance()
            .getConfig(ENABLE_DIFF_UPDATE_CONFIG_KEY, true)?.toData()?.toBooleanStrictOrNull()
            ?: false
    }

    fun getNewPackageCachePath(): String? {
        return RoomAppMMKV.getMMKV().getString(NEW_PACKAGE_CACHE_PATH_KEY, "")
    }

    fun hasNewPackageCachePath(): Boolean {
        // Returns true only for a non-null, non-empty stored path.
        return getNewPackageCachePath()?.isNotEmpty() == true
    }
}
