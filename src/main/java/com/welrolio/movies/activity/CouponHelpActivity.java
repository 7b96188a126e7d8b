/*
 * Shows coupon help in a WebView loaded from a fixed help page address, with a ProgressBarView
 * showing loading text and a retry layout. onCreate loads the page and attaches a
 * CouponHelpWebViewClient that is given this activity. Tapping the retry layout hides it and
 * reloads the same page. onResume and onPause bracket the screen as a page view for RecordUtils.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;

public class CouponHelpActivity extends BaseActivity implements OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private WebView helpWebView;
    ProgressBarView progressBar;
    RelativeLayout retryLayout;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_help_progress_retry_layout:
                retryLayout.setVisibility(View.GONE);
                // The old content is cleared before reloading, so a failed page is not left
                // showing under the new load. The address is the same one used in onCreate, and
                // both copies must be changed together.
                helpWebView.clearView();
                String url = "http://api.movies.example/help/movie_coupon.html";
                helpWebView.loadUrl(url);
                helpWebView.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_help);
        this.titleView = (TextView) this.findViewById(R.id.btn_title);
        this.backButton = (ImageView) this.findViewById(R.id.btn_back);
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setImageResource(R.drawable.back_selector);
        this.backButton.setOnClickListener(this);
        helpWebView = (WebView) findViewById(R.id.activity_coupon_help_webview);
        progressBar = (ProgressBarView) findViewById(R.id.coupon_help_progress);
        retryLayout = (RelativeLayout) findViewById(R.id.coupon_help_progress_retry_layout);

        titleView.setText("抵用券帮助");
        titleView.setTextColor(getResources().getColor(R.color.cinema_titile));
        // No click listener is registered on the progress bar, so retries go only through the
        // retry layout's listener below.
        progressBar.setClickListener(null);
        progressBar.showLoading(getString(R.string.loading_text));
        retryLayout.setOnClickListener(this);
        String url = "http://api.movies.example/help/movie_coupon.html";
        helpWebView.loadUrl(url);
        helpWebView.setVisibility(View.VISIBLE);
        // The client is attached after loadUrl has already been called and receives this activity
        // as its only argument.
        helpWebView.setWebViewClient(new CouponHelpWebViewClient(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the one given to onPageStart in onResume, so the start and end
        // calls are paired by the same name.
        RecordUtils.onPageEnd("CouponHelpActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onPageStart("CouponHelpActivity");
    }

}
