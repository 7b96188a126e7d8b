/*
 * Builds one Apache DefaultHttpClient per instance and queues requests on a fixed pool of three
 * threads shared by every instance. The constructor sets 15-second timeouts, a cap of 10
 * connections, a thread-safe connection manager for http and https, a retry handler, and gzip
 * request and response interceptors. send and download each wrap the client, this instance's
 * HttpContext, its charset and the callback in an HttpHandler. Each then calls handler.a with
 * defaultExpiry, HttpHandler.d, request.a, and finally handler.a with the executor, in that order,
 * and returns the handler to the caller.
 */
package com.melnodex.utils;

import com.melnodex.http.HttpGetCache;
import com.melnodex.http.HttpHandler;
import com.melnodex.http.RequestParams;
import com.melnodex.http.callback.RequestCallBack;
import com.melnodex.http.client.HttpRequest;
import com.melnodex.http.client.RetryHandler;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpUtils {

	/**
	 * Static, so one HttpGetCache instance is shared by all HttpUtils objects.
	 */
	public static final HttpGetCache cache = new HttpGetCache();

	private static final ThreadFactory threadFactory = new HttpThreadFactory();

	/**
	 * Static and fixed at three threads, so at most three requests from all instances together run
	 * at once and the rest wait in the pool's queue.
	 */
	private static Executor executor = Executors.newFixedThreadPool(3,
			threadFactory);

	/**
	 * One context object is reused for every request sent through this instance.
	 */
	private final HttpContext httpContext = new BasicHttpContext();

	private String charset = "UTF-8";
	/**
	 * Read once from HttpGetCache.a() when the instance is created, then passed to each new
	 * handler.
	 */
	private long defaultExpiry = HttpGetCache.a();
	private final DefaultHttpClient httpClient;

	public HttpUtils() {

		HttpParams params = new BasicHttpParams();
		// All three timeouts are in milliseconds: waiting for a pooled connection, waiting for
		// data on the socket, and establishing the connection.
		ConnManagerParams.setTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 15000);
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		// Per-route and total limits are both 10, so a single host can use the whole pool.
		ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(10));
		ConnManagerParams.setMaxTotalConnections(params, 10);
		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setSocketBufferSize(params, 1024 * 8);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		// The https scheme uses the factory from SimpleSSLSocketFactory on port 443.
		schemeRegistry.register(new Scheme("https", SimpleSSLSocketFactory.getSocketFactory(),
				443));

		// A thread-safe manager is needed because the pool threads share this one client.
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				params, schemeRegistry);

		httpClient = new DefaultHttpClient(manager, params);

		httpClient.setHttpRequestRetryHandler(new RetryHandler());

		httpClient.addRequestInterceptor(new RequestInterceptorImpl());
		httpClient.addResponseInterceptor(new ResponseInterceptorImpl());
	}

	public final <T> HttpHandler<T> send(HttpRequest.HttpMethod method,
			String url, RequestParams params, RequestCallBack<T> callBack) {

		// A null url is rejected before any request or handler is created.
		if (url == null)
			throw new IllegalArgumentException("url may not be null");

		HttpRequest request = new HttpRequest(method, url);
		HttpHandler<T> handler = new HttpHandler<T>(httpClient, httpContext,
				charset, callBack);
		handler.a(defaultExpiry);

		HttpHandler.d();

		request.a(params, handler);
		handler.a(executor, request);
		return handler;
	}

	public final <T> HttpHandler<T> send(HttpRequest.HttpMethod method,
			String url, RequestCallBack<T> callBack) {

		// Same as the four-argument send with params set to null.
		return send(method, url, null, callBack);
	}

	public final HttpHandler<File> download(String url, String target,
			RequestCallBack<File> callBack) {
		HttpRequest.HttpMethod method = HttpRequest.HttpMethod.GET;
		if (url == null)
			throw new IllegalArgumentException("url may not be null");
		if (target == null)
			throw new IllegalArgumentException("target may not be null");

		HttpRequest request = new HttpRequest(method, url);
		HttpHandler<File> handler = new HttpHandler<File>(httpClient,
				httpContext, charset, callBack);
		handler.a(defaultExpiry);

		HttpHandler.d();

		// Downloads pass null request params.
		request.a(null, handler);
		// The target path and two false flags go to this handler.a overload, unlike send.
		handler.a(executor, request, target,
				Boolean.valueOf(false), Boolean.valueOf(false));
		return handler;
	}

}
