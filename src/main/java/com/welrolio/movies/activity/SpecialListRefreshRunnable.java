package com.welrolio.movies.activity;

/**
 * 专题列表加载类
 * 
 *
 */
final class SpecialListRefreshRunnable implements Runnable {

	private WelroLioSpecialListActivity activity;

	/**
	 * 构造函数，传入LaShouSpecialListActivity实例
	 * 
	 * @param activity
	 */
	SpecialListRefreshRunnable(WelroLioSpecialListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Wrapped in a Runnable so the end of the refresh can be posted and run later.
		activity.listView.onRefreshComplete();
	}

}
