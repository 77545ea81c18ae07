package com.transsion.lib.diffupdate.download;

import java.io.File;

public interface DownloadListener {
    /**
     * Download started.
     */
    void onStart(int segmentCount);

    /**
     * Download progress callback.
     * @param downloaded bytes downloaded
     * @param total total bytes
     */
    void onProgress(long downloaded, long total);
    /**
     * Error during download.
     * @param code error code
     * @param message message
     * @param throwable error
     */
    void onError(int code, String message, Throwable throwable);

    /**
     * Per segment download progress.
     * @param segmentIndex index
     * @param downloaded bytes downloaded
     * @param total total bytes
     */
    void onSegmentProgress(int segmentIndex, long downloaded, long total);

    /**
     * Download completed successfully.
     */
    void onComplete(File tempFile, String md5);

    /**
     * Fills in the default for throwable when onError is called without one.
     */
    final class DefaultImpls {
        /**
         * Calls onError, leaving out the throwable when bit 4 of the mask is set.
         */
        public static void onErrorDefault(DownloadListener listener, int code, String message, Throwable throwable, int mask, Object superMarker) {
            // Any non-null superMarker always throws, so callers must pass null.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
            }
            // Bitwise test on the value 4. For example, mask 4 or 5 passes null, while mask 0 or 2
            // passes throwable unchanged.
            listener.onError(code, message, (mask & 4) != 0 ? null : throwable);
        }
    }

}
