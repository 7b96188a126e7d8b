/*
 * Checks each HTTPS host name by delegating to HttpsURLConnection's default verifier and returns
 * its answer unchanged.
 */
package com.welrolio.movies.activity;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class WebViewHostnameVerifier
	implements HostnameVerifier
{

	WebViewHostnameVerifier()
	{
	}

	public final boolean verify(String s, SSLSession sslsession)
	{
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslsession);
	}
}
