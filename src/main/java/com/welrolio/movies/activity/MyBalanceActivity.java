/*
 * Shows a user's balance page as server-rendered HTML in a WebView. onCreate sets up the title
 * bar, shows a loading state and calls requestBalance. requestBalance asks AppApi for the page for
 * the session's user id, and AppApi reports back through onSuccess or onError on this activity. A
 * non-empty HTML string is loaded into the WebView, and a missing or empty one switches the
 * progress view to its empty state. After a no-network failure, the progress view's retry comes
 * back through loadFailureNoNet.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.EpuresHtml;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

/**
 * 我的余额
 */
public class MyBalanceActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {
    /**
     * Covers the WebView in every state except a loaded page: loading, no network and empty.
     */
    ProgressBarView progressBar;
    private EpuresHtml balanceHtml;
    private ImageView backButton;
    private WebView webView;
    private TextView titleText;

    /**
     * The session stores the user id as a string, but this API takes an int, so it is parsed here.
     */
    private void requestBalance() {
        int userId = Integer.valueOf(mSession.getUserId());
        AppApi.getEpuresMy(this, this, userId);
    }

    /**
     * Leaving through the empty state's action button records a jump value of 1 in the shared
     * ConstantValues.curJump map and then closes this screen.
     */
    @Override
    public void loadDataEmpty() {
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
        finish();
    }

    @Override
    public void loadFailure() {
    }

    /**
     * The progress view's no-network retry runs the same request again.
     */
    @Override
    public void loadFailureNoNet() {
        requestBalance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The loading state is shown before requestBalance so the progress view covers the WebView
     * until the response arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_detail_activity);
        titleText = (TextView) findViewById(R.id.title_name);
        backButton = (ImageView) findViewById(R.id.back);
        webView = (WebView) findViewById(R.id.web_detail);
        progressBar = (ProgressBarView) findViewById(R.id.progress);
        titleText.setText("提现");
        titleText.setTextColor(getResources().getColor(R.color.tw));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.on);
        progressBar.setClickListener(this);
        progressBar.showLoading(getString(R.string.progress_data_loading));
        backButton.setOnClickListener(this);
        requestBalance();
    }

    /**
     * Only NETWORK_FAILED changes the UI; any other failure leaves the loading state showing.
     */
    @Override
    public void onError(Action action, Object object) {
        switch (action) {
            case NETWORK_FAILED:
                progressBar.setVisibility(View.VISIBLE);
                progressBar.showNoNetwork(getString(R.string.progress_no_net), getString(R.string.progress_net_check));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Action action, Object object) {
        switch (action) {
            case EPURES_MY_JSON:
                if (object instanceof EpuresHtml) {
                    balanceHtml = (EpuresHtml) object;
                    // The empty-state branch runs for a null object or a null or empty html field.
                    if (balanceHtml != null && balanceHtml.getHtml() != null && !"".equals(balanceHtml.getHtml())) {
                        String html = balanceHtml.getHtml();
                        if (html != null && !"".equals(html)) {
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
                            webView.setFocusable(true);
                            webView.setClickable(true);
                            webSettings.setJavaScriptEnabled(true);
                            webView.setWebViewClient(new MyBalanceWebViewClient(this));
                            // The base URL lets relative links and resources inside the returned
                            // HTML resolve against the API host. The data is declared as UTF-8
                            // text/html.
                            webView.loadDataWithBaseURL("http://api.movies.example/index.php/", html, "text/html", "utf-8", null);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.showEmpty("您还没有提现记录", "随便逛逛");
                    }
                }
                break;

            default:
                break;
        }
    }
}
