/*
 * Shows a payment page in a WebView and watches each URL it starts or follows for signs that
 * payment has finished. onCreate copies the order and payment extras into fields, and the nested
 * PayWebViewClient reads them back through its activity reference. When a URL carries a result
 * marker, or a link to the shop site is followed, the client saves the chosen payment way in the
 * session as the most recent one. Then, only the first time, guarded by resultHandled, it pops the
 * checkout screens, opens a result screen with the trade number and finishes this activity.
 */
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
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import com.welrolio.movies.activity.movie.BuyResultActivity;
import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.utils.ActivitiesManager;

public class PayWapActivity extends BaseActivity implements View.OnClickListener {
	String title;
	private String url;
	/**
	 * The initial -1 stays only when there is no intent; otherwise onCreate sets it, and an absent
	 * pay_id extra gives 6.
	 */
	int payId = -1; // 支付对应的pay_id
    /**
     * Chooses the result screen: 1 opens BuyResultActivity and any other value opens
     * PayResultActivity. It is 0 when the extra is absent.
     */
    int movieType;
    private ImageView backButton;
    private TextView titleView;
    ProgressBar progressBar;
    String tradeNo; // 交易号
    /**
     * With an intent present, onCreate replaces this empty default with the card_id extra, which
     * may be null; it is stored in the saved Payway only when pay_id is 8.
     */
    String cardId = ""; // 松行卡的卡号
    /**
     * Set by the first result URL handled, so later callbacks for the same or another result URL
     * neither start a second result screen nor finish again.
     */
    boolean resultHandled = false;
    private WebView webView;
    /**
     * fr and bid are passed through unchanged to whichever result screen opens.
     */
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
            // Hides the soft keyboard before taking the normal back path.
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
            // Extras are read before the WebView is set up, because loadUrl below uses url and the
            // client reads these fields when a result URL arrives.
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
        // requestFocusFromTouch lets the page's form fields get focus from touch.
        webView.requestFocusFromTouch();
        webView.setWebChromeClient(new PayWapChromeClient(PayWapActivity.this));
        // Both clients get this activity so they can read its fields and start or finish screens
        // from it.
        webView.setWebViewClient(new PayWapActivity.PayWebViewClient(PayWapActivity.this));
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
            // Home (up) hides the keyboard and finishes directly; super is still called and its
            // result returned.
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

	/**
	 * Static nested class with an explicit activity reference; all result handling reads that
	 * activity's fields, so onCreate must set them before the first page event.
	 */
	public static class PayWebViewClient extends WebViewClient {
	    private PayWapActivity activity;
    
