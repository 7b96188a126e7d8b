// Stand-in for the Xiaomi push SDK's LoggerInterface: the members the app implements.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
	/** Logs a line. */
	void log(String content);

	void log(String content, Throwable t);
}
