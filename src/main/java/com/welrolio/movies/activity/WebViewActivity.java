/*
 * Shows either an HTML snippet or a web page, taken from the launching Intent's extras, in a
 * WebView with JavaScript on. Built-in pinch zoom is kept but the on-screen zoom buttons are
 * hidden, and the title bar's back icon closes the activity. The type extra decides how the
 * content extra is used, and missing content falls back to a default site.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.welrolio.movies.R;

import java.lang.reflect.Field;

public class WebViewActivity extends Activity implements View.OnClickListener {

    private WebView webView;
    private RelativeLayout titleBar;
    // 标题
    private TextView titleText;

    private ImageView backIcon;
    /**
     * Package-private, unlike the other views, so other classes in this package can reach it.
     */
    ProgressBar progressBar;
    private int type;
    private String content, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_view);
        titleBar = (RelativeLayout) findViewById(R.id.webview_title_bar);
        titleText = (TextView) titleBar.findViewById(R.id.top_title_text);
        backIcon = (ImageView) titleBar.findViewById(R.id.top_title_back_btn);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置不保留密码
        webSettings.setSavePassword(false);
        // 设置保留表单输入数据
        webSettings.setSaveFormData(true);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Built-in zoom is enabled for pinch gestures; the branches below only hide the button
        // overlay it would otherwise draw.
        webSettings.setBuiltInZoomControls(true);
        // On API 11 and later the buttons can be hidden directly through the settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        } else {
            // Older releases have no such setting. The WebView's private mZoomButtonsController
            // field is replaced by reflection with a controller whose zoom controls are GONE. Any
            // reflection failure is printed and ignored, which leaves the default buttons.
            try {
                Field mZoomControlsField = WebView.class.getDeclaredField("mZoomButtonsController");
                mZoomControlsField.setAccessible(true);
                ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
                mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
                try {
                    mZoomControlsField.set(webView, mZoomButtonsController);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        webView.setWebViewClient(new WebViewCustomClient(this, (byte) 0));
        backIcon.setImageResource(R.drawable.selector_top_back);
        backIcon.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // With no Intent extras, nothing is loaded, though the title bar and back button are still
        // set up.
        if (null != intent && null != intent.getExtras()) {
            type = intent.getExtras().getInt("type");
             content = intent.getStringExtra("content");
             title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                // type 1 treats content as HTML and loads it against a fixed API base URL so
                // relative links resolve there. type 2 treats content as a URL. Any other type, or
                // empty content, opens the default site.
                if (type == 1) {
                    webView.loadDataWithBaseURL("http://api.movie.shop.example/api.php/", content, "text/html", "utf-8", null);
                }else if(type ==2 ){
                    webView.loadUrl(content);
                }else {
                    webView.loadUrl("http://m.shop.example");
                }
            } else {
                webView.loadUrl("http://m.shop.example");
            }
        }
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back_btn:
                finish();
                break;
        }
    }

}