		public PayWebViewClient(PayWapActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Every page start is checked with isGotoDialog true, so only the two result markers
			// act here and the shop-site branch is skipped.
			if (null != url) {
				handleUrl(url, true);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false leaves the WebView to load the link itself; any result handling
			// happens as a side effect, and a null url is simply let through.
			return null != url ? handleUrl(url, false) : false;
		}

		/**
		 * 根据支付结果地址记录最近使用的支付方式并跳转到结果页，始终返回false
		 */
		private boolean handleUrl(String url, boolean isGotoDialog) {
			// Plain substring test anywhere in the URL; for example, a query of
			// result=success&order=1 matches.
			if (url.contains("result=success")) {
				Payway payway = null;
				// Every case builds a Payway marked recently used, with payId as text and the page
				// title as its name; only pay_id 8 also stores the card number. For payId 8, title
				// T and card C, the saved object has id "8", name T and card C.
				switch (activity.payId) {
				case 5:
					payway = new Payway();
					payway.setRecently(true);
					payway.setPayId(String.valueOf(activity.payId));
					payway.setPayName(activity.title);
					break;
				case 6:
					payway = new Payway();
					payway.setRecently(true);
					payway.setPayId(String.valueOf(activity.payId));
					payway.setPayName(activity.title);
					break;
				case 8:
					payway = new Payway();
					payway.setRecently(true);
					payway.setPayId(String.valueOf(activity.payId));
					payway.setPayName(activity.title);
					payway.setCardId(activity.cardId);
					break;
				default:
					payway = new Payway();
					payway.setRecently(true);
					payway.setPayId(String.valueOf(activity.payId));
					payway.setPayName(activity.title);
					break;
				}
				// Saved on every matching URL, even after the result was already handled, so the
				// last match overwrites earlier ones.
				activity.mSession.putObject("recently_pay_way", payway);
			
				// Check-and-set means the navigation below happens at most once, even when
				// onPageStarted and shouldOverrideUrlLoading both see the result URL.
				if (!activity.resultHandled) {
					activity.resultHandled = true;
					// Pops the order submission, bank choice and goods detail screens by class
					// through ActivitiesManager before the result screen opens.
					ActivitiesManager.getInstance().popSpecialActivity(
							SubmitOrderActivity.class);
					ActivitiesManager.getInstance().popSpecialActivity(
							ChooseBankActivity.class);
					ActivitiesManager.getInstance().popSpecialActivity(
							GoodsDetailActivity.class);
				
					Intent intent = new Intent();
					// Both result screens get the same trade_no extra; only the target class
					// depends on movieType.
					if (activity.movieType != 1) {
					    intent.setClass(activity, PayResultActivity.class);
					    intent.putExtra("trade_no", activity.tradeNo);
					} else {
					    intent.setClass(activity, BuyResultActivity.class);
					    intent.putExtra("trade_no", activity.tradeNo);
					}
				
	                intent.putExtra("fr", activity.fr);
	                intent.putExtra("bid", activity.bid);
					activity.startActivity(intent);
					// Finishing takes the payment page off the back stack, so leaving the result
					// screen does not return to it.
					activity.finish();
				}
			} else if (url.contains("pay_result=0")) {
	            Payway payway = null;
	            switch (activity.payId) {
	            case 5:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                break;
	            case 6:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                break;
	            case 8:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                payway.setCardId(activity.cardId);
	                break;
	            default:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                break;
	            }
	            activity.mSession.putObject("recently_pay_way", payway);
            
	            if (!activity.resultHandled) {
	                activity.resultHandled = true;
	                ActivitiesManager.getInstance().popSpecialActivity(
	                        SubmitOrderActivity.class);
	                ActivitiesManager.getInstance().popSpecialActivity(
	                        ChooseBankActivity.class);
	                ActivitiesManager.getInstance().popSpecialActivity(
	                        GoodsDetailActivity.class);
                
	                Intent intent = new Intent();
	                if (activity.movieType != 1) {
	                    intent.setClass(activity, PayResultActivity.class);
	                    intent.putExtra("trade_no", activity.tradeNo);
	                } else {
	                    intent.setClass(activity, BuyResultActivity.class);
	                    intent.putExtra("trade_no", activity.tradeNo);
	                }
                
                
	                intent.putExtra("fr", activity.fr);
	                intent.putExtra("bid", activity.bid);
	                activity.startActivity(intent);
	                activity.finish();
	            }
	        } else if (!isGotoDialog && (url.startsWith("http://www.shop.example") || url.startsWith("https://www.shop.example"))) {
	            Payway payway = null;
	            switch (activity.payId) {
	            case 5:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                break;
	            case 6:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                break;
	            case 8:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                payway.setCardId(activity.cardId);
	                break;
	            default:
	                payway = new Payway();
	                payway.setRecently(true);
	                payway.setPayId(String.valueOf(activity.payId));
	                payway.setPayName(activity.title);
	                break;
	            }
	            activity.mSession.putObject("recently_pay_way", payway);
            
	            if (!activity.resultHandled) {
	                activity.resultHandled = true;
	                ActivitiesManager.getInstance().popSpecialActivity(
	                        SubmitOrderActivity.class);
	                ActivitiesManager.getInstance().popSpecialActivity(
	                        ChooseBankActivity.class);
	                ActivitiesManager.getInstance().popSpecialActivity(
	                        GoodsDetailActivity.class);
                
	                Intent intent = new Intent();
	                if (activity.movieType != 1) {
	                    intent.setClass(activity, PayResultActivity.class);
	                    intent.putExtra("trade_no", activity.tradeNo);
	                } else {
	                    intent.setClass(activity, BuyResultActivity.class);
	                    intent.putExtra("trade_no", activity.tradeNo);
	                }
	                intent.putExtra("fr", activity.fr);
	                intent.putExtra("bid", activity.bid);
	                activity.startActivity(intent);
	                activity.finish();
	            }
	        }

			return false;
		}
	
		@Override
	    public void onReceivedSslError(WebView view, SslErrorHandler handler,
	            SslError error) {
	        // Any SSL error cancels that load rather than proceeding.
	        handler.cancel();
	    }
	}
}
