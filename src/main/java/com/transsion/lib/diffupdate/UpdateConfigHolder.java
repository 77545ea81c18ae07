/*
 * Holds the UpdateConfig in use in a static field, preset to a default with a fixed check-update
 * URL and no headers.
 */
package com.transsion.lib.diffupdate;

import java.util.HashMap;
import java.util.Map;

public final class UpdateConfigHolder {
    public static UpdateConfig config = new UpdateConfig() {
        @Override
        public String getUrl() {
            return "http://update-api.example/mobile-bff/app/check-update";
        }

        @Override
        public Map<String, String> getHeaders() {
            return new HashMap<>();
        }
    };
    public static final UpdateConfigHolder instance = new UpdateConfigHolder();

    /**
     * Writes the static field, so every holder and any direct reader of config sees the change.
     */
    public final void setConfig(UpdateConfig config) {
        UpdateConfigHolder.config = config;
    }

    public final UpdateConfig getConfig() {
        return config;
    }
}
