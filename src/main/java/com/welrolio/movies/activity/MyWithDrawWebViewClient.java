/*
 * WebView client for MyWithDrawActivity. It hides the progress bar when a page finishes or fails,
 * and hides the WebView on error. Links carrying the app's order prefix open
 * PaiedOrderDetailActivity instead of loading, and any other URL loads in the same view.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;

final class MyWithDrawWebViewClient extends WebViewClient {
    private MyWithDrawActivity activity;

    MyWithDrawWebViewClient(MyWithDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.GONE);
        LogUtils.logInfo("CouponFinish");
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String
            url) {
        // The null check lets a null url skip the prefix test and reach loadUrl below.
        if (null != url && url.startsWith("exampleapp://m.shop.example")) {
            try {
                String trade_no = url.trim().replace("exampleapp://m.shop.example/order.php?trade_no=", "");

                // An empty remainder, such as the bare order prefix, shows a failure message
                // instead of opening the detail screen.
                if (TextUtils.isEmpty(trade_no)) {
                    ShowMessage.show(activity, "订单号获取失败");
                } else {
                    Intent intent = new Intent(activity, PaiedOrderDetailActivity.class);
                    intent.putExtra("trade_no", trade_no);
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                // Any exception while building the number or starting the screen shows the same
                // failure message rather than crashing.
                ShowMessage.show(activity, "订单号获取失败");
            }
            return true;
        } else {
            view.loadUrl(url);
        }
        // Every branch returns true, so the WebView never handles a URL itself; non-matching URLs
        // are loaded by the explicit loadUrl above.
        return true;
    }
}
