/*
 * Thread factory for the HTTP executor, creating daemon threads named with a running counter and a
 * priority just below normal.
 */
package com.melnodex.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** 请求线程：按序号命名的后台线程 */
final class HttpThreadFactory implements ThreadFactory {

	/**
	 * Shared by every thread this factory makes, so names go "HttpUtils #1", "#2" and so on
	 * without repeats, even when threads are created concurrently.
	 */
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		Thread thread = new Thread(r, "HttpUtils #" + count.getAndIncrement());
		// Daemon threads do not keep the JVM alive once other threads end.
		thread.setDaemon(true);
		thread.setPriority(Thread.NORM_PRIORITY - 1);
		return thread;
	}
}
