/*
 * Pause control for download work, taking a Kotlin callback, plus callback removal.
 */
package com.galviza.downloader.core.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DownloadThreadControl {
    void pause(Function0<Unit> action);

    void removeBreakCallback();
}
