/*
 * One-shot task that refreshes TaskManager once at least 18000000 ms (5 hours) have passed since
 * last_time in the push_history preferences. A missing value reads as 0, so the elapsed-time check
 * passes on the first run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.app.monitor.SystemTimeTask;
import com.alipay.android.app.monitor.TaskManager;

/* 推送历史任务 */
public final class PushHistoryTask extends SystemTimeTask {
	public PushHistoryTask(Context app) {
		super(app);
	}

	@Override
	protected final void runTask() {
		long lastTime = getContext().getSharedPreferences("push_history", Context.MODE_PRIVATE).getLong(
				"last_time", 0);
		if (System.currentTimeMillis() - lastTime >= 18000000) {
			TaskManager.getInstance();
			TaskManager.refresh();
			if (!isCancelled()) {
				TextUtils.isEmpty(null);
			}
		}
	}

	@Override
	protected final boolean isPeriodic() {
		return false;
	}
}
