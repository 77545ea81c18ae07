/*
 * Drives an in-app update by patching the installed APK with a downloaded binary diff, and falls
 * back to downloading the full APK. startUpdate hashes the installed APK, looks up matching remote
 * version info and optionally asks the listener to confirm. startPatchUpdate then checks the
 * network strategy and disk space and downloads the patch with delayed retries. A verified patch
 * goes to applyPatch, which runs bspatch on an IO coroutine and checks the rebuilt file; failures
 * at these steps hand over to startBackupDownloader. Listener callbacks are posted to the main
 * dispatcher through one supervisor scope, whose exception handler turns uncaught failures into
 * errors.
 */
package com.transsion.lib.diffupdate

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.transsion.lib.diffupdate.bsdiff.BsDiffLib
import com.transsion.lib.diffupdate.download.DownloadController
import com.transsion.lib.diffupdate.download.DownloadListener
import com.transsion.lib.diffupdate.download.Downloader
import com.transsion.lib.diffupdate.download.getFileMd5
import com.transsion.lib.diffupdate.exception.CancelReason
import com.transsion.lib.diffupdate.exception.UpdateException
import com.transsion.lib.diffupdate.exception.UpdateStage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import version.VersionInfoStore
import util.NetStateProvider
import util.RetryFunc

/**
 * Keeps one pipeline's state: the two downloader fields, patchFileName and targetApkFile are
 * overwritten by each new call rather than kept per request.
 */
