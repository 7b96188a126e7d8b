/*
 * Runs one request on a background thread. params[0] is the HttpRequest; an optional params[1] is
 * a download target path. doInBackground returns a ResponseInfo on success or a String on failure,
 * and onPostExecute dispatches to the callback by that type. A GET may be answered from, and
 * stored into, the shared cache when a positive lifetime is set. Upload and download progress goes
 * through publishProgress to onLoading on the main thread, and cancel both flags the task and
 * aborts the connection.
 */
package com.melnodex.http;

import com.melnodex.core.CompatibleAsyncTask;
import com.melnodex.http.callback.RequestCallBack;
import com.melnodex.http.client.HttpRequest;
import com.melnodex.utils.HttpUtils;
import com.melnodex.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 执行一个请求：参数为 HttpRequest，下载时另有目标文件路径（及两个未使用的续传、改名标志）。
 * 结果以字符串（下载时为文件）交给回调。
 */
public class HttpHandler<T> extends CompatibleAsyncTask<Object, Object, Object> {

	private final DefaultHttpClient client;
	private final HttpContext httpContext;
	private final String charset;
	private final RequestCallBack<T> callback;
	/**
	 * Cache lifetime in ms. Zero, the default, skips the cache lookup, and put stores nothing for
	 * zero.
	 */
	private long expiry;
	/**
	 * Captured on the worker thread so cancel can abort it; null until doInBackground starts.
	 */
	private HttpRequest request;

	public HttpHandler(DefaultHttpClient client, HttpContext httpContext, String charset,
			RequestCallBack<T> callback) {
		this.client = client;
		this.httpContext = httpContext;
		this.charset = charset;
		this.callback = callback;
	}

	/** 设置 GET 结果的缓存有效期（毫秒） */
	public void a(long expiry) {
		this.expiry = expiry;
	}

	/** 重定向沿用 HttpClient 的默认处理，这里没有要设置的 */
	public static void d() {
	}

	/** 上传或下载进度，转到主线程交给回调 */
	public void updateProgress(long total, long current, boolean uploading) {
		// Boxed as Long, Long, Boolean; onProgressUpdate casts them back in that order.
		publishProgress(total, current, uploading);
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params[0] must be an HttpRequest.
		request = (HttpRequest) params[0];
		String url = request.getURI().toString();
		boolean get = request.getHttpMethod() == HttpRequest.HttpMethod.GET;
		try {
			// The cache is read only for a plain GET with no download path and a positive
			// lifetime. A hit has no HttpResponse, so its statusCode is 200 and it has no headers.
			if (params.length == 1 && get && expiry > 0) {
				String cached = HttpUtils.cache.get(url);
				if (cached != null) {
					return new ResponseInfo<String>(null, cached);
				}
			}
			// 每个请求自己的上下文（共享的作为父级），并发请求不会读到彼此的连接
			HttpResponse response = client.execute(request, new BasicHttpContext(httpContext));
			int status = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			// Redirect and error statuses fail. The body is drained so the connection is released,
			// and the status line text becomes the onFailure message.
			if (status >= 300) {
				EntityUtils.consumeQuietly(entity);
				return response.getStatusLine().toString();
			}
			// A second param means download: the body is streamed to that path instead of read as
			// text.
			if (params.length > 1) {
				return new ResponseInfo<File>(response, save(entity, new File((String) params[1])));
			}
			// A missing entity yields an empty string, not a failure.
			String text = entity == null ? "" : EntityUtils.toString(entity, charset);
			// put is a no-op when expiry is zero, so GET bodies are cached only with a positive
			// lifetime.
			if (get) {
				HttpUtils.cache.put(url, text, expiry);
			}
			return new ResponseInfo<String>(response, text);
		} catch (Exception e) {
			LogUtils.logDebug(url, e);
			return e.toString();
		}
	}

	private File save(HttpEntity entity, File target) throws Exception {
		// getContentLength is negative when the length is unknown; that value reaches onLoading
		// unchanged.
		long total = entity.getContentLength();
		long current = 0;
		InputStream in = entity.getContent();
		OutputStream out;
		try {
			out = new FileOutputStream(target);
		} catch (Exception e) {
			// If the file can't be opened, the input stream is closed before rethrowing so the
			// connection is released.
			in.close();
			throw e;
		}
		try {
			byte[] buffer = new byte[8192];
			int count;
			// Cancel stops the copy between chunks. The partial file stays on disk, and since the
			// task is cancelled, no success is reported.
			while ((count = in.read(buffer)) != -1 && !isCancelled()) {
				out.write(buffer, 0, count);
				current += count;
				// One progress message per read; with full 8 KB reads, a 20000-byte body reports
				// 8192, 16384, then 20000.
				updateProgress(total, current, false);
			}
		} finally {
			out.close();
			in.close();
		}
		return target;
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		callback.onLoading((Long) values[0], (Long) values[1], (Boolean) values[2]);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		// Success and failure are told apart only by the result's type.
		if (result instanceof ResponseInfo) {
			callback.onSuccess((ResponseInfo<T>) result);
		} else {
			callback.onFailure((String) result);
		}
	}

	/** 取消：中断连接，不再回调 */
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// Aborting unblocks a worker stuck in socket I/O; the flag set by super then routes the
		// outcome to onCancelled.
		super.cancel(mayInterruptIfRunning);
		if (request != null) {
			request.abort();
		}
		return true;
	}
}
