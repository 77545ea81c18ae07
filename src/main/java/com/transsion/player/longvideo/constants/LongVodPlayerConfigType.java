/*
 * Two player settings, speed and bitrate, with a helper that returns a new array of both.
 */
package com.transsion.player.longvideo.constants;

public enum LongVodPlayerConfigType {
    SPEED,
    BITRATE;

    public static final LongVodPlayerConfigType[] getAllConfigTypes() {
        return new LongVodPlayerConfigType[]{SPEED, BITRATE};
    }
}
