/*
 * Callbacks a long-video controller uses to report control visibility with lock state, play state,
 * title, loaded episodes, errors and saved play records.
 */
package com.transsion.player.longvideo.helper;

import model.SubtitleItem;

import java.util.List;

// 控制条监听器接口
public interface LongVodControlListener {
    void onControlsVisibilityChanged(boolean visible, boolean isLocked);
    void onPlayStateChanged(boolean isPlaying);
    void onTitleChanged(String title);
    void onEpisodesLoaded(List<SubtitleItem> itemList);
    void onError(String message);
    void onPlayRecordSaved(String title, String coverUrl, int watched);
}
