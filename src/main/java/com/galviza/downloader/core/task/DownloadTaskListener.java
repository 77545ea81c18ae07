/*
 * Callbacks for download task errors, removal, start and state updates, each given the affected
 * DownloadBean.
 */
package com.galviza.downloader.core.task;

import com.transsion.baselib.db.download.DownloadBean;

public interface DownloadTaskListener {
   void onTaskError(DownloadBean taskInfo);

   void onTaskRemoved(DownloadBean taskInfo);

   void onTaskStarted(DownloadBean taskInfo);

   void updateTaskState(DownloadBean taskInfo, boolean cover);
}
