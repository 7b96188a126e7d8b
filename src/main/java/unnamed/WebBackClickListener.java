/*
 * Button listener that moves the web activity's WebView back one page in its history; the clicked
 * view is ignored.
 */
package unnamed;

import android.view.View;

import com.alipay.android.mini.window.MiniWebActivity;

public class WebBackClickListener implements View.OnClickListener {
	private MiniWebActivity activity;
	
	public WebBackClickListener(MiniWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MiniWebActivity.getWebView(activity).goBack();
	}
}
