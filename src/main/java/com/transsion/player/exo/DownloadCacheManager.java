/*
 * Builds and keeps, in static fields, one shared set of ExoPlayer objects for cached playback and
 * offline downloads: the HTTP data source factory, database provider, download directory,
 * SimpleCache, DownloadManager and notification helper. Each getter is static synchronized on the
 * class and creates its object on the first call, building whatever it depends on first, so the
 * getters may be called in any order. Playback reads through getCacheDataSourceFactory and
 * downloads write through initDownloadManager into the same cache, so downloaded media can be
 * played straight from it.
 */
package com.transsion.player.exo;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.ext.cronet.CronetDataSource;
import com.google.android.exoplayer2.ext.cronet.CronetUtil;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import com.transsion.player.shorttv.preload.PreloadDownloaderFactory;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;

public final class DownloadCacheManager {

    /**
     * Filled by getCacheDataSourceFactory with the cache-backed factory it builds; stays null
     * until that first call.
     */
    public static DataSource.Factory upstreamFactory;
    public static DataSource.Factory httpDataSourceFactory;
    public static DatabaseProvider databaseProvider;
    public static File downloadDirectory;
    /**
     * SimpleCache locks its folder, so only this one instance may use it.
     */
    public static Cache downloadCache;
    public static DownloadManager downloadManager;
    public static DownloadNotificationHelper notificationHelper;

    public static CacheDataSource.Factory createCacheFactory(DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory);
    }

    /**
     * FFMPEG and AV1 both prefer extension decoders and HARDWARE alone turns them on. Any new
     * ORExoDecoderType constant needs its own case here.
     */
    public static RenderersFactory createRenderersFactory(Context context, ORExoDecoderType decoderType) {
        int extensionRendererMode;
        // EXTENSION_RENDERER_MODE_ON adds extension renderers after the platform MediaCodec ones,
        // while PREFER puts them first. As a result, FFMPEG and AV1 try an extension decoder
        // before the platform decoder.
        switch (decoderType) {
            case HARDWARE:
                extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
                break;
            case FFMPEG:
                extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;
                break;
            case AV1:
                extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;
                break;
            default:
                // Every current constant has a case, so this runs only when the enum loaded at run
                // time has a constant this class was not compiled against.
                throw new IncompatibleClassChangeError();
        }
        // Uses the application context so the factory keeps no Activity alive. Decoder fallback
        // lets ExoPlayer try the next decoder when one fails to initialise, and the last call runs
        // MediaCodec in asynchronous mode.
        return new DecoderRenderersFactory(context.getApplicationContext(), decoderType)
                .setEnableDecoderFallback(true)
                .setExtensionRendererMode(extensionRendererMode)
                .forceEnableMediaCodecAsynchronousQueueing();
    }

    /**
     * Does nothing once a manager exists. Downloads use a CacheDataSource over the shared cache
     * whose upstream is the raw HTTP factory, not the DefaultDataSource wrapper used for playback.
     * It runs on a six-thread pool that is created only on this first call.
     */
    public static synchronized void initDownloadManager(Context context) {
        if (downloadManager == null) {
            PreloadDownloaderFactory downloaderFactory = new PreloadDownloaderFactory(
                    new CacheDataSource.Factory()
                            .setCache(DownloadCacheManager.getDownloadCache(context))
                            .setUpstreamDataSourceFactory(DownloadCacheManager.getHttpDataSourceFactory(context)),
                    Executors.newFixedThreadPool(6));
            // The download index and the cache share one StandaloneDatabaseProvider, so both keep
            // their tables in the same database.
            downloadManager =
                    new DownloadManager(
                            context,
                            new DefaultDownloadIndex(getDatabaseProvider(context)),
                            downloaderFactory
                    );
            // DownloadManager starts paused; this lifts the pause so that downloads without a stop
            // reason can run once their requirements are met.
            downloadManager.resumeDownloads();
        }
    }

    /**
     * Built once. DefaultDataSource routes http(s) URIs to the HTTP factory and local schemes such
     * as file, asset or content to platform readers, with the shared cache in front of both.
     */
    public static synchronized DataSource.Factory getCacheDataSourceFactory(Context context) {
        if (upstreamFactory == null) {
            context = context.getApplicationContext();

            upstreamFactory = createCacheFactory(
                    new DefaultDataSource.Factory(
                            context,
                            getHttpDataSourceFactory(context)),
                    getDownloadCache(
                            context)
            );
        }
        return upstreamFactory;
    }

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    /**
     * Caps the cache at 314572800 bytes (300 × 1024 × 1024, which is 300 MiB). Past that size the
     * evictor drops the least recently used spans first, downloaded ones included.
     */
    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(context), "downloads");
            downloadCache =
                    new SimpleCache(
                            downloadContentDirectory,
                            new LeastRecentlyUsedCacheEvictor(314572800L),
                            getDatabaseProvider(context));
        }
        return downloadCache;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so internal storage is
     * used instead. The choice is kept, so a later mount does not move the cache.
     */
    public static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /**
     * initDownloadManager takes the same class lock again; Java monitors are reentrant, so this
     * does not block.
     */
    public static synchronized DownloadManager getDownloadManager(Context context) {
        initDownloadManager(context);
        return downloadManager;
    }

    public static synchronized DownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // The channel id must match the "download_channel" given to DemoDownloadService's
            // constructor.
            notificationHelper = new DownloadNotificationHelper(context, "download_channel");
        }
        return notificationHelper;
    }

    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory == null) {
            CronetEngine engine = CronetUtil.buildCronetEngine(context.getApplicationContext());
            if (engine != null) {
                // Cronet callbacks run on this single dedicated thread.
                httpDataSourceFactory = new CronetDataSource.Factory(engine, Executors.newSingleThreadExecutor());
            }
            if (httpDataSourceFactory == null) {
                // No CronetEngine available; fall back to the default HTTP stack.
                CookieManager cookieManager = new CookieManager();
                // Accepts cookies only from the server that set them. setDefault makes this store
                // process-wide, so every HttpURLConnection in the app shares it, not only
                // DefaultHttpDataSource.
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
                CookieHandler.setDefault(cookieManager);
                httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            }
        }
        return httpDataSourceFactory;
    }


}
