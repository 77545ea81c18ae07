/*
 * Lets an implementer expose a LogViewConfig; the nested helper forwards flush and touch events to
 * LogViewTracker.INSTANCE only when that config is present and asks for them.
 */
package com.transsion.baselib.report;

import android.os.SystemClock;

public interface LogViewProvider {
    LogViewConfig getLogViewConfig();

    final class LogViewHelper {
        public static LogViewConfig defaultLogViewConfig(LogViewProvider logViewProvider) {
            return null;
        }

        public static void flushLogView(LogViewProvider logViewProvider) {
            LogViewConfig config = logViewProvider.getLogViewConfig();
            if (config != null && config.needsFlush()) {
                LogViewTracker.INSTANCE.flushLogView(config);
            }
        }

        public static void touchLogView(LogViewProvider logViewProvider) {
            LogViewConfig config = logViewProvider.getLogViewConfig();
            if (config != null) {
                // The touch time is stamped before needsTouch is checked, so the config's time
                // updates even when the tracker is not called.
                config.setTouchTime(SystemClock.elapsedRealtime());
                if (config.needsTouch()) {
                    LogViewTracker.INSTANCE.touchLogView(config);
                }
            }
        }
    }
}
