/*
 * Loads the raw value as a URL in a WebView sized from optional width and height strings, with the
 * alt text as its content description. parseJson captures width, height and alt. bindView turns
 * the sizes into pixels, writes them into the view's existing layout params, sets up the settings
 * and listeners, and only then starts loading.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONObject;

import unnamed.DownloadStartListener;
import unnamed.SameViewWebViewClient;

public class UIWebView extends BaseElement {
    private String width;
    private String height;
    private String alt;

    protected UIWebView() {

    }

    @Override
    public void dispose() {
        super.dispose();

    }

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_webview");
    }

    @Override
    public final int getViewId() {
        return 0;
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);

        if (jsonObject.has("height")) {
            this.height = jsonObject.optString("height");
        }
        if (jsonObject.has("width")) {
            this.width = jsonObject.optString("width");
        }
        if (jsonObject.has("alt")) {
            this.alt = jsonObject.optString("alt");
        }

    }

    @Override
    public final JSONObject getSubmitData() {
        return createSubmitData();
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        WebView webView = (WebView) view;

        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so with no width or
        // height given the view fills its parent's width and wraps its content's height.
        int flexWidth = -1;
        int flexHeight = -2;
        if (!TextUtils.isEmpty(this.width)) {
            flexWidth = UIPropUtil.parseWidth(this.width,
                    activity);
        }
        if (!TextUtils.isEmpty(this.height)) {
            flexHeight = UIPropUtil.parseHeight(this.height,
                    activity);
        }

        // The params object from the inflated layout is changed in place, so the view must already
        // have layout params.
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = flexHeight;
        layoutParams.width = flexWidth;
        webView.setContentDescription(this.alt);
        // JavaScript is turned on for loaded pages, and the WebView is told not to save passwords.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // The client and download listener are set before loadUrl, so the first load already uses
        // them.
        webView.setWebViewClient(new SameViewWebViewClient());
        webView.setDownloadListener(new DownloadStartListener(activity));
        // A null rawValue leaves the WebView blank.
        if (this.rawValue != null) {
            webView.loadUrl(this.rawValue.toString());
        }
    }
}
