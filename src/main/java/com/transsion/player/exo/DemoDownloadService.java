/*
 * Runs ExoPlayer downloads as an Android service, while DownloadCacheManager owns the actual work.
 * Both the download manager and the progress notification come from that class's lazily built
 * shared objects. The constructor passes FOREGROUND_NOTIFICATION_ID_NONE, which sets the service
 * up to run in the background without a foreground notification.
 */
package com.transsion.player.exo;

import android.app.Notification;
import android.os.Build;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;

import com.transsion.player.R;

import java.util.List;

public class DemoDownloadService extends DownloadService {

    public DemoDownloadService() {
        // The description resource 0 means the channel has no description.
        super(FOREGROUND_NOTIFICATION_ID_NONE, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
                "download_channel", R.string.exo_download_notification_channel_name, 0);
    }

    @Override
    public DownloadManager getDownloadManager() {
        DownloadManager downloadManager = DownloadCacheManager.getDownloadManager(this);
        // Called only so that the shared notification helper exists early; its result is dropped.
        DownloadCacheManager.getNotificationHelper(this);
        return downloadManager;
    }

    @Override
    public Scheduler getScheduler() {
        // PlatformScheduler relies on JobScheduler from API 21, so older devices get null and have
        // no scheduler. Job id 1 must not clash with other scheduled jobs in the app.
        return Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new PlatformScheduler(this, 1) : null;
    }

    @Override
    public Notification getForegroundNotification(
            List<Download> downloads, int notMetRequirements) {
        return DownloadCacheManager.getNotificationHelper(this)
                .buildProgressNotification(
                        this,
                        R.mipmap.player_ic_download,
                        null,
                        null,
                        downloads,
                        notMetRequirements);
    }
}
