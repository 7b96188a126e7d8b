package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.welrolio.movies.R;

public class PayWapActivity extends BaseActivity implements View.OnClickListener {
	String title;
	private String url;
	int payId = -1; // 支付对应的pay_id
    int movieType;
    private ImageView backButton;
    private TextView titleView;
    ProgressBar progressBar;
    String tradeNo; // 交易号
    String cardId = ""; // 松行卡的卡号
    boolean resultHandled = false;
    private WebView webView;
    String fr;
    String bid;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.activity_pay_wap_back:
            AppUtils.hideSoftInput(this);
            onBackPressed();
            break;
        default:
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wap);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            payId = intent.getIntExtra("pay_id", 6);
            tradeNo = intent.getStringExtra("trade_no");
            cardId = intent.getStringExtra("card_id");
            movieType = intent.getIntExtra("movieType", 0);
            fr = intent.getStringExtra("fr");
            bid = intent.getStringExtra("bid");
        }
        progressBar = (ProgressBar) findViewById(R.id.activity_pay_wap_progress);
        webView = (WebView) findViewById(R.id.activity_pay_wap_webview);
        titleView = (TextView) findViewById(R.id.control_top_title);
        backButton = (ImageView) findViewById(R.id.activity_pay_wap_back);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocusFromTouch();
        webView.setWebChromeClient(new PayWapChromeClient(PayWapActivity.this));
        webView.setWebViewClient(new PayWapActivity$PayWebViewClient(PayWapActivity.this));
        webView.loadUrl(url);
        titleView.setOnClickListener(PayWapActivity.this);
        backButton.setOnClickListener(this);
        titleView.setText("" + title);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            AppUtils.hideSoftInput(this);
            finish();
            break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
