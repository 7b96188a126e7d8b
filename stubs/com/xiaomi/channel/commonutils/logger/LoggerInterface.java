// Stand-in for the Xiaomi push SDK's LoggerInterface (shrunk names as the app calls them).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
	/** Logs a line. */
	void a(String content);

	void log(String content, Throwable t);
}
