/*
 * Builds downloaders for ExoPlayer's download framework: each request is turned into a media item,
 * fetched through the shared cache factory and run on the shared executor.
 */
package com.transsion.player.shorttv.preload;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.DownloaderFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.util.concurrent.Executor;

/** Makes one {@link VideoProgressiveDownloader} per download request, all on the same cache and executor. */
public final class PreloadDownloaderFactory implements DownloaderFactory {
    private final CacheDataSource.Factory cacheDataSourceFactory;
    private final Executor executor;

    public PreloadDownloaderFactory(CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this.cacheDataSourceFactory = cacheDataSourceFactory;
        this.executor = executor;
    }

    @Override
    public Downloader createDownloader(DownloadRequest request) {
        // Each call returns a new downloader; only the cache factory and the executor are shared
        // between them.
        return new VideoProgressiveDownloader(request.toMediaItem(), cacheDataSourceFactory, executor);
    }
}
