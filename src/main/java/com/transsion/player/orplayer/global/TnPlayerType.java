/*
 * Two player engine types, with a helper that returns a new array of both.
 */
package com.transsion.player.orplayer.global;

public enum TnPlayerType {
    EXO,
    ALIYUN;

    public static final TnPlayerType[] getAllPlayerTypes(){
        return new TnPlayerType[]{
                EXO,
                ALIYUN
        };
    }
}
