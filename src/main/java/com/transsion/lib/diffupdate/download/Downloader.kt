/*
 * Downloads one URL into savePath through several parallel HTTP Range requests and can resume
 * across runs. start() returns at once if saveFileName already exists with data. Otherwise, on an
 * IO coroutine, it resolves redirects and the total length, then loads or writes a text ".range"
 * index that splits the file into spans. It downloads each span into its own part file and joins
 * or renames the parts into the target name. The index, the part files and the merged file are all
 * named from md5(url), so a later Downloader for the same URL finds them. A shared downloadedSize
 * feeds throttled progress callbacks, and cancel() sets a flag read by the copy loops.
 */
package com.transsion.lib.diffupdate.download

import android.os.Build
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Downloader(
    private val url: String,
    private val savePath: String,
    private val saveFileName: String,
    private val listener: DownloadListener?,
) : DownloadController {
    /**
     * Starts as url and is overwritten with each redirect target seen in redirectConnection, so
     * range requests go to the last resolved address.
     */
    private var currentUrl: String = url
    private var fileSize: Long = 0L
    /**
     * Lazy, so md5(url) is computed once; its value is the base name for the index, every part
     * file and the merged file.
     */
    private val fileMd5 = lazy {
        md5(url)
    }
    /**
     * Reset in loadRanges and seeded from part file lengths, then raised by every range coroutine
     * as bytes arrive.
     */
    private var downloadedSize: Long = 0
    private var cancelled = false  // 下载状态
    private var lastProgressTime = 0L  // 上次回调时间
    /**
     * Last percentage published by downloadRange; start() passes it to onStart after a cancel.
     */
    private var progress = 0
    /**
     * Each line of this index is "start:end:subFileName", with end inclusive.
     */
    private val rangeFile = File(savePath, getUrlFileName() + ".range")
    private val saveDir = File(savePath)
    /**
     * CPU count capped at maxThreads; with 8 cores and maxThreads 3 this gives 3 ranges. It is
     * fixed at first use.
     */
    private val numThreads = lazy {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        cpuCount.coerceAtMost(maxThreads)
    }

    private fun getUrlFileName() = fileMd5.value

    /**
     * Suffix from the last dot, dot included: "app.apk" gives ".apk", "a.b.zip" gives ".zip", and
     * a name without a dot gives "".
     */
    fun String.getFileExtension(): String {
        return if (contains(".")) {
            substring(lastIndexOf("."))
        } else {
            ""
        }
    }

    /**
     * Cuts before the last occurrence of the extension, so "app.apk" gives "app"; a name without a
     * dot comes back whole.
     */
    fun String.getBaseName(): String {
        val ext = getFileExtension()
        return substringBeforeLast(ext)
    }

    override fun start() {
        Log.d("Downloader", "downloadTask: $url")
        // Cleared so that a Downloader that was cancelled can be started again.
        cancelled = false
        // 1. 检查目标文件是否存在
        if (hasDownloadedFile()) {
            // 2. 已经下载过了，直接给回调即可
            val destFile = File(savePath, saveFileName)
            listener?.onComplete(destFile, destFile.md5())
            return
        }
        // The rest runs in a new IO scope. Most listener calls switch to Main, but onProgress and
        // the onError in the catch block run on the IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 3. 获取文件总大小
                fileSize = fetchFileLength()
                Log.d("Downloader", "fetchFileLength fileSize:$fileSize")
                // A non-positive length (no connection, an HTTP error status, or no length header)
                // ends with code 1, because ranges can't be planned without it.
                if (fileSize <= 0) {
                    withContext(Dispatchers.Main) {
                        listener?.onError(1, "")
                    }
                    return@launch
                }

                // 4. 分片
                val ranges = loadRanges()
                Log.d("Downloader", "download ranges info:$ranges")
                if (ranges.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        listener?.onError(1, "")
                    }
                    return@launch
                }
                // Reports the bytes already resumed from disk before any transfer starts.
                listener?.onProgress(fileSize, downloadedSize)
                // Set by any range that fails without a cancel; joinAll makes every child finish
                // before this is read.
                var hasDownloadError = false
                // 5. 多线程下载每个分片
                val tasks = ranges.map { range ->
                    launch(Dispatchers.IO) {
                        // downloadRange also returns false on cancellation, so cancelled is
                        // checked before this counts as an error.
                        val success = downloadRange(range)
                        if (!success && !cancelled) {
                            hasDownloadError = true
                            withContext(Dispatchers.Main) {
                                Log.d("Downloader", "download range error ,range info:$range")
                            }
                        }
                    }
                }
                tasks.joinAll()

                // After a cancel, onStart gets the last published percentage instead of an error.
                if (cancelled) {
                    withContext(Dispatchers.Main) {
                        listener?.onStart(progress)
                    }
                } else if (!hasDownloadError) {
                    // 6. 合并分片
                    var mergeResult = false
                    var targetFile: File? = null
                    // With several ranges the parts are joined into "<md5>". The index is removed
                    // only after a good merge, and the result is renamed to a free target name.
                    if (ranges.size > 1) {
                        mergeResult = mergeRangeFiles(ranges)
                        Log.d("Downloader", "merge ranges files mergeResult:$mergeResult")

                        // 清理 rangeFile
                        if (mergeResult) {
                            deleteRangeFile()
                        }
                        targetFile = finalizeMergedFile()
                    } else {
                        // A single part already holds the whole payload, so it is renamed straight
                        // to the target. If no name is free or the rename fails, the part file
                        // itself is reported.
                        mergeResult = true
                        var rangeTargetFile = getTargetFile()
                        val rangeFileItem = File(savePath, ranges[0].subFileName)
                        Log.d("Downloader", "only one range file mergeResult:$mergeResult")
                        if (rangeTargetFile != null && rangeFileItem.renameTo(rangeTargetFile)) {
                            targetFile = rangeTargetFile
                        } else {
                            targetFile = rangeFileItem
                        }
                    }

                    withContext(Dispatchers.Main) {
                        if (targetFile == null) {
                            listener?.onError(
                                4,
                                ""
                            )
                        } else {
                            if (mergeResult) {
                                Log.d("Downloader", "onSuccess:${targetFile.path}")
                                listener?.onComplete(targetFile, targetFile.md5())
                            } else {
                                Log.d("Downloader", "onError:${targetFile.path}")
                                listener?.onError(
                                    4,
                                    ""
                                )
                            }
                        }
                    }
                } else {
                    // Code 3 when a range failed without a cancel; the parts and the index stay on
                    // disk, so the next start() resumes them.
                    withContext(Dispatchers.Main) {
                        listener?.onError(
                            3,
                            "download range error"
                        )
                    }
                }
            } catch (t: Throwable) {
                // Any exception, including a malformed index, ends here with code 6.
                listener?.onError(6, t.message ?: "", t)
            }
        }
    }

    override fun cancel() {
        cancelled = true
        // Removes everything under savePath, including the index and every part, so the next
        // start() begins from zero.
        val clearRet = deleteRecursively(saveDir)
        Log.d("Downloader", "clearCache: $clearRet")
    }

    /**
     * Depth first, because File.delete fails on a non-empty directory; only the top-level delete
     * decides the result.
     */
    private fun deleteRecursively(file: File): Boolean {
        return if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                deleteRecursively(child)
            }
            file.delete()
        } else {
            file.delete()
        }
    }

    private fun deleteRangeFile() {
        if (rangeFile.exists()) {
            rangeFile.delete()
        }
    }

    /**
     * Checks only existence and a non-zero length; no checksum is compared here.
     */
    private fun hasDownloadedFile(): Boolean {
        val targetFile = File(savePath, saveFileName)
        return targetFile.exists() && targetFile.length() > 0
    }

    /**
     * When an index exists, downloadedSize is seeded with the current part lengths so progress
     * carries on from there.
     */
    private fun loadRanges(): List<Range> {
        downloadedSize = 0
        return if (rangeFile.exists()) {
            loadRangeFile().also {
                it.forEach { range ->
                    val rangeFile = File(savePath, range.subFileName)
                    downloadedSize += if (rangeFile.exists()) rangeFile.length() else 0
                }
            }
        } else {
            createRangeFile()
        }
    }

    /**
     * If saveFileName is taken, tries "base(1).ext", "base(2).ext" and so on, and returns the
     * first free one. If "app.apk" exists, the result is "app(1).apk".
     */
    private fun getTargetFile(): File? {
        val targetFile = File(savePath, saveFileName)
        if (targetFile.exists()) {
            for (i in 1 until Integer.MAX_VALUE) {
                val path = "${saveFileName.getBaseName()}($i)${saveFileName.getFileExtension()}"
                val finalTargetFile = File(savePath, path)
                if (!finalTargetFile.exists()) {
                    return File(savePath, path)
                }
            }
            return null
        }
        return File(savePath, saveFileName)
    }

    /**
     * Needs fileSize already fetched. saveDir is created first because createNewFile fails when
     * the parent is missing.
     */
    private fun createRangeFile(): List<Range> {
        val ranges = splitRanges()

        if (rangeFile.exists() && rangeFile.length() > 0) {
            rangeFile.delete()
        }

        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        rangeFile.createNewFile()
        rangeFile.writeText(ranges.joinToString("\n") {
            "${it.start}:${it.end}:${it.subFileName}"
        })
        return ranges
    }

    private fun splitRanges(): List<Range> {
        val ranges = mutableListOf<Range>()

        val threads = numThreads.value
        if (fileSize > 0) {
            // Integer division, with the last range taking the remainder. For fileSize 10 and 3
            // threads, blockSize is 3 and the ranges are 0..2, 3..5 and 6..9.
            val blockSize = fileSize / threads
            for (i in 0 until threads) {
                val start = i * blockSize
                val end = if (i == threads - 1) fileSize else (i + 1) * blockSize
                val item = Range(start, end - 1, getUrlFileName() + ".range$i")
                ranges.add(item)
            }
        } else {
            // An unknown size gives one open range 0..-1.
            ranges.add(Range(0, -1, getUrlFileName() + ".range0"))
        }
        return ranges
    }

    /**
     * Each line must have three colon-separated parts with numeric bounds, and the file must have
     * at least one line, or last() throws.
     */
    private fun loadRangeFile(): List<Range> = buildList {
        if (rangeFile.exists()) {
            rangeFile.readLines().forEach {
                val parts = it.split(":")
                add(Range(parts[0].toLong(), parts[1].toLong(), parts[2]))
            }
            // The last end must equal fileSize - 1. If it doesn't, the remote size has changed and
            // the split is rebuilt for the new length.
            val lastRange = last()
            // 文件有变化，需要单独再获取下range文件
            if (lastRange.end + 1 != fileSize) {
                // The stale parts are dropped, so their bytes are neither resumed nor merged.
                forEach { File(savePath, it.subFileName).delete() }
                clear()
                addAll(createRangeFile())
            }
        } else {
            // Without an index, the split is returned but not written.
            addAll(splitRanges())
        }
    }

    private fun downloadRange(range: Range): Boolean {
        if (cancelled) {
            return false
        }
        return try {
            // Up to five attempts. Only an exception causes another attempt; a returned false does
            // not. The fifth failure reaches the catch below and yields false.
            retry {
                val rangeFile = File(savePath, range.subFileName)
                val existingSize = if (rangeFile.exists()) rangeFile.length() else 0L
                // A part whose length equals its span is skipped; range 0..2 with a 3-byte file
                // counts as done. The end > start test keeps the open 0..-1 range from ever
                // counting as done.
                if (range.end > range.start && existingSize == range.end - range.start + 1) {
                    return@retry true
                }
                val conn = runCatching { URL(currentUrl) }.getOrNull()
                    ?.openConnection()?.let { it as? HttpURLConnection } ?: return@retry false

                conn.connectTimeout = 10000
                conn.readTimeout = 15000
                // Resumes from the length already on disk: for range 3..5 with 1 byte present,
                // this asks for "bytes=4-5" and writes from offset 1.
                conn.setRequestProperty("Range", "bytes=${range.start + existingSize}-${range.end}")

                val input = conn.inputStream
                val output = RandomAccessFile(rangeFile, "rw")
                output.seek(existingSize)

                val buffer = ByteArray(1024)
                var len: Int
                // A cancel also stops the loop and leaves a partial part on disk.
                while (input.read(buffer).also { len = it } != -1 && !cancelled) {
                    output.write(buffer, 0, len)
                    // All range coroutines share this counter, so updates are made under the
                    // Downloader's lock.
                    synchronized(this@Downloader) { downloadedSize += len }

                    // For example, 450 of 1000 bytes gives 45.
                    val progress = if (fileSize > 0) {
                        (downloadedSize.toDouble() / fileSize * 100).toInt()
                    } else {
                        -1
                    }
                    val currentTime = System.currentTimeMillis()
                    // 降低频率：每 1000ms 回调一次
                    if (currentTime >= lastProgressTime + 1000) {
                        lastProgressTime = currentTime
                        this@Downloader.progress = progress
                        CoroutineScope(Dispatchers.Main).launch {
                            listener?.onSegmentProgress(
                                progress,
                                fileSize,
                                downloadedSize,
                            )
                        }
                    }
                }

                input.close()
                output.close()
                conn.disconnect()
                // A cancelled copy returns false, so no merge follows.
                return@retry !cancelled
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            Log.e("Downloader", "downloadRange: ${t.message}")
            false // 下载失败
        }
    }

    /**
     * Writes the parts in list order into "<md5>". Each part must match its span length exactly;
     * otherwise the output is closed and deleted and false is returned.
     */
    private fun mergeRangeFiles(ranges: List<Range>): Boolean {
        val targetFile = File(savePath, getUrlFileName())
        var output: FileOutputStream? = null
        try {
            output = FileOutputStream(targetFile)
            for (range in ranges) {
                val rangeFile = File(savePath, range.subFileName)
                if (rangeFile.exists() && rangeFile.length() == (range.end - range.start + 1)) {
                    rangeFile.inputStream().use { input ->
                        val buffer = ByteArray(1024)
                        var len: Int
                        while (input.read(buffer).also { len = it } != -1) {
                            output.write(buffer, 0, len)
                        }
                    }
                    rangeFile.delete()
                } else {
                    Log.d("Downloader", "mergeRangeFiles: rangeInfo:${range} ,rangeFile exist:${rangeFile.exists()} and length:${rangeFile.length()}")
                    output.close()
                    targetFile.delete()
                    return false
                }
            }
            output.close()

            return true
        } catch (e: Exception) {
            // A partial merge is removed, so it is never taken for the finished file.
            runCatching { output?.close() }
            targetFile.delete()
            return false
        }
    }

    /**
     * Follows 301 and 302 by hand, recursing on the Location header and storing each hop in
     * currentUrl. Any 4xx or 5xx gives null, and every other status returns the connection.
     */
    private fun redirectConnection(targetUrl: String): HttpURLConnection? {
        Log.d("Downloader", "redirectConnection: $targetUrl")
        currentUrl = targetUrl
        val conn =
            runCatching { URL(targetUrl) }.getOrNull()?.openConnection()
                ?.let { it as? HttpURLConnection } ?: return null
        conn.instanceFollowRedirects = false // 手动处理重定向
        conn.requestMethod = "GET"
        conn.connectTimeout = 10000
        // Reading responseCode sends the GET request.
        val responseCode = conn.responseCode
        if (responseCode in 400..599) {
            return null
        }
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
            val newUrl = conn.getHeaderField("Location")
            return redirectConnection(newUrl)
        }
        return conn
    }

    /**
     * Falls back to the "<md5>" file itself when no free name exists or the rename fails.
     */
    private fun finalizeMergedFile(): File {
        val mergedFile = File(savePath, getUrlFileName())

        val targetFile = getTargetFile()

        return if (targetFile != null && mergedFile.renameTo(targetFile)) {
            targetFile
        } else {
            mergedFile
        }
    }

    /**
     * Tries the int contentLength first, then contentLengthLong on API 24 and up, then parses the
     * Content-Length header. The result is -1 if all of these fail or no connection opens.
     */
    private fun fetchFileLength(): Long {
        Log.d("Downloader", "fetchFileLength: $url")
        var length = -1L
        return redirectConnection(url)?.let {
            var contentLength = it.contentLength.toLong()
            if (contentLength <= 0) {
                contentLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.contentLengthLong
                } else {
                    -1
                }
                if (contentLength <= 0) {
                    contentLength = runCatching { it.getHeaderField("Content-Length").toLong() }.getOrNull() ?: length
                }
            }
            length = contentLength
            it.disconnect()
            length
        } ?: length
    }

    /**
     * end is inclusive, so a span holds end - start + 1 bytes.
     */
    data class Range(val start: Long, val end: Long, val subFileName: String)
    companion object {
        /**
         * Global and mutable; each Downloader reads it once, through numThreads.
         */
        var maxThreads = 3
    }


    private fun <T> retry(times: Int = 5, block: () -> T): T {
        for (i in 0 until times - 1) {
            try {
                return block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return block()
    }
}
