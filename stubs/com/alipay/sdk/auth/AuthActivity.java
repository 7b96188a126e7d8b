// Plain stand-in for the payment SDK's sign-in (auth) page. Sign-in can't be had here: the page
// ("url") loads in a WebView with the SDK's clients and bridge, and leaving it answers
// cancelled.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.alipay.android.app.pay.Result;
import com.alipay.android.app.pay.ResultStatus;
import com.alipay.android.mini.widget.MiniProgressDialog;
import com.alipay.sdk.auth.js.CallInfo;
import com.alipay.sdk.auth.js.JsBridge;

import org.json.JSONObject;

import unnamed.AuthExitClickListener;
import unnamed.AuthExitDialogClickListener;
import unnamed.AuthJsCallback;
import unnamed.AuthWebChromeClient;
import unnamed.AuthWebViewClient;
import unnamed.DismissProgressTask;
import unnamed.JsBridgeCallTask;
import unnamed.JsInjectTask;
import unnamed.RetryClickListener;
import unnamed.ShowLoadingDialogTask;

public class AuthActivity extends Activity {
    private WebView webView;
    private MiniProgressDialog progressDialog;
    private JsBridge bridge;

    public static MiniProgressDialog getProgressDialog(AuthActivity activity) {
        return activity.progressDialog;
    }

    public static void setProgressDialog(AuthActivity activity, MiniProgressDialog dialog) {
        activity.progressDialog = dialog;
    }

    /** Hands a call's answer back to the page. */
    public static void sendCallback(AuthActivity activity, CallInfo info) {
        activity.runOnUiThread(new JsInjectTask(activity, "window.onBridgeCallback&&window.onBridgeCallback("
                + info.toJson() + ")"));
    }

    public static void loadUrl(AuthActivity activity, String url) {
        activity.runOnUiThread(new ShowLoadingDialogTask(activity));
        activity.webView.loadUrl(url);
    }

    /** Loads the page again. */
    public static void reload(AuthActivity activity) {
        loadUrl(activity, activity.getIntent().getStringExtra("url"));
    }

    /** Whether the app takes the url itself: the page's way out. */
    public static boolean handleUrl(AuthActivity activity, String url) {
        if (!url.startsWith("sdklite://"))
            return false;
        setCancelled(activity);
        activity.finish();
        return true;
    }

    /** The network failed: offer to try again. */
    public static void showNetError(AuthActivity activity) {
        activity.runOnUiThread(new DismissProgressTask(activity));
        new AlertDialog.Builder(activity).setMessage("网络连接异常").setPositiveButton("重试", new RetryClickListener(activity))
                .setNegativeButton("退出", new AuthExitClickListener(activity)).show();
    }

    /** A message the page sent: a call for the bridge. */
    public static void handleMessage(AuthActivity activity, String message) {
        try {
            JSONObject json = new JSONObject(message);
            CallInfo info = new CallInfo(json.optString("func"));
            info.setClientId(json.optString("clientId"));
            JSONObject param = json.optJSONObject("param");
            info.setParam(param == null ? new JSONObject() : param);
            new Thread(new JsBridgeCallTask(activity.bridge, info)).start();
        } catch (Exception e) {
            finishOnError(activity);
        }
    }

    /** Something else failed: the page ends. */
    public static void finishOnError(AuthActivity activity) {
        activity.runOnUiThread(new DismissProgressTask(activity));
        setCancelled(activity);
        activity.finish();
    }

    /** Sign-in ends cancelled. */
    public static void setCancelled(AuthActivity activity) {
        ResultStatus status = ResultStatus.getDefault();
        Result.setResult(Result.format(status.getCode(), status.getMessage(), ""));
    }

    public static WebView getWebView(AuthActivity activity) {
        return activity.webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuthWebViewClient(this));
        webView.setWebChromeClient(new AuthWebChromeClient(this));
        bridge = new JsBridge(this, new AuthJsCallback(this));
        reload(this);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("确定退出？").setPositiveButton("退出", new AuthExitDialogClickListener(this))
                .setNegativeButton("取消", null).show();
    }
}
