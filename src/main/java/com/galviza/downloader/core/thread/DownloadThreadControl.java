package com.galviza.downloader.core.thread;

import runtime.Unit;

/**
 * pause takes an action typed on Unit, so the action receives no result value.
 */
public interface DownloadThreadControl {
    void pause(functions.Action<Unit> action);

    void removeBreakCallback();
}
