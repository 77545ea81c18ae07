/*
 * Defines a WorkManager coroutine worker whose run only logs a timestamped message.
 */
package com.transsion.push.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import logging.LogHub

class ReportWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): ListenableWorker.Result {
        try {
            LogHub.log("ReportWorker", "ReportWorker doWork ${System.currentTimeMillis()}")
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure is returned only if logging throws an Exception, and WorkManager then marks
            // the work as failed without retrying.
            return ListenableWorker.Result.failure()
        }
        return ListenableWorker.Result.success()
    }

    companion object {
    }
}
