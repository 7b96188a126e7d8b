/*
 * trustAllHosts builds a TLS SSLContext initialised with null key and trust managers, so the
 * platform defaults apply, and installs its socket factory as the default for HttpsURLConnection
 * across the process.
 */
package com.welrolio.movies.activity;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 为HttpsURLConnection设置默认的SSL配置，证书与主机名使用系统默认校验
 * 
 */

public class FakeX509TrustManager implements X509TrustManager {

	private static TrustManager[] trustManagers;
	private static final X509Certificate[] acceptedIssuers = new X509Certificate[] {};

	public static void trustAllHosts() {
		// Use the platform's default trust managers and hostname verifier
		SSLContext sc = null;
		try {
			sc = SSLContext.getInstance("TLS");
			sc.init(null, null, new SecureRandom());
		} catch (Exception e) {
		}
		// Being a process-wide default, it applies to connections created after this call.
		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return acceptedIssuers;
	}
}
