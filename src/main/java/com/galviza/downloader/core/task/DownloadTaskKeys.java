/*
 * Supplies five configuration key names through ConfigKeyProvider, building a new HashSet on each
 * call to getKeys.
 */
package com.galviza.downloader.core.task;

import java.util.HashSet;

public final class DownloadTaskKeys implements configkeys.ConfigKeyProvider {

    @Override
    public HashSet<String> getKeys() {
        // A fresh set per call means a caller that changes it does not affect later callers.
        HashSet<String> keys = new HashSet<>();
        keys.add("downloadNewRange");
        keys.add("downloadInCoroutine");
        keys.add("shorts_unlock_config");
        keys.add("key_total_show_times");
        keys.add("sb_battery_interval_day");
        return keys;
    }
}
