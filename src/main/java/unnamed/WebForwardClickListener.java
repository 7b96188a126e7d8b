/*
 * Button listener that moves the web activity's WebView forward one page in its history, ignoring
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.alipay.android.mini.window.MiniWebActivity;

public class WebForwardClickListener implements View.OnClickListener {
	private MiniWebActivity activity;
	
	public WebForwardClickListener(MiniWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MiniWebActivity.getWebView(activity).goForward();
	}
}
