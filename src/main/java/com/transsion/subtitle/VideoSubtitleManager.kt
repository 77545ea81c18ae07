/*
 * A single instance is created lazily and returned by getManager. appendDownloadSubtitle marks the
 * table as downloading on the caller's thread, then queues the download on a one-thread executor.
 * download streams the response into filesDir/subtitles/<id>.srt and reports percent progress.
 * Afterwards the queued task records the path and status and notifies the listeners. Download
 * listeners are called on the executor thread; subtitle listeners are posted to the main thread.
 */
package com.transsion.subtitle

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.transsion.subtitle_download.DownloadListener
import com.transsion.subtitle_download.db.SubtitleDownloadTable
import listener.ItemSelectListener
import model.SubtitleItem
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/**
 * Downloads subtitle files into the app's files and tells its listeners: download listeners of the progress
 * and the result, subtitle listeners when a subtitle that was asked for at once ([SubtitleDownloadTable.setImmediately])
 * is ready to use. One download runs at a time, in order.
 */
class VideoSubtitleManager private constructor() {
    private val client = OkHttpClient()
    /**
     * Has one thread, so queued downloads run one after another in the order they were appended.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write lists: each notification loop walks a snapshot, so adding or removing a
     * listener during a callback doesn't disturb it.
     */
    private val subtitleListeners = CopyOnWriteArrayList<ItemSelectListener>()
    private val downloadListeners = CopyOnWriteArrayList<DownloadListener>()

    /**
     * addIfAbsent keeps a listener from being registered twice and returns whether it was added.
     */
    fun addSubtitleListener(listener: ItemSelectListener) = subtitleListeners.addIfAbsent(listener)

    fun removeSubtitleListener(listener: ItemSelectListener) = subtitleListeners.remove(listener)

    fun addDownloadListener(listener: DownloadListener) = downloadListeners.addIfAbsent(listener)

    fun removeDownloadListener(listener: DownloadListener) = downloadListeners.remove(listener)

    fun appendDownloadSubtitle(item: SubtitleItem) {
        val table = item.getSubtitle()
        // Set before queueing, so an item waiting behind other downloads already reads as
        // downloading.
        table.status = SubtitleDownloadTable.STATUS_DOWNLOADING
        executor.execute {
            val file = try {
                download(table)
            } catch (e: Exception) {
                table.status = SubtitleDownloadTable.STATUS_FAILED
                downloadListeners.forEach { it.onDownloadError(e, table) }
                return@execute
            }
            table.path = file.absolutePath
            table.status = SubtitleDownloadTable.STATUS_DOWNLOADED
            // Success listeners run on the executor thread, not the main thread.
            downloadListeners.forEach { it.onDownloadSuccess(table) }
            // the subtitle listeners switch what plays and shows, on the main thread
            if (table.setImmediately) mainHandler.post { subtitleListeners.forEach { it.onSubtitleSelect(item) } }
        }
    }

    private fun download(table: SubtitleDownloadTable): File {
        // A null url fails the download with an IOException, which appendDownloadSubtitle turns
        // into STATUS_FAILED.
        val request = Request.Builder().url(table.url ?: throw IOException("no url for subtitle ${table.id}")).build()
        client.newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("subtitle ${table.id}: HTTP ${response.code}")
            // The file is named by table id, so downloading the same id again overwrites the
            // earlier file.
            val file = File(Utils.getApp().filesDir, "subtitles/${table.id}.srt").apply { parentFile?.mkdirs() }
            // contentLength is -1 when the server sends no length; in that case no progress is
            // reported until the download finishes.
            val total = body.contentLength()
            var done = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            // Percent received so far: for example, 4096 of 16384 bytes gives 25.
                            // The product done * 100 is computed as a Long before the conversion
                            // to Int.
                            table.progress = (done * 100 / total).toInt()
                            downloadListeners.forEach { it.onDownloadProgress(table.progress, table) }
                        }
                    }
                }
            }
            return file
        }
    }

    companion object {
        private val instance by lazy { VideoSubtitleManager() }

        @JvmStatic
        fun getManager(): VideoSubtitleManager = instance
    }
}
