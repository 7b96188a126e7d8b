// Stand-in for the payment SDK's SystemTimeTask: a background task that TaskManager runs by name
// through a TaskRunner.
package com.alipay.android.app.monitor;

import android.content.Context;

public abstract class SystemTimeTask implements Runnable {
    private final Context context;
    private final Object lock = new Object();
    private boolean finished;
    private boolean cancelled;

    public SystemTimeTask(Context context) {
        this.context = context;
    }

    protected abstract void runTask();

    /** Whether the task stays registered to run again. */
    protected abstract boolean isPeriodic();

    public final void run() {
        runTask();
    }

    protected final Context getContext() {
        return context;
    }

    public final void cancel() {
        cancelled = true;
    }

    protected final boolean isCancelled() {
        return cancelled;
    }

    public final boolean isFinished() {
        synchronized (lock) {
            return finished;
        }
    }

    public static Object getLock(SystemTimeTask task) {
        return task.lock;
    }

    public static void markFinished(SystemTimeTask task) {
        task.finished = true;
    }
}
