package com.transsion.baselib.utils;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.transsion.baselib.report.launch.RoomAppMMKV;

public final class DarkModeUtils {
    public static final DarkModeUtils INSTANCE = new DarkModeUtils();

    public final boolean isDarkModeEnabled() {
        MMKV mmkv = RoomAppMMKV.INSTANCE.getMmkv();
        // Following the system is the default; once it is turned off, dark mode is always on.
        if (!mmkv.getBoolean("dark_mode_follow_sys", true)) {
            return true;
        }
        // 48 masks the night bits of uiMode; 32 means night mode is on.
        return (Utils.getApp().getResources().getConfiguration().uiMode & 48) == 32;
    }
}
