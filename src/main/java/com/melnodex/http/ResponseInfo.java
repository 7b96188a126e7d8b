/*
 * Holds one request's result, a String for text or a File for downloads, plus access to the
 * response headers when a live response exists.
 */
package com.melnodex.http;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * 一次请求的结果：响应内容（字符串或下载的文件）与响应头。
 */
public final class ResponseInfo<T> {

	private final HttpResponse response;
	public final T result;
	public final int statusCode;

	public ResponseInfo(HttpResponse response, T result) {
		this.response = response;
		this.result = result;
		// A cached result has no response, so statusCode falls back to 200 and header lookups
		// return null or an empty array.
		this.statusCode = response != null ? response.getStatusLine().getStatusCode() : 200;
	}

	/** @return 该名称的第一个响应头，没有时为 null */
	public Header getFirstHeader(String name) {
		return response != null ? response.getFirstHeader(name) : null;
	}

	public Header[] getHeaders(String name) {
		return response != null ? response.getHeaders(name) : new Header[0];
	}
}
