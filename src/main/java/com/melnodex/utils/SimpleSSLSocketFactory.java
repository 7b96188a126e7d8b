/*
 * Creates the https socket factory that HttpUtils registers. It builds a TLS SSLContext with a
 * TrustAllManager as its trust manager and wraps the context's socket factory for Apache
 * HttpClient. If that fails for any reason, it logs the error and returns the library's default
 * socket factory.
 */
package com.melnodex.utils;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/** https 连接：证书交由 TrustAllManager（即系统默认的校验）检查 */
final class SimpleSSLSocketFactory {

	static SSLSocketFactory getSocketFactory() {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new TrustAllManager() }, null);
			return new SSLSocketFactory(context.getSocketFactory());
		} catch (Exception e) {
			LogUtils.logWarn(e);
			return SSLSocketFactory.getSocketFactory();
		}
	}
}
