/*
 * Turns player callbacks into state changes on the owning LongVodPlayerView. Loading, start,
 * pause, completion and error events drive the spinner, error views, pause button, cover and
 * screen-on flag. Prepare and progress events keep totalDuration, currentPosition and both seek
 * bars in step. The view's fields act as shared state that this listener reads and writes
 * directly. Prepare, start and error events stop the play timeout, and loading-end clears
 * timeoutHandler. onTracksChange rebuilds the resolution list only while needParseTracks is set.
 */
package com.transsion.player.longvideo.ui

import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.C
import com.tn.lib.util.networkinfo.NetworkUtil
import com.transsion.player.MediaSource
import com.transsion.player.enum_.PlayMimeType
import com.transsion.player.longvideo.R
import com.transsion.player.longvideo.constants.LongVodPageType
import com.transsion.player.longvideo.constants.LongVodPlayerConfigType
import com.transsion.player.orplayer.PlayError
import com.transsion.player.orplayer.PlayerListener
import com.transsion.player.orplayer.global.TnPlayerType
import log.LogHub
import player.model.PlayerConfigBean
import track.PlayerTracks

class PlayerEventListener(private val view: LongVodPlayerView) : PlayerListener {
    override fun initPlayer() {
        super.initPlayer()
    }

    /**
     * Tells the player layer to switch to software decoding by passing true.
     */
    override fun onAliyunDecodeErrorChangeSoftwareDecoder(source: MediaSource?) {
        view.playerLayer?.onChangeSoftwareDecoder(true)
    }

    override fun onBufferedPosition(bufferedPosition: Long, source: MediaSource?) {
        super.onBufferedPosition(bufferedPosition, source)
    }

    override fun onCompletion(source: MediaSource?) {
        with(view) {
            showLoading(false)
            setPauseViewStatus(false)
            // Reports totalDuration as a final progress tick, so the seek bars, watch-time and
            // subtitle helpers all end at the last position. For example, a duration of 5400000
            // makes currentPosition 5400000.
            this@PlayerEventListener.onProgress(totalDuration)
            playerLayer?.onCompletion()
            LogHub.info("LongVodPlayerView", "onCompletion", true)
            playerCallback?.onCompletion()
            // Only trailers pause and show the replay control here. Other page types do nothing
            // beyond the callback above.
            if (pageType == LongVodPageType.TRAILER) {
                pausePlay()
                showReplay()
            }
        }
    }

    override fun onFocusChange(hasFocus: Boolean) {
        super.onFocusChange(hasFocus)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        view.subtitleHelper?.onIsPlayingChanged(isPlaying)
    }

    override fun onLoadingBegin(source: MediaSource?) {
        with(view) {
            // This clears the timeout flag but does not cancel the timeout itself. Cancelling
            // happens on loading-end, prepare, start or error.
            isPlayTimeout = false
            playerLayer?.onLoadingBegin()
            val ms = dataSource
            // A remote source with no network shows the no-network view instead of the spinner.
            // Sources whose isHttpUrl is false keep showing the spinner even when offline.
            if (!NetworkUtil.isNetworkAvailable() && ms != null && ms.isHttpUrl) {
                LogHub.debug("LongVodPlayerView", "onLoadingBegin， not net----")
                showNoNetView()
            } else {
                hideErrorView()
                showLoading(true)
            }
            LogHub.debug("LongVodPlayerView", "onLoadingBegin")
        }
    }

