/*
 * A plain holder for a download's byte counts. reset does nothing, since all state lives in
 * instances.
 */
package com.melnodex.http.callback;

/**
 * 下载进度：已下载与总共的字节数。
 */
public class FileDownProgress {

	private long current;
	private long total;

	/** 进度保存在各个实例中，没有共享的状态需要复位 */
	public static void reset() {
	}

	public void setCurrent(long current) {
		this.current = current;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public long getDownloadedSize() {
		return current;
	}

	public long getTotalSize() {
		return total;
	}
}
