/*
 * Implements X509TrustManager by passing each check on to the platform's default trust manager,
 * which is looked up once per instance when the field is initialized. The factory uses the default
 * algorithm and is initialized with a null KeyStore, so it loads the system's default trust store.
 */
package com.melnodex.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
	// 证书校验交由系统默认的TrustManager处理
	private final X509TrustManager systemTrustManager = findSystemTrustManager();

	private static X509TrustManager findSystemTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// 没有可用的系统TrustManager时，所有证书都会被拒绝
		}
		// Reached when the factory finds no X509 manager or when init throws. The field then holds
		// null.
		return null;
	}

	/**
	 * Lets both check methods fail with the declared CertificateException instead of a
	 * NullPointerException.
	 */
	private X509TrustManager requireSystemTrustManager() throws CertificateException {
		if (systemTrustManager == null) {
			throw new CertificateException("No system trust manager available");
		}
		return systemTrustManager;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		requireSystemTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		requireSystemTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Returns null, not an empty array, when no delegate was found.
		return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : null;
	}
}
