/*
 * Receives request results on the main thread: onLoading for each progress step, then onSuccess or
 * onFailure unless the request was cancelled.
 */
package com.melnodex.http.callback;

import com.melnodex.http.ResponseInfo;

/**
 * 请求结果的回调，均在主线程调用。
 */
public abstract class RequestCallBack<T> {

	/** 上传或下载的进度 */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	/** @param error 失败原因 */
	public abstract void onFailure(String error);
}
