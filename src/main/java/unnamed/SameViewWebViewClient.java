package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads every URL the WebView is asked to follow in that same view and reports the URL as handled.
 */
public class SameViewWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
