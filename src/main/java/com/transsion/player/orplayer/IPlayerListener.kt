/*
 * Declares the playback callbacks; onCompletion alone has a default body, so implementers may
 * leave it out.
 */
package com.transsion.player.orplayer

import com.transsion.player.MediaSource

/** What a page hears from [ORPlayer] while it is the player's listener. */
interface IPlayerListener {
    fun onPlayError(err: PlayError, mediaSource: MediaSource?)
    fun onLoadingBegin(mediaSource: MediaSource?)
    fun onLoadingEnd(mediaSource: MediaSource?)
    fun onPrepare(mediaSource: MediaSource?)
    fun onPlayerReset()
    fun onRenderFirstFrame()
    /**
     * ORPlayer calls this as soon as a new source is set, before it is prepared.
     */
    fun onSetDataSource()
    fun onVideoPause(mediaSource: MediaSource?)
    fun onVideoStart(mediaSource: MediaSource?)
    /**
     * The progress is the position in ms, sent on a timer while the media plays.
     */
    fun onProgress(progress: Long, mediaSource: MediaSource?)
    fun onCompletion(mediaSource: MediaSource?) {}
    fun onLoopingStart()
}
