/*
 * Shows the user's balance and, when allowed, the withdrawal history as server HTML. onCreate
 * reads three extras from the starting Intent: the balance, the withdrawal amount and a record
 * flag. It formats the balance into the header and shows the withdraw button only when a balance
 * exists and the amount is not "0". requestRecords asks the server for the history page only when
 * the record flag is "1"; otherwise it goes straight to the empty state without a request. A
 * non-empty HTML response is loaded into the WebView. The withdraw button opens MyBalanceActivity.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.EpuresHtml;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.text.DecimalFormat;

/**
 * 提现记录
 */
public class MyWithDrawActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {

    private ImageView backButton;
    private WebView webView;
    private TextView titleText, balanceText;
    /**
     * Both come from Intent extras and stay as strings. balance is parsed only for display
     * formatting.
     */
    private String balance, withdrawMoney;
    private Button withdrawButton;
    /**
     * Only the value "1" leads to a server request for the history.
     */
    private String recordFlag;
    /**
     * Covers the WebView for the loading, empty and no-network states.
     */
    ProgressBarView progressBar;
    private EpuresHtml balanceHtml;

    private void requestRecords() {
        // The session's string user id is parsed to the int that getEpuresRecords takes.
        if ("1".equals(recordFlag)) {
            int userId = Integer.valueOf(mSession.getUserId());
            AppApi.getEpuresRecords(this, this, userId);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.showEmpty("您还没有提现记录", "随便逛逛");
        }

    }

    /**
     * The empty state's action button stores a jump value of 1 in ConstantValues.curJump and
     * closes the screen.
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
     * The no-network retry repeats requestRecords, so a flag other than "1" simply shows the empty
     * state again.
     */
    @Override
    public void loadFailureNoNet() {
        requestRecords();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.titlebutton:
                RecordUtils.onEvent(this, "user_balance");
                intent = new Intent(this, MyBalanceActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_detail_activity);
        // Extras are read before the views, because the header text and the button visibility
        // below depend on them.
        Intent intent = getIntent();
        if (intent != null) {
            balance = intent.getStringExtra("mBalance");
            withdrawMoney = intent.getStringExtra("tixian_money");
            recordFlag = intent.getStringExtra("record");
        }
        titleText = (TextView) findViewById(R.id.title_name);
        backButton = (ImageView) findViewById(R.id.back);
        webView = (WebView) findViewById(R.id.web_detail);
        progressBar = (ProgressBarView) findViewById(R.id.progress);
        findViewById(R.id.balance_layout);
        balanceText = (TextView) findViewById(R.id.user_balance);
        withdrawButton = (Button) findViewById(R.id.titlebutton);
        titleText.setText("示例余额");
        titleText.setTextColor(getResources().getColor(R.color.tw));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.on);
        progressBar.setClickListener(this);
        progressBar.showLoading(getString(R.string.progress_data_loading));
        // DecimalFormat() uses the locale's default pattern, which groups thousands and keeps up
        // to three fraction digits; in an English locale, "1234.5" becomes "1,234.5". A value that
        // does not parse is shown as it is.
        if (!TextUtils.isEmpty(balance)) {
            try {
                DecimalFormat decimalFormat = new DecimalFormat();
                String p = decimalFormat.format(Double.parseDouble(balance));
                balanceText.setText("￥" + p);
            } catch (Exception e) {
                balanceText.setText("￥" + balance);
            }
        } else {
            balanceText.setText("￥" + balance);
        }
        // The withdraw button's click listener is attached only when the button is shown.
        if (TextUtils.isEmpty(balance) || "0".equals(withdrawMoney)) {
            withdrawButton.setVisibility(View.GONE);
        } else {
            withdrawButton.setVisibility(View.VISIBLE);
            withdrawButton.setOnClickListener(this);
        }
        backButton.setOnClickListener(this);
        requestRecords();
    }

    /**
     * Only NETWORK_FAILED is handled here; other errors leave the loading state showing.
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
            case EPURES_REDORDS_JSON:
                if (object instanceof EpuresHtml) {
                    balanceHtml = (EpuresHtml) object;
                    // An empty or missing html field goes to the empty state instead of loading a
                    // blank page.
                    if (balanceHtml != null && !TextUtils.isEmpty(balanceHtml.getHtml())) {
                        String html = balanceHtml.getHtml();
                        if (html != null && !"".equals(html)) {
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
                            webView.setFocusable(true);
                            webView.setClickable(true);
                            webSettings.setJavaScriptEnabled(true);
                            webView.setWebViewClient(new MyWithDrawWebViewClient(this));
                            // The base URL lets relative paths in the returned HTML resolve
                            // against the API host. JavaScript is enabled before the load so the
                            // page's scripts can run.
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
