/*
 * Supplies two configuration key names, a notification pull deadline and a low-memory value, as a
 * ConfigKeyProvider.
 */
package com.transsion.baselib.report.launch;

import java.util.HashSet;

import configkeys.ConfigKeyProvider;

public final class LaunchKeys implements ConfigKeyProvider {
    public LaunchKeys() {
    }

    @Override
    public HashSet getKeys() {
        HashSet keys = new HashSet();
        keys.add("pull_notification_deadline");
        keys.add("lowMemoryValue");
        return keys;
    }
}
