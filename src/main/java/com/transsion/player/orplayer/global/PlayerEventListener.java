/*
 * Global hooks for preparing a media source and for playback errors; the error hook is also told
 * which player engine failed, and both return a boolean.
 */
package com.transsion.player.orplayer.global;

import com.transsion.player.MediaSource;
import com.transsion.player.orplayer.PlayError;

public interface PlayerEventListener {
    /**
     *  播放器准备
     */
    boolean onPrepare(final MediaSource source);
    /**
     *  播放器错误回调
     */
    boolean onPlayError(final TnPlayerType playerType, final PlayError playError, final MediaSource source);
}
