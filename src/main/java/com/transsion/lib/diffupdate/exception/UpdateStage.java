/*
 * Update stages passed to UpdateListener.onStage: diff, intact, or failed.
 */
package com.transsion.lib.diffupdate.exception;

public enum  UpdateStage {
    STAGE_UPDATE_DIFF, STAGE_UPDATE_INTACT, STAGE_UPDATE_FAILED
}
