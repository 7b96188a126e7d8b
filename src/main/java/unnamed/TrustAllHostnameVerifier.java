/*
 * Delegates each hostname check to the platform's default HttpsURLConnection verifier and returns
 * its result unchanged.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 使用系统默认的主机名校验
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {
	@Override
	public boolean verify(String hostname, SSLSession sslSession) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
	}
}
