/*
 * Collects form fields and files in insertion order. It turns them into a URL query string, a
 * URL-encoded form body, or, once any file is added, a multipart body built fully in memory.
 * HttpRequest uses the query string for GET and the entity for POST.
 */
package com.melnodex.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数：GET 时拼为查询串，POST 时为表单；带文件时为 multipart/form-data。
 */
public class RequestParams {

	private static final String CHARSET = "UTF-8";
	/**
	 * Duplicate names are kept as separate pairs, in order.
	 */
	private final List<NameValuePair> params = new ArrayList<NameValuePair>();
	/**
	 * Keyed by field name, so a second file under the same name replaces the first. Insertion
	 * order is kept.
	 */
	private final Map<String, File> files = new LinkedHashMap<String, File>();

	public void addBodyParameter(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, File file) {
		files.put(name, file);
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public String getQueryString() {
		// Only text fields appear here; files are left out of the query string.
		return URLEncodedUtils.format(params, CHARSET);
	}

	public HttpEntity getEntity() throws IOException {
		// With no files the body is a UTF-8 URL-encoded form; any file switches the whole body to
		// multipart.
		if (files.isEmpty()) {
			return new UrlEncodedFormEntity(params, CHARSET);
		}
		String boundary = "----MelnodexBoundary" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (NameValuePair pair : params) {
			// A null value is written as an empty field.
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
					+ "\"\r\n\r\n" + (pair.getValue() == null ? "" : pair.getValue()) + "\r\n").getBytes(CHARSET));
		}
		for (Map.Entry<String, File> file : files.entrySet()) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
					+ "\"; filename=\"" + file.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(CHARSET));
			// Each file is read whole into memory, so the body holds every file's bytes plus part
			// headers.
			body.write(FileUtils.readFileToByteArray(file.getValue()));
			body.write("\r\n".getBytes(CHARSET));
		}
		// The closing delimiter is the boundary followed by two dashes.
		body.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
		ByteArrayEntity entity = new ByteArrayEntity(body.toByteArray());
		// The boundary must be in the content type so the receiver can split the parts.
		entity.setContentType("multipart/form-data; boundary=" + boundary);
		return entity;
	}
}
