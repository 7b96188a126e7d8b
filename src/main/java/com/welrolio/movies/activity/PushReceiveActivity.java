/*
 * Landing screen for a push message: it shows the pushed URL in a WebView and remembers which
 * screen the push points to. onCreate maps the push_type extra to a PushType and keeps only the id
 * that type needs. When the user presses back, openPushTarget uses those fields to open the
 * matching screen. Pushes with push_flag set also run application startup work first.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.GroupBuyApplication;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.receiver.MiPushMessageReceiver;
import com.welrolio.movies.receiver.MiPushMessageReceiver.PushType;

/**
 * 推送消息落地页
 * 
 */
public class PushReceiveActivity extends BaseActivity {
    private WebView webView;
    ProgressBar progressBar;
    private TextView titleView;
    private String url = "";
    /**
     * The default ACTIVITY_PUSH is kept when there is no intent, and openPushTarget opens nothing
     * for it.
     */
    private MiPushMessageReceiver.PushType pushType = MiPushMessageReceiver.PushType.ACTIVITY_PUSH;

    private String advertId; // 专题推送的专题id
    private String tradeNo;
    private String couponCode;
    /**
     * Starts empty so the emptiness check in openPushTarget skips a push that never set it.
     */
    private String goodsId = ""; // 单品推送的商品id
    private String filmId;
    private String cinemaId;

    @Override
    public void onBackPressed() {
        // The normal back handling runs first, then the push target opens, so leaving the landing
        // page leads to the pushed content.
        super.onBackPressed();
        openPushTarget();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_pushreceive);
        // onAppStartup runs only when the intent and its extras are both present and push_flag is
        // true.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getBooleanExtra("push_flag", false)) {
            getIntent().getExtras();
            getApplication();
            GroupBuyApplication.onAppStartup();
        }
        progressBar = (ProgressBar) findViewById(R.id.webview_progress);
        webView = (WebView) findViewById(R.id.id_common_webview);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        titleView = (TextView) findViewById(R.id.control_top_title);
        titleView.setOnClickListener(new PushReceiveCloseListener(this));
        webView.setWebViewClient(new PushReceiveWebViewClient(this));

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            // A missing push_type falls back to the ACTIVITY_PUSH code; getPushType then looks the
            // code up among all PushType values.
            int code = intent.getIntExtra("push_type", MiPushMessageReceiver.PushType.ACTIVITY_PUSH.getCode());
            pushType = MiPushMessageReceiver.getPushType(MiPushMessageReceiver.PushType.values(), code);
            // Each type keeps only the id its target screen needs; CASH_COUPON_EXPIRE_ALERT keeps
            // none, because the coupon list opens without extras.
            switch (pushType) {
            case SINGLE_GOODS_PUSH: // 单品推送
                goodsId = intent.getStringExtra("goods_id");
                break;
            case SPECIAL_PUSH: // 专题推送
                advertId = intent.getExtras().getString("advert_id");
                break;
            case UNPAYMENT_EXPIRE_ALERT: // 未支付订单过期提醒
                tradeNo = intent.getExtras().getString("trade_no");
                break;
            case WELROLIO_COUPON_EXPIRE_ALERT: // 券号过期提醒
                couponCode = intent.getExtras().getString("extra_code_no");
                break;
            case CASH_COUPON_EXPIRE_ALERT: // 代金券过期提醒
                break;
            case FILM_DETAIL: // 影片详情 
                filmId =intent.getExtras().getString("filmId");
                LogUtils.logDebug("filmId -->" + filmId) ;
                break;
            case CINEMA_DETAIL: // 影院详情
                cinemaId =intent.getExtras().getString("cinemaId");
                break;
            default:
                break;
            }
        }
        // Loaded after the extras are read, so url holds the intent's value whenever an intent is
        // present.
        webView.loadUrl(url);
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
     * Each case starts one screen with the saved id as its extra; types without a case, such as
     * ACTIVITY_PUSH, open nothing.
     */
    final void openPushTarget() {
        switch (pushType) {
        case UNPAYMENT_EXPIRE_ALERT: // 未支付订单过期提醒
            Intent wallet = new Intent(this, UnpaiedOrderDetailActivity.class);
            wallet.putExtra("trade_no", tradeNo);
            startActivity(wallet);
            break;
        case WELROLIO_COUPON_EXPIRE_ALERT: // 券号过期提醒
            Intent coupon = new Intent(this, TicketNumPwdListActivity.class);
            coupon.putExtra("extra_code_no", couponCode);
            startActivity(coupon);
            break;
        case CASH_COUPON_EXPIRE_ALERT: // 代金券过期提醒
            Intent coupon2 = new Intent();
            coupon2.setClass(this, CouponListActivity.class);
            startActivity(coupon2);
            break;
            case FILM_DETAIL: // 影片详情 
                LogUtils.logDebug("filmId-->" + filmId) ;
                Intent movie = new Intent(this, MovieDetailActivity2.class);
                movie.putExtra("filmId", filmId);
                startActivity(movie);
                break;
            case CINEMA_DETAIL: // 影院详情
                Intent cinema = new Intent(this, CinemaDetailActivity2.class);
                cinema.putExtra("cinemaId", cinemaId);
                startActivity(cinema);
                break;
        case SINGLE_GOODS_PUSH: // 单品推送
            // An empty or missing goods id opens nothing; otherwise it is trimmed and sent with
            // push=true.
            if (!TextUtils.isEmpty(goodsId)) {
                Intent intent = new Intent();
                intent.putExtra("goods_id", goodsId.trim());
                intent.putExtra("push", true);
                intent.setClass(this, GoodsDetailActivity.class);
                startActivity(intent);
            }
            break;
        case SPECIAL_PUSH: // 专题推送
            Intent special = new Intent(this, WelroLioSpecialListActivity.class);
            special.putExtra("advert_id", advertId);
            startActivity(special);
            break;
        default:
            break;
        }
    }
}
