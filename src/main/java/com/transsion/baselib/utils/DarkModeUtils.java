/*
 * Decides whether dark mode is on by reading an MMKV flag and, when following the system, the
 * current night-mode setting.
 */
package com.transsion.baselib.utils;

import android.content.res.Configuration;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.transsion.baselib.report.launch.RoomAppMMKV;

public final class DarkModeUtils {
    public static final DarkModeUtils INSTANCE = new DarkModeUtils();

    public final boolean isDarkModeEnabled() {
        MMKV mmkv = RoomAppMMKV.INSTANCE.getMmkv();
        // The follow-system flag defaults to true when unset; once it is cleared, dark mode is
        // reported on whatever the system says.
        if (!mmkv.getBoolean("dark_mode_follow_sys", true)) {
            return true;
        }
        return (Utils.getApp().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
