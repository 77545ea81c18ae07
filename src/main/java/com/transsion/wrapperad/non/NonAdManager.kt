/*
 * Keeps a local cache of non-standard ad plans: it fetches the plan list from the server using the
 * version stored under MMKV key "nonadplan_version", downloads each plan's background and
 * materials into Contents.directory, and writes the plans to the Room DAO. init must run first: it
 * creates the folder, fills an empty database from the bundled asset JSON, and only then sends the
 * network request. A new version is stored only once every server plan has all its materials
 * downloaded. Only then are old plans pruned through the DAO and unreferenced files deleted from
 * the folder, so a partly downloaded batch leaves the old version in place and is retried on the
 * next request.
 */
package com.transsion.wrapperad.non

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.transsion.baselib.db.AppDatabase
import com.transsion.baselib.db.non.NonAdPlans
import com.transsion.baselib.report.launch.RoomAppMMKV
import com.transsion.wrapperad.Contents
import com.transsion.wrapperad.util.AdFileDownloader
import com.transsion.wrapperad.util.AdLogger
import com.tn.lib.net.manager.NetServiceGenerator
import digest.md5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object NonAdManager {

    private val tag = NonAdManager::class.java.simpleName
    // 非标广告计划网络接口
    private val nonConfigApi by lazy {
        NetServiceGenerator.getInstance().getService(
            NonAdConfigApi::class.java
        )
    }

    private val adPlansDao by lazy { AppDatabase.getInstance(Utils.getApp()).nonAdPlansDao() }

    /**
     * Called only from saveAndDownload, after the new version has been written to MMKV. The new
     * version is passed to the DAO's deleteExpireAdPlans.
     */
    private suspend fun deleteExpireAdPlan(newVersion: String) {
        adPlansDao.deleteExpireAdPlans(newVersion)
        AdLogger.log("$tag --> deleteExpireAdPlan() --> 新广告计划未发现未完成下载的资源。旧资源不能被复用的就可以删除 -- success")
    }

    /**
     * Builds the set of file paths that must survive. That is each plan's background plus, per
     * material, the image path for TextAdMaterial or the video path for any other type. Null
     * entries may end up in the set and simply match nothing.
     */
    private fun deleteExpireMaterial(newAdPlansList: List<AdPlans>) {
        val newDownloadAdMaterialPath = HashSet<String?>()

        newAdPlansList.forEach { newOne ->
            // The plan's background lives in the same folder and is kept too.
            newDownloadAdMaterialPath.add(newOne.localBackgroundPath)
            newOne.adMaterialList?.forEach {
                if ("TextAdMaterial" == it.type) {
                    newDownloadAdMaterialPath.add(it.image?.localPath)
                } else {
                    newDownloadAdMaterialPath.add(it.video?.localPath)
                }
            }
        }

        // 递归删除不需要继续使用的资源
        val directoryPath = Contents.directory + File.separatorChar
        // Every file under the folder whose path is not in the set is deleted, at any depth. The
        // match is an exact string comparison with File.path, so a kept path must be written in
        // the same form as the folder listing produces.
        deleteUnusedFiles(File(directoryPath), newDownloadAdMaterialPath)
        AdLogger.log("$tag --> deleteExpireMaterial() --> 删除过期资源 -- success")
    }

    /**
     * 递归删除未使用的文件
     */
    private fun deleteUnusedFiles(folder: File, newDownloadAdMaterialPath: HashSet<String?>) {
        // Only files are removed and folders are left in place. A null listFiles result (not a
        // folder, or an I/O error) is skipped silently.
        if (folder.isDirectory) {
            val files = folder.listFiles()
            if (!files.isNullOrEmpty()) {
                for (file in files) {
                    if (file.isDirectory) {
                        // 递归处理子文件夹
                        deleteUnusedFiles(file, newDownloadAdMaterialPath)
                    } else {
                        if (file.isFile && !newDownloadAdMaterialPath.contains(file.path)) {
                            file.delete()
                        }
                    }
                }
            }
        }
    }

    private fun allMaterialsReady(newAdPlansList: List<AdPlans>): Boolean {
        // An empty plan list skips the loop and counts as ready.
        var isReady = true
        for (newOne in newAdPlansList) {
            val adMaterialList = newOne.adMaterialList
            // 所有素材都下载完成才算准备好了
            val allDownloaded = adMaterialList?.all { it.downloaded } ?: false

            // A plan with a null or empty material list counts as not ready. Example: plans A (two
            // downloaded materials) and B (one material with downloaded=false) give false on B and
            // stop the loop.
            if (adMaterialList.isNullOrEmpty() || !allDownloaded) {
                isReady = false
                break
            }
        }

        // 同一批数据中只要有任一一个计划没有准备好，就返回false
        return isReady
    }

    /**
     * Used only for the bundled asset plans. It mutates the given DTO in place and returns that
     * same object. Files are named by the current millisecond timestamp with a fixed .png or .mp4
     * suffix, unlike the url-md5 names used by downloadAdPlanMaterial.
     */
    private fun localizeAssets(nonAdPlanDto: NonAdPlanDto): NonAdPlanDto {
        nonAdPlanDto.data?.adPlans?.let { adPlans ->

            adPlans.forEach { plan ->

                // 针对plan -- 背景图处理
                val planDownloadDestFile =
                    File(Contents.directory, "${System.currentTimeMillis()}.png")
                val destinationPath = planDownloadDestFile.absolutePath
                // A null url is passed as an empty string. On failure localBackgroundPath keeps
                // whatever value came from the JSON.
                if (AdFileDownloader.downloadToFile(Utils.getApp(), plan.backgroundUrl ?: "", planDownloadDestFile)) {
                    plan.localBackgroundPath = destinationPath
                }

                plan.adMaterialList?.forEach { material ->

                    // 针对material -- 视频类素材处理
                    material.video?.let { vGroup ->
                        val videoDownloadDestFile =
                            File(Contents.directory, "${System.currentTimeMillis()}.mp4")
                        val videoDestinationPath = videoDownloadDestFile.absolutePath
                        if (AdFileDownloader.downloadToFile(Utils.getApp(), vGroup.url ?: "", videoDownloadDestFile)) {
                            vGroup.localPath = videoDestinationPath
                            // A material counts as downloaded as soon as either its video or its
                            // image download succeeds.
                            material.downloaded = true
                        }
                    }
                    // 针对material -- 图片类素材处理
                    material.image?.let { iGroup ->
                        val destFile = File(Contents.directory, "${System.currentTimeMillis()}.png")
                        val destinationPath = destFile.absolutePath
                        if (AdFileDownloader.downloadToFile(Utils.getApp(), iGroup.url ?: "", destFile)) {
                            iGroup.localPath = destinationPath
                            material.downloaded = true
                        }
                    }
                }
            }
        }
        return nonAdPlanDto
    }

    /**
     * Order matters here. The folder must exist before any download, and the asset seeding step
     * stores a version that the request then sends to the server.
     */
    suspend fun init() {
        // 创建缓存文件夹
        AdFileDownloader.createDirectory(Contents.directory)
        AdLogger.log("$tag --> init() --> 开始异步初始化非标广告配置信息 -- 创建缓存文件夹 success")
        // 将assets的数据保存到本地
        saveAssets2Download()
        requestNonAdPlanList()
    }

    suspend fun requestNonAdPlanList() {
        // 请求广告计划，并且尝试下载本地 -- 1.download 2.delete expire -- 清理过期资源 3.db save newVersion data
        kotlin.runCatching {
            // A missing version becomes an empty string in the request.
            val currentVersion = RoomAppMMKV.getMMKV().getString("nonadplan_version", "")
            val nonAdConfig: NonAdPlanDto? =
                nonConfigApi.fetchNonAdPlanList(currentVersion ?: "")

            AdLogger.log("$tag --> requestNonAdPlanList() --> success --> nonAdConfig = ${GsonUtils.getGson().toJson(nonAdConfig)}")

            if (nonAdConfig?.code == "0" && nonAdConfig.data?.adPlans.isNullOrEmpty().not()) {

                // The nullable version goes through toString, so a null version is compared, and
                // later stored, as the text "null". An equal version skips all work. Since the
                // version is saved only after every material is ready, a half-finished batch is
                // fetched and retried.
                if (!TextUtils.equals(currentVersion, nonAdConfig.data?.version.toString())) {

                    // 1.将网络地址转成本地地址。2.download material 3.更新db plan
                    saveAndDownload(nonAdConfig)
                }
            }
        }.onFailure {
            AdLogger.log("$tag --> requestNonAdPlanList() --> fail --> 请求非标广告计划列表失败 it = $it")
        }
    }

    /**
     * Mutates the server plan objects in place, and allMaterialsReady later reads those same
     * objects to decide whether to commit the version.
     */
    private suspend fun saveAndDownload(nonAdConfig: NonAdPlanDto) {
        val newVersion = nonAdConfig.data?.version.toString()
        AdLogger.log(
            "$tag --> saveAndDownload() --> " +
                "广告计划列表请求成功 --> adPlans?.size = ${nonAdConfig.data?.adPlans?.size} --> 开始下载非标广告计划素材"
        )

        val serverPlanList = nonAdConfig.data?.adPlans
        // 下载计划及计划素材
        serverPlanList?.forEach { plan ->
            // 取出数据库中同id的计划，用其第一个素材的下载状态判断该计划是否已准备完成
            val plans = adPlansDao.queryById(plan.id)

            // An existing row for this id means the plan was seen before. Which branch runs
            // depends on updateTime and on the first stored material's downloaded flag.
            plans?.let {
                val dbPlan = AdPlansTransform.toAdPlans(it)
                val dbOneMaterial = dbPlan?.adMaterialList?.firstOrNull()
                val nonAdPlanApplied = dbOneMaterial?.downloaded
                // A redownload is triggered only when the server sends a non-empty updateTime that
                // differs from the stored one. An empty server updateTime falls through to the
                // unchanged case.
                if (
                    TextUtils.isEmpty(plan.updateTime).not() &&
                    !TextUtils.equals(it.adPlanUpdateTime, plan.updateTime)
                ) {
                    // 计划更新时间有变化，重新下载素材并更新数据库
                    val planResourceDownloadIsDone = downloadAdPlanMaterial(plan)
                    if (planResourceDownloadIsDone) {
                        updateAdPlanToDatabase(plan, newVersion, it)
                    }
                } else {
                    // 计划未变化但素材未下载完成，重新下载
                    if (nonAdPlanApplied == false) {
                        val planResourceDownloadIsDone = downloadAdPlanMaterial(plan)
                        if (planResourceDownloadIsDone) {
                            updateAdPlanToDatabase(plan, newVersion, it)
                        }
                    } else if (dbPlan != null) {
                        // 计划未变化且素材已下载：服务端副本沿用已下载的素材和背景，并以新版本保存
                        plan.localBackgroundPath = dbPlan.localBackgroundPath
                        plan.adMaterialList?.forEach { material ->
                            dbPlan.adMaterialList?.firstOrNull { stored -> stored.id == material.id }?.let { stored ->
                                material.downloaded = stored.downloaded
                                material.image?.localPath = stored.image?.localPath
                                material.video?.localPath = stored.video?.localPath
                            }
                        }
                        updateAdPlanToDatabase(plan, newVersion, it)
                    }
                }
            } ?: run {
                /** case 1
                 * 数据库不存在，则为新计划
                 */
                val planResourceDownloadIsDone = downloadAdPlanMaterial(plan)
                if (planResourceDownloadIsDone) {
                    updateAdPlanToDatabase(plan, newVersion, null)
                }
            }
        }

        // 以服务端的计划为准，检查服务端返回的所有计划的素材是否都已下载，是则所有数据已准备完毕，可以更新版本
        val allPlansWithSafePointByServer = nonAdConfig.data
        val allPlanListByServer = allPlansWithSafePointByServer?.adPlans
        // The check runs on the server objects, not the database, so a plan that failed to
        // download blocks the commit even though its old row remains.
        val allMaterialsIsReady = allPlanListByServer != null && allMaterialsReady(allPlanListByServer)

        if (allMaterialsIsReady) {
            // 执行删除过期资源 以及计划
            // 存储版本号
            RoomAppMMKV.getMMKV().putString("nonadplan_version", newVersion)
            // 检查是否有过期资源删除
            deleteExpireAdPlan(newVersion)
            // The !! holds because allMaterialsIsReady is true only when the list is non-null.
            deleteExpireMaterial(allPlanListByServer!!)

            val list = loadNonAdPlans()
            AdLogger.log("$tag --> 更新完计划且下载完素材,新计划可用 --> size = ${list?.size}")
        }
    }

    /**
     * 将assets的数据下载到本地
     */
    private suspend fun saveAssets2Download() = withContext(Dispatchers.IO) {
        try {

            val hasDbData = adPlansDao.getAll()
            // 1. DB已有数据？
            if (!hasDbData.isNullOrEmpty()) {
                AdLogger.log("$tag --> saveAssets2Download() --> 本地存在非标广告计划，不需要从assets下载")
                return@withContext
            }
            val readAssets = AdFileDownloader.readAssetsFile("local_non_ad_plan.json")

            if (TextUtils.isEmpty(readAssets)) {
                AdLogger.log("$tag --> saveAssets2Download() --> assets数据 -- 保存数据库失败 -- fail -- readAssets = $readAssets")
                return@withContext
            }

            val analysisNonAdPlanDto = GsonUtils.fromJson(readAssets, NonAdPlanDto::class.java)

            val dtoLocal: NonAdPlanDto? = localizeAssets(analysisNonAdPlanDto)
            if (dtoLocal == null) {
                AdLogger.log("$tag --> saveAssets2Download() --> assets数据 -- 保存数据库失败 -- fail -- nonAdPlanDto = null")
                return@withContext
            }

            // 2. 保存assets的默认计划列表到数据存储
            saveNonAdPlanListToDatabase(dtoLocal)

            // The asset version is stored right away, without checking that its downloads
            // succeeded. The next server request sends this value.
            RoomAppMMKV.getMMKV().putString("nonadplan_version", dtoLocal.data?.version)
            AdLogger.log("$tag --> saveAssets2Download() --> assets数据 -- 保存数据库成功 -- success")
        } catch (it: Throwable) {
            AdLogger.log("$tag --> saveAssets2Download() --> 保存本地数据异常 -- error = ${it.message}")
        }
    }

    /**
     * Each plan is stamped with the batch version and all are written in one insertAll call. A
     * null data object writes nothing.
     */
    private suspend fun saveNonAdPlanListToDatabase(dto: NonAdPlanDto) {
        val data = dto.data
        if (data == null) return
        val list = data.adPlans
        val tempList = mutableListOf<NonAdPlans>()
        list?.forEach {
            val transformedNonAdPlan = AdPlansTransform.toNonAdPlans(it)
            transformedNonAdPlan.version = data.version
            tempList.add(transformedNonAdPlan)
        }
        adPlansDao.insertAll(tempList)
        AdLogger.log("$tag --> saveNonAdPlanListToDatabase() --> 保存非标广告计划列表到数据库成功 -- success AdPlanIdSize--${tempList.size} list = $tempList")
    }

    private fun downloadAdPlanMaterial(adPlans: AdPlans?): Boolean {
        // The background gets a timestamp name. On failure downloadToCache returns "", which is
        // still assigned, and a failed background never fails the plan.
        val downloadToCache = downloadToCache(adPlans?.backgroundUrl)
        adPlans?.localBackgroundPath = downloadToCache

        adPlans?.adMaterialList?.forEach { adMaterial ->
            // 文字素材取图片地址，其余素材取视频地址
            val url = when (adMaterial.type) {
                "TextAdMaterial" -> {
                    adMaterial.image?.url
                }

                else -> {
                    adMaterial.video?.url
                }
            }
            // 1.downloadTo CacheDirectory
            val index = url?.lastIndexOf(".")

            // The extension comes from the last path segment, never from the host.
            if (url != null && index != null && index > 0 && index > url.lastIndexOf("/")) {
                val imageStr = url.substring(index)
                // 本地文件名称统一为url的md5值
                val localFileName = url.md5()
                // Rejects a built path whose canonical form leaves the cache folder, and fails the
                // whole plan.
                if (!isInsideDirectory(Contents.directory + File.separatorChar + localFileName + imageStr)) {
                    AdLogger.log("$tag --> downloadAdPlan() --> 素材保存路径不在缓存文件夹内 -- AdPlans.id = ${adPlans.id} -- adMaterial.id = ${adMaterial.id}")
                    return false
                }
                // 2.将下载下来的素材按照指定的格式保存到缓存文件夹
                if ("VideoAdMaterial" == adMaterial.type) {
                    val destName = "$localFileName${imageStr}"
                    val finalDest = Contents.directory + File.separatorChar + destName
                    val videoDestFile = File(finalDest)
                    // A missing size defaults to 1, so any non-empty file passes the size check.
                    val remoteSize = adMaterial.video?.size ?: 1

                    // An existing non-empty file is reused without any network call and without
                    // checking its size.
                    if (videoDestFile.isFile && videoDestFile.exists() && videoDestFile.length() > 0) {
                        adMaterial.video?.localPath = finalDest
                        adMaterial.downloaded = true
                        return@forEach
                    }

                    val downloadFileSuccess = AdFileDownloader.downloadFile(url, finalDest)
                    val localFileSize = videoDestFile.length()

                    // Example: size 2048 with 2000 bytes on disk fails. The method then returns
                    // false at once and the plan's remaining materials are not attempted.
                    if (downloadFileSuccess && localFileSize >= remoteSize) {
                        AdLogger.log("$tag --> downloadAdPlan() --> 下载成功 --> AdPlans.id = ${adPlans.id} -- adMaterial.id = ${adMaterial.id} -- destination = $finalDest")
                        adMaterial.video?.localPath = finalDest
                        adMaterial.downloaded = true
                        return@forEach
                    } else {
                        AdLogger.log("$tag --> downloadAdPlan() --> 下载非标广告计划素材失败 -- AdPlans.id = ${adPlans.id} downloadFileSuccess = $downloadFileSuccess -- localFileSize = $localFileSize -- remoteFileSize = $remoteSize destination = $finalDest")
                        return false
                    }
                } else {
                    val destName = "$localFileName${imageStr}"
                    val finalDest = Contents.directory + File.separatorChar + destName
                    val imageDestFile = File(finalDest)
                    if (imageDestFile.isFile && imageDestFile.exists() && imageDestFile.length() > 0) {
                        adMaterial.image?.localPath = finalDest
                        adMaterial.downloaded = true
                        return@forEach
                    }

                    val downloadFileSuccess =
                        AdFileDownloader.downloadFile(
                            url,
                            finalDest,
                            adMaterial.type == "TextAdMaterial",
                        )
                    val localFileSize = imageDestFile.length()

                    // Images are accepted with any non-zero length, since no remote size is
                    // compared.
                    if (downloadFileSuccess && localFileSize > 0) {
                        AdLogger.log("$tag --> downloadAdPlan() --> 下载成功 --> AdPlans.id = ${adPlans.id} -- adMaterial.id = ${adMaterial.id} -- destination = $finalDest")
                        adMaterial.image?.localPath = finalDest
                        adMaterial.downloaded = true
                        return@forEach
                    } else {
                        AdLogger.log("$tag --> downloadAdPlan() --> 下载非标广告计划素材失败 -- AdPlans.id = ${adPlans.id} downloadFileSuccess = $downloadFileSuccess -- localFileSize = $localFileSize -- destination = $finalDest")
                        return false
                    }
                }
            }
        }
        // A failed material returns false from inside the loop. Past it, the plan is done when it has
        // materials and every one of them is downloaded.
        return adPlans?.adMaterialList?.takeIf { it.isNotEmpty() }?.all { it.downloaded } ?: false
    }

    /**
     * 下载到缓存文件夹，文件名为当前时间戳，失败返回空字符串
     */
    private fun downloadToCache(url: String?): String {
        val fileName = System.currentTimeMillis().toString()
        // Example: "a/b/bg.png" gives suffix ".png". With no "." the index is -1, which is never
        // greater than lastIndexOf("/") (at least -1), so the suffix is "".
        val index = url?.lastIndexOf(".") ?: -1
        // The suffix comes from the last path segment; a url with none there gets no suffix.
        val suffix = if (url != null && index > url.lastIndexOf("/")) url.substring(index) else ""
        val destination = Contents.directory + File.separatorChar + fileName + suffix
        // Returns "" both for a rejected path and for a failed download, so callers cannot tell
        // the two apart.
        if (!isInsideDirectory(destination)) return ""
        return if (!AdFileDownloader.downloadFile(url, destination)) "" else destination
    }

    /**
     * 判断目标路径是否位于缓存文件夹内
     */
    private fun isInsideDirectory(path: String): Boolean {
        // Canonical paths resolve ".." segments and symbolic links before comparing. canonicalFile
        // can throw IOException, which propagates to the caller.
        val base = File(Contents.directory).canonicalFile
        val target = File(path).canonicalFile
        // The trailing separator requires a strict child. The folder itself, or a sibling such as
        // "<directory>x", is rejected.
        return target.path.startsWith(base.path + File.separator)
    }

    private suspend fun updateAdPlanToDatabase(
        it: AdPlans,
        newVersion: String,
        previousVersionData: NonAdPlans?,
    ): Boolean {

        // Example: a previous row with showDate equal to today and showedTimes 3 keeps 3. A row
        // dated yesterday keeps its old showDate but resets showedTimes to null. A new plan gets
        // both as null.
        val isSameDay =
            TextUtils.equals(previousVersionData?.showDate, AdFileDownloader.currentDate()) &&
                previousVersionData != null
        val nativeShowDate = previousVersionData?.showDate
        val nativeShowedTimes = if (isSameDay) previousVersionData?.showedTimes else null

        it.showDate = nativeShowDate
        it.showedTimes = nativeShowedTimes

        val transformedNonAdPlan = AdPlansTransform.toNonAdPlans(it)
        transformedNonAdPlan.version = newVersion
        adPlansDao.insert(transformedNonAdPlan)
        AdLogger.log("$tag --> updateAdPlanToDatabase() --> 保存非标广告计划列表到数据库成功 -- transformAdPlan.id = ${transformedNonAdPlan.id} -- version=${transformedNonAdPlan.version}")
        // Always returns true, and the callers ignore the result.
        return true
    }

    // 读取数据库中的全部非标广告计划
    suspend fun loadNonAdPlans(): List<NonAdPlans>? {
        // Returns every row the DAO holds, whatever its version. After an update it is used only
        // to log the count.
        return adPlansDao.getAll()
    }
}
