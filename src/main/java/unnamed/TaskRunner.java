/*
 * Runs one SystemTimeTask at background thread priority after installing TaskCrashHandler, then
 * tells TaskManager the task finished. onTaskFinished is skipped if the task throws. The task is
 * still marked finished under its own lock, and onRunComplete is always called.
 */
package unnamed;

import android.os.Process;

import com.alipay.android.app.monitor.SystemTimeTask;
import com.alipay.android.app.monitor.TaskManager;
import com.alipay.android.app.util.LogUtils;

/* 多线程管理任务 */
public class TaskRunner implements Runnable {
	private SystemTimeTask task;

	public TaskRunner(SystemTimeTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		try {
			TaskCrashHandler.install();
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			task.run();
			TaskManager.getInstance().onTaskFinished(task);
		} catch (Exception ex) {
			LogUtils.printException(ex);
		} finally {
			synchronized (SystemTimeTask.getLock(task)) {
				SystemTimeTask.markFinished(task);
			}
			TaskManager.getInstance().onRunComplete();
		}
	}
}
