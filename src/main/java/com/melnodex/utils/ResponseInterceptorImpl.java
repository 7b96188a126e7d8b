/*
 * Replaces the entity of any response marked with gzip content encoding with a wrapper that
 * decompresses it as it is read.
 */
package com.melnodex.utils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.protocol.HttpContext;

/** gzip 压缩的响应在读取时解压 */
final class ResponseInterceptorImpl implements HttpResponseInterceptor {

	@Override
	public void process(HttpResponse response, HttpContext context) {
		HttpEntity entity = response.getEntity();
		// Some responses carry no entity, so it is null-checked before its encoding header is
		// read.
		Header encoding = entity == null ? null : entity.getContentEncoding();
		// Compared without regard to case, so "GZIP" also matches.
		if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
			response.setEntity(new GzipDecompressingEntity(entity));
		}
	}
}
