/*
 * Downloads one progressive media item into a cache by running a CacheWriter on the supplied
 * executor, under ExoPlayer's Downloader contract. The constructor builds the DataSpec from the
 * item's URI and custom cache key, and it routes the writer's progress to notifyProgress, which
 * passes percentages to the listener that download() stores. download() registers at download
 * priority and restarts the writer whenever higher-priority work preempts it. In a finally block
 * it waits for the last task and then unregisters. cancel() may run on another thread: it sets a
 * volatile flag and cancels the running task. remove() deletes the cached resource.
 */
package com.transsion.player.shorttv.preload;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.util.RunnableFutureTask;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.offline.Downloader;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class VideoProgressiveDownloader implements Downloader {
    @Nullable
    public Downloader.ProgressListener listener;

    public final Executor executor;
    public final DataSpec dataSpec;
    public final CacheDataSource cache;
    public final CacheWriter cacheWriter;

    @Nullable
    public final PriorityTaskManager priorityTaskManager;

    /**
     * Set by cancel() on another thread; the retry loop checks it before each new attempt, so a
     * cancel stops further retries.
     */
    public volatile boolean canceled;

    /**
     * The latest attempt, published so that cancel() can interrupt it; it stays null until
     * download() creates its first task.
     */
    public volatile RunnableFutureTask<Void, IOException> downloadTask;

    public VideoProgressiveDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory,
                                      Executor executor) {
        this.executor = Assertions.checkNotNull(executor);
        Assertions.checkNotNull(mediaItem.localConfiguration);
        // FLAG_ALLOW_CACHE_FRAGMENTATION lets the cache split this resource across several cache
        // files.
        dataSpec = new DataSpec.Builder().setUri(mediaItem.localConfiguration.uri)
                .setKey(mediaItem.localConfiguration.customCacheKey).setFlags(DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION).build();
        cache = cacheDataSourceFactory.createDataSourceForDownloading();
        CacheWriter.ProgressListener progressListener = (requestLength, bytesCached, newBytesCached) -> notifyProgress(
                requestLength, bytesCached, newBytesCached);
        cacheWriter = new CacheWriter(cache, dataSpec, /* temporaryBuffer= */ null, progressListener);
        priorityTaskManager = cacheDataSourceFactory.getUpstreamPriorityTaskManager();
    }

    @Override
    public void download(@Nullable Downloader.ProgressListener listener)
            throws IOException, InterruptedException {
        this.listener = listener;
        // Registers at download priority, so proceed() below blocks while any higher priority is
        // registered with the manager.
        if (priorityTaskManager != null) {
            priorityTaskManager.add(C.PRIORITY_DOWNLOAD);
        }
        try {
            boolean finished = false;
            while (!finished && !canceled) {
                // A new task is built on each pass because a RunnableFutureTask runs only once; a
                // restarted CacheWriter skips the bytes that are already cached.
                downloadTask = new RunnableFutureTask<Void, IOException>() {
                    @Override
                    public void cancelWork() {
                        cacheWriter.cancel();
                    }

                    @Override
                    public Void doWork() throws IOException {
                        cacheWriter.cache();
                        return null;
                    }
                };
                if (priorityTaskManager != null) {
                    priorityTaskManager.proceed(C.PRIORITY_DOWNLOAD);
                }
                executor.execute(downloadTask);
                try {
                    downloadTask.get();
                    finished = true;
                } catch (ExecutionException e) {
                    Throwable cause = Assertions.checkNotNull(e.getCause());
                    if (cause instanceof PriorityTaskManager.PriorityTooLowException) {
                        // The next loop iteration will block until the task is able to continue.
                        continue;
                    }
                    if (cause instanceof IOException) {
                        throw (IOException) cause;
                    } else {
                        // The cause must be a runtime exception.
                        Util.sneakyThrow(cause);
                    }
                }
            }
        } finally {
            // Waits until the last writer has actually stopped before dropping the priority, so no
            // cache writing continues after download() returns or throws.
            Assertions.checkNotNull(downloadTask).blockUntilFinished();
            if (priorityTaskManager != null) {
                priorityTaskManager.remove(C.PRIORITY_DOWNLOAD);
            }
        }
    }

    @Override
    public void cancel() {
        canceled = true;
        RunnableFutureTask<Void, IOException> task = downloadTask;
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    public void remove() {
        cache.getCache().removeResource(cache.getCacheKeyFactory().buildCacheKey(dataSpec));
    }

    // 在预加载过程中触发进度通知
    private void notifyProgress(
            long requestLength, long bytesCached, long newBytesCached) {
        // Read once into a local because download() may replace the field while the writer thread
        // is reporting progress.
        Downloader.ProgressListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // An unknown or zero length gives C.PERCENTAGE_UNSET. For example, 250 bytes cached of
        // 1000 requested gives 250 × 100 / 1000 = 25.0.
        float percentDownloaded =
                (requestLength == C.LENGTH_UNSET || requestLength == 0)
                        ? C.PERCENTAGE_UNSET
                        : ((bytesCached * 100f) / requestLength);
        listener.onProgress(requestLength, bytesCached, percentDownloaded);
    }
}
