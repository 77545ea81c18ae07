/*
 * Names the two play modes, download and stream, each carrying the string code "1" or "2".
 */
package com.transsion.baselib.utils;

public enum PlayMode {
    DOWNLOAD("1"),
    STREAM("2");

    private final String value;

    /**
     * Builds a new array on each call.
     */
    public static final PlayMode[] getAllModes() {
        return new PlayMode[]{DOWNLOAD, STREAM};
    }

    public final String getValue() {
        return this.value;
    }

    PlayMode(String value) {
        this.value = value;
    }
}
