// Stand-in for the payment SDK's TaskManager: runs the monitoring tasks by name, each on its own
// thread, one run of a name at a time. A task that is not periodic runs once.
package com.alipay.android.app.monitor;

import android.content.Context;

import com.alipay.android.app.sys.GlobalContext;

import java.util.HashMap;
import java.util.Map;

import unnamed.LogUploadTask;
import unnamed.PushHistoryTask;
import unnamed.TaskRunner;
import unnamed.TidCheckTask;

public class TaskManager {
    private static TaskManager instance;
    private final Map<String, SystemTimeTask> running = new HashMap<String, SystemTimeTask>();
    private final Map<String, Boolean> done = new HashMap<String, Boolean>();

    public static synchronized TaskManager getInstance() {
        if (instance == null)
            instance = new TaskManager();
        return instance;
    }

    private static SystemTimeTask create(String name, Context context) {
        if ("monitor".equals(name))
            return new LogUploadTask(context);
        if ("tid".equals(name))
            return new TidCheckTask(context);
        if ("push".equals(name))
            return new PushHistoryTask(context);
        return null;
    }

    public final synchronized void runTask(String name) {
        if (running.containsKey(name) || done.containsKey(name))
            return;
        SystemTimeTask task = create(name, GlobalContext.getInstance().getContext());
        if (task == null)
            return;
        running.put(name, task);
        new Thread(new TaskRunner(task), "msp-task-" + name).start();
    }

    public final synchronized void onTaskFinished(SystemTimeTask task) {
        if (!task.isPeriodic())
            for (Map.Entry<String, SystemTimeTask> entry : running.entrySet())
                if (entry.getValue() == task)
                    done.put(entry.getKey(), Boolean.TRUE);
    }

    public final synchronized void onRunComplete() {
        for (Map.Entry<String, SystemTimeTask> entry : running.entrySet())
            if (entry.getValue().isFinished()) {
                running.remove(entry.getKey());
                return;
            }
    }

    /** Lets the tasks that ran once run again. */
    public static void refresh() {
        synchronized (getInstance()) {
            getInstance().done.clear();
        }
    }
}
