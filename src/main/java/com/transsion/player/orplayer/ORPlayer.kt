/*
 * Wraps one ExoPlayer and turns its state and playing changes into calls on the current listener,
 * passing the current media source. Callers set a source, then prepare and play. The first READY
 * after each source counts as prepared, and each later READY counts as the end of a stall. A
 * main-thread progress task reposts itself while the media plays and is cancelled on pause, stop,
 * reset and release.
 */
package com.transsion.player.orplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.transsion.player.MediaSource
import com.transsion.player.exo.DownloadCacheManager
import config.PlayerConfig

/**
 * The app's player, on ExoPlayer. One [IPlayerListener] at a time hears its events; progress is
 * reported every [PROGRESS_INTERVAL_MS] while playing.
 */
class ORPlayer private constructor(context: Context, config: PlayerConfig) {
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).apply {
        // With caching on, media is read through the shared download cache, under each source's
        // key.
        if (config.enableCache) {
            setMediaSourceFactory(DefaultMediaSourceFactory(DownloadCacheManager.getCacheDataSourceFactory(context)))
        }
    }.build()
    /**
     * Uses the main looper, so the progress callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: IPlayerListener? = null
    private var mediaSource: MediaSource? = null
    /**
     * True from the first READY after a source is set until the next setDataSource or reset.
     */
    private var prepared = false

    private val progressTask = object : Runnable {
        override fun run() {
            listener?.onProgress(exoPlayer.currentPosition, mediaSource)
            // Reposts itself every PROGRESS_INTERVAL_MS until its callbacks are removed, so at 500
            // ms a listener gets two positions a second.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> listener?.onLoadingBegin(mediaSource)
                    // The first READY means the media is prepared; a READY after buffering means
                    // the stall is over.
                    Player.STATE_READY -> if (!prepared) {
                        prepared = true
                        listener?.onPrepare(mediaSource)
                    } else {
                        listener?.onLoadingEnd(mediaSource)
                    }
                    Player.STATE_ENDED -> listener?.onCompletion(mediaSource)
                    else -> {}
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Removed first, so a repeated true never leaves two progress loops running.
                handler.removeCallbacks(progressTask)
                if (isPlaying) {
                    listener?.onVideoStart(mediaSource)
                    handler.post(progressTask)
                } else if (exoPlayer.playbackState == Player.STATE_READY) {
                    listener?.onVideoPause(mediaSource)
                }
            }

            override fun onRenderedFirstFrame() {
                listener?.onRenderFirstFrame()
            }

            override fun onPlayerError(error: PlaybackException) {
                listener?.onPlayError(PlayError(error.errorCode, error.message), mediaSource)
            }
        })
    }

    fun setPlayerListener(listener: IPlayerListener?) {
        this.listener = listener
    }

    fun setTextureView(textureView: TextureView?) {
        exoPlayer.setVideoTextureView(textureView)
    }

    fun setDataSource(source: MediaSource) {
        mediaSource = source
        // Cleared so that the new source gets its own onPrepare.
        prepared = false
        // Caches and looks up the media under source.key instead of its URL.
        exoPlayer.setMediaItem(MediaItem.Builder().setUri(source.url).setCustomCacheKey(source.key).build())
        listener?.onSetDataSource()
    }

    fun prepare() = exoPlayer.prepare()

    fun play() = exoPlayer.play()

    fun pause() = exoPlayer.pause()

    fun seekTo(positionMs: Long) = exoPlayer.seekTo(positionMs)

    fun stop() {
        handler.removeCallbacks(progressTask)
        exoPlayer.stop()
    }

    /** Stops, drops the media and tells the current listener, which is then let go of by its page. */
    fun reset() {
        stop()
        exoPlayer.clearMediaItems()
        prepared = false
        mediaSource = null
        listener?.onPlayerReset()
    }

    fun release() {
        stop()
        exoPlayer.release()
    }

    /**
     * ExoPlayer gives a negative value while the duration is unknown; this returns 0 instead.
     */
    fun getDuration(): Long = exoPlayer.duration.coerceAtLeast(0L)

    fun isPrepared(): Boolean = prepared

    fun isPlaying(): Boolean = exoPlayer.isPlaying

    fun isComplete(): Boolean = exoPlayer.playbackState == Player.STATE_ENDED

    class Builder(private val context: Context) {
        private var config = PlayerConfig()

        fun setConfig(config: PlayerConfig) = apply { this.config = config }

        /**
         * Uses the application context, so the player holds on to no activity.
         */
        fun build() = ORPlayer(context.applicationContext, config)
    }

    companion object {
        const val PROGRESS_INTERVAL_MS = 500L
    }
}
