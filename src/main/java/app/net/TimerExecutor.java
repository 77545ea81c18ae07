/*
 * Runs tasks on a fork-join pool, using a java.util.Timer to hold back those whose deadline is
 * still ahead. On API 24 and later it shares the common pool; earlier it owns a pool sized to the
 * processor count.
 */
package app.net;

import android.os.Build;
import android.os.SystemClock;

import com.polygamma.ogm.ExecutableTask;
import com.polygamma.ogm.ExecutableTimerTask;

import java.util.Timer;
import java.util.concurrent.ForkJoinPool;

public final class TimerExecutor extends SchedulingExecutor {
    public final Timer timer;
    public final ForkJoinPool forkJoinPool;

    public TimerExecutor() {
        this.timer = new Timer();
        this.forkJoinPool = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ForkJoinPool.commonPool()
                : new ForkJoinPool(Math.max(Runtime.getRuntime().availableProcessors(), 1));
    }

    @Override
    public final void terminate() {
        try {
            this.timer.cancel();
            // the common pool must not be shut down
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this.forkJoinPool.shutdown();
            }
        } finally {
            super.terminate();
        }
    }

    // A deadline of zero means run at once; otherwise it is an uptime in milliseconds.
    @Override
    public final boolean offerTask(final ExecutableTask task, final long deadlineMillis) {
        if (0 == deadlineMillis) {
            this.forkJoinPool.execute(task);
        } else {
            final long delayMillis = deadlineMillis - SystemClock.uptimeMillis();
            // E.g. deadline 5000 at uptime 4990 waits 10 ms on the timer; a deadline already
            // passed runs at once instead of getting a negative delay, which Timer would reject.
            if (delayMillis > 0) {
                this.timer.schedule(new ExecutableTimerTask(this, task), delayMillis);
            } else {
                this.forkJoinPool.execute(task);
            }
        }

        return true;
    }
}
