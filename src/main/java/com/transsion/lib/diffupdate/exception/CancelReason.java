/*
 * Reasons an update is cancelled, reported through UpdateListener.onCancel.
 */
package com.transsion.lib.diffupdate.exception;

public enum CancelReason {

    REASON_BLOCK,
    REASON_CONFIG,
    REASON_NO_NEED
}
