/*
 * Declares the operations of a download manager over DownloadBean tasks: listeners, starting,
 * pausing, resuming, retrying, cancelling and deleting tasks singly or all together, and lookups
 * by id, URL or key. Methods that take a Continuation and return Object follow Kotlin's suspend
 * convention, returning either the result or a suspension marker. Defaults lets a caller invoke
 * resume with its flag left at the default.
 */
package com.galviza.downloader.manager;

import com.transsion.baselib.db.download.DownloadBean;
import com.galviza.downloader.config.Config;

import kotlin.jvm.functions.Function1;

import java.util.List;

import listeners.LogViewConfig;
import listeners.NetworkListener;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface DownloadManager2 {
    void addProgressListener(LogViewConfig logViewConfig);

    void addTaskListener(callbacks.TaskListener listener);

    void cancelAll();

    void cancelTask(DownloadBean downloadBean);

    /**
     * The answer comes back as a Boolean through callback rather than as a return value.
     */
    void checkTaskState(DownloadBean downloadBean, Function1<? super Boolean, Unit> callback);

    void clearCache();

    Object createTask(String id, int index, String extra, Continuation<? super String> continuation);

    void deleteTask(DownloadBean downloadBean);

    void deleteTasks(List<? extends DownloadBean> list, Function1<? super Boolean, Unit> callback);

    Object findTaskById(String id, int first, int second, Continuation<? super DownloadBean> continuation);

    Object loadTasks(Continuation<? super Unit> continuation);

    String getFilePath(DownloadBean downloadBean);

    Long getLastUpdateTime();

    DownloadBean getTaskByUrl(String url);

    boolean isRunning();

    boolean isTaskExists(DownloadBean downloadBean);

    void observeTask(String key, Function1<? super DownloadBean, Unit> callback);

    void pauseAll();

    void pauseTask(DownloadBean downloadBean);

    Object queryTasksByKey(String key, Continuation<? super List<? extends DownloadBean>> continuation);

    void release();

    void removeCompleted();

    void removeProgressListener(LogViewConfig logViewConfig);

    void resume(DownloadBean downloadBean, boolean flag);

    void resumeAll();

    void retryTask(DownloadBean downloadBean);

    void setConfig(Config config);

    void setNetworkListener(NetworkListener listener);

    void startAll();

    void stopAll();

    void updateTasks(List<? extends DownloadBean> list);

    /**
     * Bridges resume's default argument: marker must be null, and defaultMask picks which
     * parameters take their defaults.
     */
    final public static class Defaults {
        // Bit 2 of the mask means the flag was omitted and defaults to false.
        public static void resume$default(DownloadManager2 manager, DownloadBean downloadBean, boolean flag, int defaultMask, Object marker) {
            // A non-null marker signals a super call, which this bridge rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: resume");
            }
            // Example: with defaultMask 2 a passed true becomes false, giving resume(bean, false);
            // with defaultMask 0 the flag passes through unchanged.
            if ((defaultMask & 2) != 0) {
                flag = false;
            }
            manager.resume(downloadBean, flag);
        }
    }
}
