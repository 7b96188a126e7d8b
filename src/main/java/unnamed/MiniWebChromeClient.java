/*
 * Chrome client for the web activity that picks a result code out of JavaScript prompts and drives
 * the page's progress bar.
 */
package unnamed;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.android.app.pay.Result;
import com.alipay.android.mini.window.MiniWebActivity;

public class MiniWebChromeClient extends WebChromeClient {
	final MiniWebActivity activity;
	
	public MiniWebChromeClient(MiniWebActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onJsPrompt(WebView view, String url,
			String message, String defaultValue, JsPromptResult result) {
		// Only prompts starting with <head> and holding the marker count. The code is the trimmed
		// text between the marker and the next -->, e.g. "<head><!--sdk_result_code: 42 -->" gives
		// "42".
		if (message.startsWith("<head>") && message.contains("sdk_result_code:")) {
            int i = message.indexOf("sdk_result_code:");
            int j = message.indexOf("-->", i);
            String s = message.substring(i + "sdk_result_code:".length(), j).trim();
            Result.setResult(s);
            activity.runOnUiThread(new FinishActivityRunnable(this));
        }
        // Every prompt is cancelled and true is returned, so the WebView shows no prompt dialog of
        // its own.
        result.cancel();
        return true;
	}

	@Override
    public void onProgressChanged(WebView view, int progress)
    {
        MiniWebActivity.getProgressBar(activity).setSecondaryProgress(progress);
        // At 100 the bar is hidden.
        if (progress == 100)
        {
            MiniWebActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
