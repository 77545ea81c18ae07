/*
 * Reads the saved playback speed from the app's shared MMKV store under the "speed" key, falling
 * back to 1.0 when nothing is stored, through one shared instance.
 */
package com.transsion.player.longvideo.helper;

import com.transsion.baselib.report.launch.RoomAppMMKV;

public final class SpeedPreferenceStore {
    private final static String KEY_SPEED = "speed";
    private static final float DEFAULT_SPEED = 1.0f;

    public static final SpeedPreferenceStore instance = new SpeedPreferenceStore();

    public final float getSpeed() {
        return RoomAppMMKV.INSTANCE.getMmkv().getFloat(KEY_SPEED, DEFAULT_SPEED);
    }
}
