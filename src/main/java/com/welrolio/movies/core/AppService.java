/*
 * Sends HTTP calls through one shared HttpUtils and keeps the in-flight handle so cancel can stop
 * it. request looks up the action's URL, reroutes it through toServer, flattens the params into
 * body fields and gives a CachedResponseCallback both the raw key (URL plus query string) and its
 * MD5 as cache file name. post, upload and download store their handle the same way but report
 * through logging, uploading or forwarding callbacks. The callbacks built with this service can
 * reach its package-visible fields and helpers.
 */
package com.welrolio.movies.core;

import android.content.Context;
import android.text.TextUtils;

import com.melnodex.http.HttpHandler;
import com.melnodex.http.RequestParams;
import com.melnodex.http.client.HttpRequest.HttpMethod;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.AppUtils.StorageFile;
import com.melnodex.utils.DigestUtils;
import com.melnodex.utils.HttpUtils;
import com.melnodex.utils.MyCrashHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送一个接口请求：按 Action 在 AppApi.actionNames 中取地址，带上参数，结果经
 * CachedResponseCallback 解析后交给 ApiRequestListener。
 * 系统属性 api.server（如 "http://127.0.0.1:43210"）设置时，接口地址的协议、主机与端口换成它的值。
 */
public class AppService {

	/**
	 * Static, so every AppService instance shares one HTTP client.
	 */
	private static final HttpUtils httpUtils = new HttpUtils();

	Context context;
	AppApi.Action action;
	ApiRequestListener callback;
	/**
	 * Stays zero unless the five-argument constructor set it.
	 */
	int responseType;

	private Map<String, ?> params;
	private String cacheKey;
	/**
	 * Holds only the latest send; a second call on the same service overwrites it, and cancel then
	 * stops just that one.
	 */
	private HttpHandler<?> handler;

	public AppService(Context context, AppApi.Action action, ApiRequestListener listener,
			Map<String, ?> params) {
		this.context = context;
		this.action = action;
		this.callback = listener;
		this.params = params;
	}

	/** @param responseType 支付方式编号，解析支付结果时使用 */
	public AppService(Context context, AppApi.Action action, ApiRequestListener listener,
			Map<String, ?> params, int responseType) {
		this(context, action, listener, params);
		this.responseType = responseType;
	}

	public AppService(Context context, AppApi.Action action) {
		this(context, action, null, null);
	}

	/** 接口地址（以及代码写定的帮助页、二维码图片地址）换到 api.server 指定的服务器，未设置时原样返回 */
	public static String toServer(String url) {
		String server = System.getProperty("api.server");
		int scheme = url == null ? -1 : url.indexOf("://");
		if (TextUtils.isEmpty(server) || scheme < 0) {
			return url;
		}
		int path = url.indexOf('/', scheme + 3);
		return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
	}

	private RequestParams buildParams(Map<String, ?> map) {
		RequestParams requestParams = new RequestParams();
		if (map != null) {
			for (Map.Entry<String, ?> entry : map.entrySet()) {
				Object value = entry.getValue();
				// A null value is passed as null rather than the text "null"; every other value
				// goes through toString.
				requestParams.addBodyParameter(entry.getKey(), value == null ? null : value.toString());
			}
		}
		return requestParams;
	}

	/**
	 * @param cacheEnabled 成功的结果存入缓存，网络失败时读缓存
	 * @param get 用 GET 发送（参数在查询串中），否则用 POST 表单
	 */
	public void request(boolean cacheEnabled, boolean get) {
		// 每次发送时读取地址，调用方可以在运行时改写 actionNames
		String url = toServer(AppApi.actionNames.get(action));
		// A missing or empty mapping reports "3001" without sending, which needs a non-null
		// listener.
		if (TextUtils.isEmpty(url)) {
			callback.onError(action, "3001");
			return;
		}
		RequestParams requestParams = buildParams(params);
		// The key is built from the query string even for POST, so equal parameters share one
		// cache entry whatever the method.
		cacheKey = url + "?" + requestParams.getQueryString();
		handler = httpUtils.send(get ? HttpMethod.GET : HttpMethod.POST, url, requestParams,
				new CachedResponseCallback(this, buildCacheKey(cacheKey), cacheEnabled, requestParams, cacheKey));
	}

	/** 请求一个完整地址（不是接口地址），回调收到原始的 ResponseInfo */
	public void requestUrl(String absoluteUrl) {
		// Not passed through toServer, so the given address is used as is.
		handler = httpUtils.send(HttpMethod.GET, absoluteUrl, new ForwardingCallback(this));
	}

	/** 只发送不关心结果的 POST（心跳上报） */
	public void post(HashMap<String, String> map) {
		String url = toServer(AppApi.actionNames.get(action));
		handler = httpUtils.send(HttpMethod.POST, url, buildParams(map), new LogCallback());
	}

	/** 上传错误日志文件，上传后无论成败都删除该文件 */
	public void upload() {
		File file = MyCrashHandler.getLogFile(context);
		// No log file means nothing is sent and no handle is stored.
		if (!file.exists()) {
			return;
		}
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("file", file);
		handler = httpUtils.send(HttpMethod.POST, toServer(AppApi.actionNames.get(action)), requestParams,
				new FileUploadCallback(file));
	}

	public void download(String url, String targetPath) {
		handler = httpUtils.download(url, targetPath, new FileDownloadCallback(this));
	}

	/** 取消未完成的请求，之后不再回调 */
	public void cancel() {
		if (handler != null) {
			// cancel(true) may interrupt the running task; clearing the field makes a second
			// cancel do nothing.
			handler.cancel(true);
			handler = null;
		}
	}

	/** 请求已成功完成 */
	void finishRequest() {
		handler = null;
	}

	/** 缓存目录可用时，网络失败后可以读取缓存 */
	boolean isCacheAvailable() {
		// Readability of the app's file storage directory from AppUtils decides it.
		return AppUtils.getStorageDir(context, StorageFile.file).canRead();
	}

	/** 缓存文件名：请求（地址与参数）的摘要 */
	String buildCacheKey(String key) {
		return DigestUtils.md5Hex(key);
	}
}
