/*
 * Contract for building a media notification from an id, a media item, a session token and album
 * art, returning a NotificationCompat builder rather than a built notification.
 */
package com.transsion.player.mediasession;

import android.graphics.Bitmap;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

public interface MediaNotificationProvider {
    NotificationCompat.Builder createNotification(
            Integer notificationId,
            MediaItem mediaItem,
            MediaSessionCompat.Token sessionToken,
            Bitmap albumArt
    );
}
