/*
 * Three long-video UI types, with a helper that returns a new array of all three.
 */
package com.transsion.player.longvideo.ui;

public enum LongVodUiType {
    LAND,
    PORTRAIT,
    MIDDLE;

    public static final LongVodUiType[] getAllUiTypes(){
        return new LongVodUiType[]{
                LAND,
                PORTRAIT,
                MIDDLE
        };
    }
}
