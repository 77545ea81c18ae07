/*
 * Saves the current playback as a history row. It combines fields from the PlayInfoBean with the
 * view's data source id and url, current position, duration and selected subtitle. The row is
 * stored through the view's DAO, then handed to the view, and then a HistoryChangeEvent is posted
 * on the application-scope event bus. Nothing happens when bean or the view's dataSource is null.
 * Being a suspend function, it must be called from a coroutine.
 */
package com.transsion.player.longvideo.ui

import com.transsion.baselib.db.video.VideoDetailPlayBean
import com.transsion.baselib.utils.PlayMode
import com.galviza.flow.event.AppScopeVMlProvider
import com.galviza.flow.event.FlowEventBus
import event.HistoryChangeEvent
import player.model.PlayInfoBean

//保存历史记录
internal suspend fun saveHistory(view: LongVodPlayerView, bean: PlayInfoBean?) {
    val mediaSource = bean ?: return
    view.dataSource?.apply {
        // Inside apply, id and url belong to the data source, while the other media fields come
        // from bean. playMode is always STREAM, and subtitleId and resourceId are always null.
        val model = VideoDetailPlayBean(
            mediaId = mediaSource.mediaId,
            playId = id,
            positionType = mediaSource.positionType,
            resolution = mediaSource.resolution,
            playerProgress = view.currentPosition,
            totalDuration = view.totalDuration,
            mediaOtherId = mediaSource.mediaOtherId,
            videoName = mediaSource.videoName,
            videoCover = mediaSource.videoCover,
            playUrl = url,
            lastModifyTime = System.currentTimeMillis(),
            subtitleId = null,
            addUrl = mediaSource.addUrl,
            httpHeaders = mediaSource.httpHeaders,
            ratio = mediaSource.ratio,
            playMode = PlayMode.STREAM.value,
            resourceId = null
        )

        // subtitleSelectId is set only when the view has one, otherwise the model keeps its
        // default.
        view.subtitleSelectId?.apply {
            model.subtitleSelectId = this
        }
        // The insert finishes before the view callback and the event, so both happen only after
        // the row has been written.
        view.videoDetailPlayDao.insert(model)
        view.onHistorySaved(model)
        val event = HistoryChangeEvent(true, false)
        AppScopeVMlProvider.getApplicationScopeViewModel(FlowEventBus::class.java)
            .postEvent(HistoryChangeEvent::class.java.name, event, 0L)

    }
}
