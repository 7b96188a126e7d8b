/*
 * Tells HttpClient whether to retry a request after an I/O failure. It gives up on timeouts and
 * interrupts, unknown hosts, refused connections and SSL errors, and after too many attempts.
 * Otherwise it retries only if the request was not fully sent or is a GET.
 */
package com.melnodex.http.client;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.HttpRequest;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * 失败重试：最多两次；超时、域名解析失败、连接被拒与 SSL 错误不重试；请求已发出时只重试 GET。
 */
public class RetryHandler implements HttpRequestRetryHandler {

	private static final int MAX_RETRIES = 2;

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		// executionCount counts attempts so far: a retry is allowed after the first and second
		// failures but not after the third, so at most three attempts.
		if (executionCount > MAX_RETRIES || exception instanceof InterruptedIOException
				|| exception instanceof UnknownHostException || exception instanceof ConnectException
				|| exception instanceof SSLException) {
			return false;
		}
		HttpRequest request = (HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
		Boolean sent = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
		// A retry happens when the sent flag is missing or false; once the request has been sent,
		// only GET qualifies.
		return sent == null || !sent || (request != null && "GET".equals(request.getRequestLine().getMethod()));
	}
}
