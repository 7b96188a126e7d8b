/*
 * A Runnable whose run does nothing. It is posted to the UI thread where a task is required but no
 * work is needed.
 */
package com.welrolio.movies.activity;

/* package */class NoopRunnable implements Runnable {

	@Override
	public void run() {

	}
}
