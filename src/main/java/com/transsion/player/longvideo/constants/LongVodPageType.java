/*
 * Three long-video page types, with a helper that returns a new array of all three.
 */
package com.transsion.player.longvideo.constants;

public enum LongVodPageType {
    STREAM,
    LOCAL,
    TRAILER;

    public static final LongVodPageType[] getAllPageTypes(){
        return new LongVodPageType[]{
                STREAM,
                LOCAL,
                TRAILER
        };
    }
}