    override fun onLoadingEnd(source: MediaSource?) {
        with(view) {
            isPlayTimeout = false
            hideErrorView()
            showLoading(false)
            playerLayer?.onLoadingEnd()
            LogHub.debug("LongVodPlayerView", "onLoadingEnd")
            // A null token removes every pending callback and message on timeoutHandler, which
            // stops the play-timeout check once loading has finished.
            timeoutHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onLoadingProgress(loadPercent: Int, netSpeedKB: Float, source: MediaSource?) {
        super.onLoadingProgress(loadPercent, netSpeedKB, source)
    }

    override fun onLoopingStart() {
        LogHub.debug("LongVodPlayerView", "onLoopingStart")
    }

    override fun onMediaItemTransition(type: String?) {
        super.onMediaItemTransition(type)
    }

    override fun onPlayError(errorInfo: PlayError, source: MediaSource?) {
        with(view) {
            cancelPlayTimeout()
            val code = errorInfo.errorCode
            playerLayer?.onPlayError(errorInfo)
            val hasNet = NetworkUtil.isNetworkAvailable()
            LogHub.info("LongVodPlayerView", "onPlayError， hasNet:${hasNet}, code:${code}, msg:${errorInfo.errorMessage}", true)
            // Clearing canResumePlay makes NetworkStateListener reload the data source on
            // reconnect instead of calling play() on the failed player.
            if (!hasNet) {
                canResumePlay = false
            }
            // Passes whether the network is missing, so the error view can tell an offline failure
            // from other errors.
            showErrorView(!hasNet)
        }
    }

    override fun onPlayErrorChangePayer(
        errorType: TnPlayerType,
        source: MediaSource?
    ) {
        view.playerLayer?.onPlayErrorChangePlayer(errorType)
    }

    override fun onPlayerRelease(source: MediaSource?) {
        super.onPlayerRelease(source)
    }

    override fun onPlayerReset() {
        LogHub.debug("LongVodPlayerView", "onPlayerReset")
        with(view) {
            // Zeroing duration and seek position stops the next source from inheriting values from
            // the previous one.
            isPlayTimeout = false
            totalDuration = 0
            seekPosition = 0
        }
    }

    override fun onPrepare(source: MediaSource?) {
        with(view) {
            cancelPlayTimeout()
            // Duration is only known once the source is prepared, so the seek bars get their max
            // here first and then again on every progress tick.
            totalDuration = player.duration
            LogHub.info("LongVodPlayerView", "onPrepare， totalDuration:${totalDuration}", true)
            binding.portraitControl.seekBar.max = totalDuration
            binding.landscapeControl.seekBar.max = totalDuration
            initSubtitle()
            initPlayConfig()
            // Ends the window in which onProgress ignores a zero position during a resolution
            // switch.
            isSwitchingResolution = false
        }

    }

    override fun onProgress(progress: Long, source: MediaSource?) {
        with(view) {
            // progress drops to 0 while switching resolution; skip that update
            if (isSwitchingResolution && progress == 0L && currentPosition > 0) {
                LogHub.debug(
                    "LongVodPlayerView",
                    "onProgress, 正在切换分辨率，progress重置，不做处理"
                )
            } else {
                // For example, at 90000 during a switch, a report of 0 leaves the progress display
                // at 90000. currentPosition still becomes 0 below, so a second zero report in a
                // row does reach updateProgress.
                updateProgress(progress)
            }
            // These steps run for every report, whether or not it was skipped: the player layer
            // and helpers always see the raw value.
            playerLayer?.onProgress(progress)
            currentPosition = progress
            lastPosition = progress
            watchTimeHelper?.onProgress(progress, totalDuration)
            subtitleHelper?.onProgress(progress)
            // The max is set again on each tick, so a totalDuration that changes after prepare,
            // for example on completion or reset, reaches the seek bars.
            binding.portraitControl.seekBar.max = totalDuration
            binding.landscapeControl.seekBar.max = totalDuration
        }
    }

    override fun onRenderFirstFrame() {
        LogHub.info("LongVodPlayerView", "onRenderFirstFrame", true)
        view.playerLayer?.onRenderFirstFrame()
    }

    override fun onSetDataSource() {
        super.onSetDataSource()
    }

    override fun onTracksChange(tracks: PlayerTracks) {
        super.onTracksChange(tracks)
        // Local videos never build a resolution list.
        if (view.playInfo?.isLocalVideo == true) {
            return
        }
        val list = tracks.trackGroups ?: return
        if (list.isEmpty()) return
        // The flag is checked after the empty checks, so an empty or null track report does not
        // use it up. It is cleared before parsing, so later track changes leave the list alone
        // until the flag is set again.
        if (!view.needParseTracks) return
        view.needParseTracks = false
        with(view) {
            // The list is rebuilt from scratch. If several groups are video tracks, all their
            // formats are appended and the last group is kept as videoTrackGroup.
            bitrateList.clear()
            LogHub.debug("LongVodPlayerView", "onTracksChange, tracks =\n $tracks")
            for (group in list) {
                if (group.trackType == C.TRACK_TYPE_VIDEO) {
                    videoTrackGroup = group
                    val trackFormatList = group.formats
                    for (format in trackFormatList) {
                        // Each video format becomes one unselected bitrate entry labelled by
                        // height. For example, a height of 720 gives "720P".
                        bitrateList.add(
                            PlayerConfigBean(
                                false, "${format.height}P", LongVodPlayerConfigType.BITRATE
                            )
                        )
                    }
                }
            }
            // For HLS only, more than one bitrate entry sets stream type "6" and one or none sets
            // "5". For example, three formats give "6".
            if (playInfo?.mimeType == PlayMimeType.HLS) {
                playerLayer?.setStreamType(if (bitrateList.size > 1) "6" else "5")
            }

        }
    }

    override fun onVideoPause(source: MediaSource?) {
        view.playerLayer?.onVideoPause()
        LogHub.debug("LongVodPlayerView", "onVideoPause")
        with(view) {
            // A pause releases the screen-on flag, pauses watch-time counting and shows the pause
            // cover, while the pause button is switched to its not-playing state.
            updateScreenOn(false)
            watchTimeHelper?.onPause()
            setPauseViewStatus(false)
            showPauseCover()
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        with(view) {

            // Stores the size before telling rotationHelper, so the view's fields are current when
            // the helper runs.
            videoWidth = width
            videoHeight = height
            rotationHelper?.apply {
                onVideoSizeChanged(width, height)
            }
        }

    }

    override fun onVideoStart(source: MediaSource?) {
        with(view) {
            cancelPlayTimeout()
            playerLayer?.onVideoStart()
            LogHub.debug("LongVodPlayerView", "onVideoStart")
            showCover(false)
            setPauseViewStatus(true)
            updateScreenOn(true)
            hideErrorView()
            showLoading(false)
            watchTimeHelper?.onStart()
            // The flag is cleared before the toast, so the cellular notice appears only on the
            // first start after it was set.
            if (showCellularTip) {
                showCellularTip = false
                val str = Utils.getApp().getString(R.string.long_vod_load_us_cellular)
                showToast(str)
            }
        }
    }

    override fun setOnSeekCompleteListener() {
        super.setOnSeekCompleteListener()
    }
}