class DiffUpdateManager(private val ctx: Context,
                        private val maxRetryCount:Int = 3){
    /**
     * When true, the exception handler rethrows instead of reporting to the listener.
     */
    private var debugMode = false

    private var patchDownLoader:DownloadController? = null
    private var intactDownLoader:DownloadController? = null
    private var patchFileName = "newest.patch"

    private var updateListener:UpdateListener? = null

    /**
     * Backoff table in seconds. Because retryCount is incremented before the lookup, the first
     * retry waits 2 s, then 4 s and 8 s, and any count of 4 or more stays at 16 s.
     */
    private val retryDelays = arrayOf(1,2,4,8,16)

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope;
     * uncaught failures go to DiffUpdateExceptionHandler.
     */
    private val scope = CoroutineScope(SupervisorJob() + DiffUpdateExceptionHandler())

    /**
     * Resolved on first access to version_update/diff under the external cache directory and
     * created if missing; patches and rebuilt APKs are written here.
     */
    private val diffRootFile by lazy { File(File(ctx.externalCacheDir, "version_update"), "diff").apply {
        if(!exists()){
            mkdirs()
        }
    } }

    /**
     * Inner so it can read debugMode, scope and updateListener; in normal mode it turns any
     * uncaught coroutine exception into onError with code 400001, posted on the main dispatcher.
     */
    private inner class DiffUpdateExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (debugMode) {
                throw exception
            }
            scope.launch(Dispatchers.Main) {
                updateListener?.onError(UpdateException(400001, "update error", exception))
            }
        }
    }

    /**
     * The installed APK: its MD5 selects the version info, and it is the base file that bspatch
     * applies the diff to.
     */
    private val baseApkFile = File(ctx.packageResourcePath)

    private val packageInfo by lazy { ctx.packageManager.getPackageInfo(ctx.packageName,0) }

    /**
     * versionCode is deprecated from API 28, so longVersionCode is read there and the int code is
     * widened on older releases.
     */
    private val localVersionCode by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    }

    /**
     * Set by applyPatch just before patching, after the target name has passed the diff-folder
     * check.
     */
    private var targetApkFile: File? = null

    companion object {
        private val TAG = DiffUpdateManager::class.java.simpleName

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: DiffUpdateManager? = null

        /**
         * Double-checked locking on a volatile field. Only the application context is kept, and
         * the first caller's context wins. Instances from here use the default retry count of 3.
         */
        fun getInstance(ctx:Context):DiffUpdateManager{
            return instance ?: synchronized(this){
                instance ?: DiffUpdateManager(ctx.applicationContext).also { instance = it }
            }
        }
    }

    fun startUpdate(){

        val strategy = UpdateConfigHolder.getConfig()?.strategy

        // The strategy check runs on the caller's thread; the MD5 of the whole installed APK is
        // then computed on IO because it reads the entire file.
        if(isDownloadBlocked(strategy)){
            scope.launch (Dispatchers.Main){
                updateListener?.onCancel(CancelReason.REASON_CONFIG)
            }
            return
        }

        this.scope.launch(Dispatchers.IO) {
            val baseApkMd5 = getFileMd5(baseApkFile)

            // Version info is keyed by the installed APK's MD5; when nothing matches, the listener
            // gets 400001 and the flow stops.
            val versionInfo = VersionInfoStore.find(baseApkMd5)

            if(versionInfo == null){
                scope.launch (Dispatchers.Main){
                    updateListener?.onError(UpdateException(400001,"load update info error"))
                }
                return@launch
            }

            // Without a listener the patch flow starts straight from the IO coroutine with no
            // confirmation. With one, confirmUpdate runs on the main dispatcher, and its callback
            // either cancels with REASON_BLOCK or starts the patch flow.
            updateListener ?: run {
                startPatchUpdate(versionInfo)
                return@launch
            }

            scope.launch (Dispatchers.Main){
                updateListener?.let {
                    it.confirmUpdate(versionInfo){
                        isCancel ->
                        if(isCancel){
                            it.onCancel(CancelReason.REASON_BLOCK)
                        }else{
                            startPatchUpdate(versionInfo)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("freeSpace")
    fun startPatchUpdate(versionInfo: RemoteVersionInfo){

        // The config is checked again because this public method also runs later from the
        // confirmation callback.
        val strategy = UpdateConfigHolder.getConfig()?.strategy

        if(isDownloadBlocked(strategy)){
            scope.launch(Dispatchers.Main) {
                updateListener?.onCancel(CancelReason.REASON_CONFIG)
            }
            return
        }

        if(!versionInfo.hasUpdate){
            log("startUpdate: check version info and not need to be upgraded")
            scope.launch(Dispatchers.Main) {
                updateListener?.onCancel(CancelReason.REASON_NO_NEED)
            }
            return
        }

        log("startUpdate: start download patch package process")
        scope.launch(Dispatchers.Main) {
            updateListener?.onStage(UpdateStage.STAGE_UPDATE_DIFF)
        }
        // Room is needed for both download and merge: free space must exceed twice the base APK
        // plus patch, e.g. a 50 MB APK and a 10 MB patch need more than 120 MB, otherwise 400002.
        if(diffRootFile.freeSpace <= (baseApkFile.length() + versionInfo.patchSize) * 2){
            scope.launch(Dispatchers.Main) {
                updateListener?.onError(UpdateException(400002,"patch merge freeSpace limit"))
            }
            return
        }

        // The file name comes from remote data, so the resolved path must sit directly in the diff
        // folder; a name with separators or .. fails and reports 400001.
        val patchName = versionInfo.patchMd5 + ".patch"
        if(!isInsideDiffRoot(File(diffRootFile, patchName))){
            scope.launch(Dispatchers.Main) {
                updateListener?.onError(UpdateException(400001,"load update info error"))
            }
            return
        }

        // Shared by both callbacks below, so download errors and MD5 mismatches count toward the
        // same maxRetryCount limit.
        var retryCount = 0
        patchFileName = patchName
        patchDownLoader = Downloader(versionInfo.patchUrl,
                diffRootFile.absolutePath,
                patchFileName,
                object: DownloadListener{
                    override fun onStart(segmentCount: Int) { }

                    override fun onProgress(downloadBytes: Long, totalBytes: Long) {

                    }

                    // A retry reuses the same downloader, cancelling and restarting it after the
                    // backoff delay; once retries run out, the full APK download takes over.
                    override fun onError(errorCode: Int, errorSimpleMsg: String, cause: Throwable?) {
                        if(retryCount < maxRetryCount){
                            retryCount++
                            log("startUpdate: restart download patch package $retryCount, errorCode:${errorCode},errorSimpleMsg:${errorSimpleMsg}")
                            scope.launch {
                                delay(retryDelays[minOf(retryCount,retryDelays.size - 1)] * 1000.toLong())
                                patchDownLoader?.cancel()
                                patchDownLoader?.start()
                            }

                        }else{
                            log("startUpdate: abort download patch package ${retryCount} and launch downgrade update process ,errorSimpleMsg:retry count exceeded")
                            startBackupDownloader(versionInfo)
                        }
                    }

                    override fun onSuccess(file: File, fileMd5: String) {
                        // Only a patch whose MD5 matches the version info is applied; a mismatch
                        // is redownloaded like an error.
                        if(fileMd5 == versionInfo.patchMd5){
                            applyPatch(file, versionInfo)
                        }else{
                            if(retryCount < maxRetryCount){
                                retryCount++
                                scope.launch {
                                    delay(retryDelays[minOf(retryCount,retryDelays.size - 1)] * 1000.toLong())
                                    log("startUpdate: restart download patch package $retryCount,errorSimpleMsg:verify md5 failed, cur md5:$fileMd5")
                                    patchDownLoader?.cancel()
                                    patchDownLoader?.start()
                                }
                            }else{
                                log("startUpdate: abort download patch package $retryCount and launch downgrade update process,errorSimpleMsg:verify md5 failed :${fileMd5} & retry count exceeded")
                                startBackupDownloader(versionInfo)
                            }
                        }
                    }

                    override fun onSegmentProgress(
                        segmentIndex: Int,
                        downloadBytes: Long,
                        totalBytes: Long) { }
                })

        patchDownLoader?.start()
    }

    fun applyPatch(patchPackageFile:File,
                   versionInfo:RemoteVersionInfo){

        log("applyPatch: start bspatch process")

        //1. check base apk file and patch file exist
        if(!patchPackageFile.exists()){
            log("applyPatch: abort bspatch process by patch file not exist")
            return
        }

        if(!baseApkFile.exists()){
            log("applyPatch: abort bspatch process by base apk file not exist and launch downgrade update process")
            startBackupDownloader(versionInfo)
            return
        }

        // The target is named after the expected install package MD5 and must also stay inside the
        // diff folder.
        val apkTarget = File(diffRootFile,"${versionInfo.installPkgMd5}.apk")
        if(!isInsideDiffRoot(apkTarget)){
            log("applyPatch: abort bspatch process by invalid target file name")
            scope.launch(Dispatchers.Main) {
                updateListener?.onError(UpdateException(400001,"load update info error"))
            }
            return
        }

        targetApkFile = apkTarget

        scope.launch (Dispatchers.IO){

            targetApkFile?.let { apkFile ->
                val success = RetryFunc.retry(maxRetryCount){
                    val bsPatchRes = BsDiffLib.patch(
                        baseApkFile.absolutePath,
                        patchPackageFile.absolutePath,
                        apkFile.absolutePath)

                    val targetFileMd5 = getFileMd5(apkFile)

                    if(targetFileMd5 == versionInfo.installPkgMd5 && bsPatchRes == 0){
                        return@retry true
                    }else{
                        log("applyPatch: bspatch processing and merge patch error, supervise bspatch res:$bsPatchRes and md5:$targetFileMd5")
                        return@retry false
                    }
                }

                // The patch is deleted whether or not merging succeeded, so a later run downloads
                // it again.
                patchPackageFile.deleteRecursively()

                // Result handling moves to the main dispatcher, so onComplete and the start of the
                // fallback run there.
                withContext(Dispatchers.Main){
                    if(success){
                        log("applyPatch: bspatch finish, go install")
                        dispatchApkReady(apkFile)
                    }else{
                        log("applyPatch: bspatch error, errormsg: patch error ,abort bspatch process and launch downgrade update process")
                        startBackupDownloader(versionInfo)
                    }
                }
            }
        }

    }

    /**
     * A missing config never blocks, even offline. With a config, no connection or DISABLE blocks,
     * WIFI blocks only on mobile traffic, and any other strategy allows the download.
     */
    private fun isDownloadBlocked(strategy: DownloadStrategy?):Boolean{

        if(strategy == null){
            return false
        }
        val netStatus = NetStateProvider.getNetState(ctx)

        if(netStatus == NetState.NO_CONNECT){
            return true
        }

        when(strategy){
            DownloadStrategy.DISABLE -> return true
            DownloadStrategy.WIFI -> return netStatus == NetState.MOBILE_TRAFFIC
            else -> return false
        }
    }

    // Logging is disabled.
    private fun log(msg: String, level: Int = 0){
    }

    /**
     * Compares canonical paths so that symlinks and .. segments are resolved first; an IOException
     * while resolving counts as outside.
     */
    private fun isInsideDiffRoot(file: File): Boolean {
        return try {
            file.canonicalFile.parentFile == diffRootFile.canonicalFile
        } catch (e: java.io.IOException) {
            false
        }
    }

    /**
     * Reached on the main dispatcher from both the patch path and the full-download success path.
     */
    private fun dispatchApkReady(targetApkFile: File) {
        updateListener?.onComplete(targetApkFile)
    }

    /**
     * Until a listener is set, every callback is dropped and startUpdate skips the confirmation
     * step.
     */
    fun setListener(listener: UpdateListener) {
        updateListener = listener
    }

    @SuppressLint("freeSpace")
    private fun startBackupDownloader(remoteVersionInfo: RemoteVersionInfo) {
        log("startUpdate: start download intact package process")
        scope.launch(Dispatchers.Main) {
            updateListener?.onStage(UpdateStage.STAGE_UPDATE_INTACT)
        }
        // The full APK needs more than twice its size free, e.g. 80 MB needs over 160 MB;
        // otherwise 400002 is reported and nothing is downloaded.
        if(diffRootFile.freeSpace <= remoteVersionInfo.installPkgSize * 2){
            "intact install freeSpace limit: ${diffRootFile.freeSpace} and need space:${remoteVersionInfo.installPkgSize * 2}"
            scope.launch (Dispatchers.Main){
                updateListener?.onError(UpdateException(400002,"intact install freeSpace limit"))
            }
            return
        }

        // A counter separate from the patch flow, so the full download gets its own maxRetryCount
        // retries.
        var retryCount = 0

        // Every attempt uses the fixed name newest.apk in the diff folder, independent of the
        // remote MD5.
        intactDownLoader = Downloader(remoteVersionInfo.installPkgUrl,
                diffRootFile.absolutePath,
                "newest.apk",
                object : DownloadListener{
                    override fun onStart(segmentCount: Int) { }

                    override fun onProgress(downloadBytes: Long, totalBytes: Long) {

                    }

                    // When retries run out, the whole update ends: STAGE_UPDATE_FAILED, then
                    // onError 400003 carrying the last download cause.
                    override fun onError(errorCode: Int, errorSimpleMsg: String, cause: Throwable?) {
                        if(retryCount < maxRetryCount){
                            retryCount++
                            scope.launch {
                                delay(retryDelays[minOf(retryCount,retryDelays.size - 1)] * 1000.toLong())
                                log("startUpdate: restart download intact package $retryCount,errorCode:${errorCode},errorSimpleMsg:${errorSimpleMsg}")
                                intactDownLoader?.cancel()
                                intactDownLoader?.start()
                            }

                        }else{
                            log("startUpdate: abort download intact package $retryCount,errorSimpleMsg:retry count exceeded")
                            scope.launch(Dispatchers.Main) {
                                updateListener?.let {
                                    it.onStage(UpdateStage.STAGE_UPDATE_FAILED)
                                    it.onError(UpdateException(400003,"startUpdate: abort download intact package $retryCount,errorSimpleMsg:retry count exceeded",cause))
                                }
                            }
                        }
                    }

                    override fun onSuccess(file: File, fileMd5: String) {
                        if(fileMd5 == remoteVersionInfo.installPkgMd5){
                            log("startUpdate: download intact package finish,go install")
                            scope.launch (Dispatchers.Main){
                                dispatchApkReady(file)
                            }
                        }else{
                            // An MD5 mismatch retries like an error; when retries run out, 400004
                            // is reported without a cause.
                            if(retryCount < maxRetryCount){
                                retryCount++
                                scope.launch {
                                    delay(retryDelays[minOf(retryCount,retryDelays.size - 1)] * 1000.toLong())
                                    log("startUpdate: restart download intact package $retryCount,errorSimpleMsg:verify md5 failed, cur md5:$fileMd5")
                                    intactDownLoader?.cancel()
                                    intactDownLoader?.start()
                                }
                            }else{
                                log("startUpdate: abort download intact package $retryCount,errorSimpleMsg: verfy md5 failed :${fileMd5} and retry count exceeded ")
                                scope.launch(Dispatchers.Main) {
                                    updateListener?.let {
                                        it.onStage(UpdateStage.STAGE_UPDATE_FAILED)
                                        it.onError(UpdateException(400004,"startUpdate: abort download intact package $retryCount,errorSimpleMsg:retry count exceeded"))
                                    }
                                }
                            }
                        }
                    }

                    override fun onSegmentProgress(segmentIndex: Int, downloadBytes: Long, totalBytes: Long) { }
                })

        intactDownLoader?.start()
    }
}
