// Stand-in for the payment SDK's web window: shows the page of a web pay ("url", with its
// "cookie"), whose result the page hands back through a prompt. When it closes, the pay that
// waits for it goes on.
package com.alipay.android.mini.window;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.android.app.pay.Result;
import com.alipay.android.app.util.ResUtils;

import unnamed.MiniWebChromeClient;
import unnamed.SameViewWebViewClient;
import unnamed.WebBackClickListener;
import unnamed.WebForwardClickListener;
import unnamed.WebReloadClickListener;

public class MiniWebActivity extends Activity {
    private WebView webView;
    private ProgressBar progressBar;

    public static WebView getWebView(MiniWebActivity activity) {
        return activity.webView;
    }

    public static ProgressBar getProgressBar(MiniWebActivity activity) {
        return activity.progressBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getLayoutId("mini_web_view"));
        progressBar = (ProgressBar) findViewById(ResUtils.getId("mini_web_ProgressBar_loading"));
        webView = new WebView(this);
        ((FrameLayout) findViewById(ResUtils.getId("mini_webView_frame"))).addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SameViewWebViewClient());
        webView.setWebChromeClient(new MiniWebChromeClient(this));
        findViewById(ResUtils.getId("mini_webview_back")).setOnClickListener(new WebBackClickListener(this));
        findViewById(ResUtils.getId("mini_webview_forward")).setOnClickListener(new WebForwardClickListener(this));
        findViewById(ResUtils.getId("mini_webview_refresh")).setOnClickListener(new WebReloadClickListener(this));
        String url = getIntent().getStringExtra("url");
        String cookie = getIntent().getStringExtra("cookie");
        if (!TextUtils.isEmpty(cookie))
            CookieManager.getInstance().setCookie(url, cookie);
        if (!TextUtils.isEmpty(url))
            webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        synchronized (Result.lock) {
            Result.lock.notifyAll();
        }
        super.onDestroy();
    }
}
