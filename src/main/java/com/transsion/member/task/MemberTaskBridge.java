/*
 * Passes each task listener callback, with its task id unchanged, to the shared MemberTaskManager
 * instance; the bridge keeps no state of its own.
 */
package com.transsion.member.task;

import task.TaskListener;

/**
 * 将任务监听回调转发给 MemberTaskManager。
 */
public final class MemberTaskBridge implements TaskListener {

    @Override
    public void onStart(long taskId) {
        MemberTaskManager.INSTANCE.start(taskId);
    }

    @Override
    public void onStop(long taskId) {
        MemberTaskManager.INSTANCE.stop(taskId);
    }

    @Override
    public void onFinish(long taskId) {
        MemberTaskManager.INSTANCE.finish(taskId);
    }
}
