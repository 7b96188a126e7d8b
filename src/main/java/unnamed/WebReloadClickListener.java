/*
 * Button listener that reloads the current page in the web activity's WebView; the view argument
 * is not used.
 */
package unnamed;

import android.view.View;

import com.alipay.android.mini.window.MiniWebActivity;

public class WebReloadClickListener implements View.OnClickListener {
	private MiniWebActivity activity;
	
	public WebReloadClickListener(MiniWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MiniWebActivity.getWebView(activity).reload();
	}
}
