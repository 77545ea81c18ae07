/*
 * Collects page and item fields into one parameter map through its setters, then sends each player
 * event to ReportManager with those fields and the video URL. onVideoStart stamps the start time
 * that onPlayStop turns into the played duration. onProgress keeps the last position for that stop
 * event. onDestroy clears the fields.
 */
package com.transsion.postdetail.layer

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import com.transsion.baselib.report.ReportManager
import com.transsion.moviedetailapi.bean.PostSubjectItem
import com.transsion.player.orplayer.ORPlayer
import com.transsion.player.orplayer.PlayError
import com.transsion.player.ui.ORPlayerView

/**
 * Reports what happens to one page's video: start, first frame, stalls, pauses, errors and how
 * long it played, with the page's context.
 */
class PlayerLayer(fragment: Fragment) {
    /**
     * Keeps insertion order; setting the same key again replaces the earlier value.
     */
    private val params = LinkedHashMap<String, String>()
    private var pageName = ""
    private var videoUrl = ""
    private var startTime = 0L
    private var progress = 0L

    fun bindPlayer(player: ORPlayer, playerView: ORPlayerView) {}

    fun attachTo(view: View, show: Boolean) {}

    fun setVideoUrl(url: String) {
        videoUrl = url
    }

    fun setPageFrom(from: String?) = put("page_from", from)
    fun setPageSourceId(id: String?) = put("source_id", id)
    fun setPageName(name: String) {
        pageName = name
    }

    fun setPostItem(postId: String, item: PostSubjectItem) = put("subject_id", item.subject?.subjectId)
    fun setStartFrom(from: String) = put("start_from", from)
    fun setPlayScene(scene: String) = put("play_scene", scene)
    fun setSubjectType(type: Int) = put("subject_type", type.toString())
    fun setEpisode(ep: String) = put("episode", ep)
    fun setStartPosition(position: Int, offset: Int) = put("start_position", position.toString())
    fun setListPosition(position: Int?) = put("list_position", position?.toString())

    private fun put(key: String, value: String?) {
        // Null values are skipped, so an earlier value for that key stays.
        if (value != null) params[key] = value
    }

    private fun report(event: String, extra: Map<String, String> = emptyMap()) {
        // Later entries in a map plus replace earlier ones, so event extras override page fields
        // and the url always wins.
        ReportManager.trackEvent(pageName, event, params + extra + ("url" to videoUrl))
    }

    fun onVideoStart() {
        startTime = SystemClock.elapsedRealtime()
        report("play_start")
    }

    fun onRenderFirstFrame() = report("first_frame")
    fun onLoadingBegin() = report("loading_begin")
    fun onLoadingEnd() = report("loading_end")
    fun onVideoPause() = report("play_pause")
    fun onUserPause() = report("user_pause")
    fun onUserResume() = report("user_resume")
    fun onProgress(progress: Long) {
        this.progress = progress
    }

    fun onPlayError(error: PlayError) = report("play_error", mapOf("code" to error.errorCode.toString()))

    /** [unlocked] tells whether the episode could be played; [background] that the app went away. */
    fun onPlayStop(unlocked: Boolean, background: Boolean) {
        // A stop with no start since the last stop reports 0; otherwise a start at 10000 and a
        // stop at 25500 give 15500 ms.
        val played = if (startTime == 0L) 0L else SystemClock.elapsedRealtime() - startTime
        report("play_stop", mapOf("progress" to progress.toString(), "duration" to played.toString(),
            "unlocked" to unlocked.toString(), "background" to background.toString()))
        // Reset so that a second stop without a new start reports 0.
        startTime = 0L
    }

    fun onDestroy() {
        params.clear()
    }
}
