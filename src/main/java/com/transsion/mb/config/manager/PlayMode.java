/*
 * Lists the two play modes, download and stream, which getAll returns in declaration order.
 */
package com.transsion.mb.config.manager;

public enum PlayMode {

    DOWNLOAD("1"),  // 下载
    STREAM("2");    // 流

    private PlayMode(String value) {
    }

    public static final PlayMode[] getAll() {
        return new PlayMode[]{
                DOWNLOAD,
                STREAM
        };
    }
}
