/*
 * Runs doInBackground on a shared pool thread and posts the result back to the main looper. At
 * delivery, the cancelled flag chooses between onCancelled and onPostExecute. onPreExecute runs on
 * whichever thread calls execute. cancel sets the flag and can interrupt the worker while it runs.
 * Progress updates are posted the same way and dropped once the task is cancelled.
 */
package com.melnodex.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 后台任务：doInBackground 在线程池中执行，onPreExecute、onProgressUpdate、onPostExecute
 * 与 onCancelled 在主线程执行。取消后不再调用 onPostExecute，改为 onCancelled。
 */
public abstract class CompatibleAsyncTask<Params, Progress, Result> {

	/**
	 * This is an unbounded cached pool: each task reuses an idle thread or gets a new one. The
	 * threads are daemon threads, so they don't keep the process alive.
	 */
	private static final Executor DEFAULT_EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "CompatibleAsyncTask");
			thread.setDaemon(true);
			return thread;
		}
	});
	/**
	 * Built lazily and shared by all tasks; guarded by mainHandler's class lock.
	 */
	private static Handler handler;

	/**
	 * Volatile because cancel and the main-thread callbacks read it on different threads than the
	 * worker.
	 */
	private volatile boolean cancelled;
	/**
	 * Set only while the pool thread runs this task, so cancel can interrupt it; null before start
	 * and after finishing.
	 */
	private volatile Thread worker;

	private static synchronized Handler mainHandler() {
		if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	protected void onPreExecute() {
	}

	protected abstract Result doInBackground(Params... params);

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onCancelled(Result result) {
	}

	public final CompatibleAsyncTask<Params, Progress, Result> execute(Params... params) {
		return a(DEFAULT_EXECUTOR, params);
	}

	/** 在指定的线程池中执行 */
	public final CompatibleAsyncTask<Params, Progress, Result> a(Executor executor, final Params... params) {
		// Runs on the caller's thread, before the task is queued.
		onPreExecute();
		final Handler main = mainHandler();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				worker = Thread.currentThread();
				Result result = null;
				try {
					// A task cancelled before it starts skips doInBackground and delivers null to
					// onCancelled.
					if (!cancelled) {
						result = doInBackground(params);
					}
				} finally {
					// Posting from finally means a callback still runs, with a null result, when
					// doInBackground throws.
					worker = null;
					final Result done = result;
					main.post(new Runnable() {
						@Override
						public void run() {
							// The flag is read on the main thread at delivery time, so a cancel
							// after the work finished still routes to onCancelled.
							if (cancelled) {
								onCancelled(done);
							} else {
								onPostExecute(done);
							}
						}
					});
				}
			}
		});
		return this;
	}

	protected final void publishProgress(final Progress... values) {
		// Checked before posting and again on delivery, so updates queued before a cancel are
		// dropped.
		if (!cancelled) {
			mainHandler().post(new Runnable() {
				@Override
				public void run() {
					if (!cancelled) {
						onProgressUpdate(values);
					}
				}
			});
		}
	}

	/**
	 * Always returns true, even if the task was already cancelled or finished. The interrupt
	 * reaches the worker only while doInBackground is running.
	 */
	public boolean cancel(boolean mayInterruptIfRunning) {
		cancelled = true;
		Thread thread = worker;
		if (mayInterruptIfRunning && thread != null) {
			thread.interrupt();
		}
		return true;
	}

	public final boolean isCancelled() {
		return cancelled;
	}
}
