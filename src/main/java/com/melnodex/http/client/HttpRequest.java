/*
 * An HTTP request whose verb is fixed at construction to GET or POST. It applies RequestParams
 * either by appending a query string to the URI or by wrapping the form or multipart body. The
 * wrapper reports each chunk written to the handler as upload progress.
 */
package com.melnodex.http.client;

import com.melnodex.http.HttpHandler;
import com.melnodex.http.RequestParams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.entity.HttpEntityWrapper;

public class HttpRequest extends HttpEntityEnclosingRequestBase {

	public enum HttpMethod {
		GET, POST
	}

	private final HttpMethod method;

	public HttpRequest(HttpMethod method, String url) {
		this.method = method;
		// URI.create throws IllegalArgumentException on a malformed URL.
		setURI(URI.create(url));
	}

	@Override
	public String getMethod() {
		return method.name();
	}

	public HttpMethod getHttpMethod() {
		return method;
	}

	/**
	 * 设置参数：GET 拼到地址的查询串上，POST 作为请求体，发送进度报给 handler。
	 */
	public void a(RequestParams params, final HttpHandler<?> handler) {
		if (params == null) {
			return;
		}
		if (method == HttpMethod.GET) {
			String query = params.getQueryString();
			if (query.length() > 0) {
				String url = getURI().toString();
				setURI(URI.create(url + (url.contains("?") ? "&" : "?") + query));
			}
			return;
		}
		try {
			final HttpEntity entity = params.getEntity();
			setEntity(new HttpEntityWrapper(entity) {
				@Override
				public void writeTo(OutputStream out) throws IOException {
					// The total comes from the wrapped entity; current grows with each written
					// chunk.
					final long total = getContentLength();
					super.writeTo(new FilterOutputStream(out) {
						private long current;

						@Override
						public void write(byte[] b, int off, int len) throws IOException {
							// Writes the whole chunk at once, so each chunk is reported once;
							// FilterOutputStream's default would pass it on byte by byte.
							out.write(b, off, len);
							current += len;
							handler.updateProgress(total, current, true);
						}
					});
				}
			});
		} catch (IOException e) {
			// The IOException from building the body is rethrown unchecked.
			throw new IllegalArgumentException(e);
		}
	}
}
