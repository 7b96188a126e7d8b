/*
 * Shows a QR-scanning help page in a WebView: it loads from the server at start and reloads when
 * the help layout is tapped, and the top-left button closes the screen.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welrolio.movies.R;
import com.welrolio.movies.core.AppService;

/**
 * 扫描二维码帮助页面
 */
public class QRCodeHelperActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    ProgressBar progressBar;
    RelativeLayout helpLayout;
    private ImageView closeButton;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.control_top_left:
            finish();
            break;
        case R.id.activity_helper_button:
            // Hides the help layout and clears the WebView's current content before reloading the
            // same help page.
            helpLayout.setVisibility(View.GONE);
            webView.clearView();
            // Both loads pass the fixed help URL through AppService.toServer rather than loading
            // it as written.
            webView.loadUrl(AppService.toServer("http://api.mobile.shop.example/help/qrHelp.html"));
            webView.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcodehelper);
        findViewById(R.id.control_top_title);
        webView = (WebView) findViewById(R.id.activity_helper_webview);
        progressBar = (ProgressBar) findViewById(R.id.activity_helper_progress);
        helpLayout = (RelativeLayout) findViewById(R.id.activity_helper_button);
        closeButton = (ImageView) findViewById(R.id.control_top_left);
        webView.requestFocusFromTouch();
        // Made visible at creation as well, so the help page shows at once without waiting for a
        // tap on the layout.
        webView.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new QRCodeHelperChromeClient(QRCodeHelperActivity.this));
        webView.setWebViewClient(new QRCodeHelperWebViewClient(QRCodeHelperActivity.this));
        closeButton.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        webView.loadUrl(AppService.toServer("http://api.mobile.shop.example/help/qrHelp.html"));
    }
}
