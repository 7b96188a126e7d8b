/*
 * Adds an Accept-Encoding: gzip header to each outgoing request that has no Accept-Encoding header
 * yet.
 */
package com.melnodex.utils;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/** 请求时声明接受 gzip 压缩的响应 */
final class RequestInterceptorImpl implements HttpRequestInterceptor {

	@Override
	public void process(HttpRequest request, HttpContext context) {
		// A header the caller set themselves is left untouched.
		if (!request.containsHeader("Accept-Encoding")) {
			request.addHeader("Accept-Encoding", "gzip");
		}
	}
}
