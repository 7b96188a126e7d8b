/*
 * Installs itself as the process-wide handler for uncaught exceptions and remembers the handler it
 * replaced. When a thread dies it appends a timestamped record to error.log and then passes the
 * exception to the previous handler. init must be called once on the single instance before any
 * crash, so that the stored context can locate the log file.
 */
package com.melnodex.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

/**
 * 捕获未处理的异常：把异常信息追加到错误日志文件（下次启动时上传），再交给系统默认的处理器。
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

	private static MyCrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	private MyCrashHandler() {
	}

	public static synchronized MyCrashHandler getInstance() {
		if (instance == null) {
			instance = new MyCrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
		// The previous handler is kept so crashes still reach it after this one has logged them.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/** 错误日志文件 */
	public static File getLogFile(Context context) {
		return new File(AppUtils.getStoragePath(context, AppUtils.StorageFile.file), "error.log");
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			StringWriter trace = new StringWriter();
			ex.printStackTrace(new PrintWriter(trace));
			// A record looks like "time MODEL Android RELEASE [thread-name]", followed by the
			// stack trace and a blank line.
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
			String entry = time + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
					+ " [" + thread.getName() + "]\n" + trace + "\n";
			// Opened in append mode, so each crash adds to the file.
			FileUtils.writeStringToFile(getLogFile(context), entry, "UTF-8", true);
		} catch (Exception e) {
			LogUtils.logError("保存错误日志失败", e);
		}
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
