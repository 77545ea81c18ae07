/*
 * Callbacks that report an update's progress: the stage reached, errors, a cancellation with its
 * reason, and the finished file.
 */
package com.transsion.lib.diffupdate;

import com.transsion.lib.diffupdate.exception.CancelReason;
import com.transsion.lib.diffupdate.exception.UpdateException;
import com.transsion.lib.diffupdate.exception.UpdateStage;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.Unit;

/**
 * confirmUpdate expects the implementer to answer by calling confirm with a Boolean decision; the
 * Kotlin function type returns Unit.
 */
public interface UpdateListener {

    /**
     * 更新阶段回调
     */
    void onStage(UpdateStage stage);

    /**
     * 增量更新失败
     */
    void onError(UpdateException e);

    /**
     * 确认是否升级，结果通过 confirm 回调
     */
    void confirmUpdate(RemoteVersionInfo remoteVersionInfo, Function1<? super Boolean, Unit> confirm);

    /**
     * 取消升级
     */
    void onCancel(CancelReason reason);

    /**
     * 升级完成
     */
    void onComplete(File file);

}
