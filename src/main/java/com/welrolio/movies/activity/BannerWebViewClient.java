/*
 * Handles navigation inside the banner web page and drives its progress and loading views. Links
 * in the app's custom scheme are never loaded by the WebView. Instead, shouldOverrideUrlLoading
 * matches them by page-name substrings and then opens a native screen, shares, closes the activity
 * or asks for login. Other links get the default handling. All state lives in the
 * BannerWebviewActivity passed in, whose fields this class reads and toggles directly.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.CinemaListByFilmActivity;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.activity.movie.VideoViewActivity;

final class BannerWebViewClient extends WebViewClient {
	private BannerWebviewActivity activity;
	/**
	 * Intent from the activity that is started for a result when a coupon, code or login link
	 * arrives with no user id in session. A local with the same name shadows it in
	 * shouldOverrideUrlLoading, so those calls use this.intent.
	 */
	private Intent intent;

	BannerWebViewClient(BannerWebviewActivity webActivity, Intent intent) {
		activity = webActivity;
		this.intent = intent;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Starts true, so an empty URL and every custom-scheme URL, matched or not, count as
		// handled and are not loaded by the WebView.
		boolean result = true;
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent();
			// Branches are tested in order with contains() on the whole URL, query included, and
			// the first match wins. For example, a URL containing both home.php and list.php opens
			// the main screen.
			if (url.startsWith("lashoumovie")) {
				if (url.equalsIgnoreCase("lashoumovie://m.example/")) {
					activity.finish();
				} else if (url.contains("home.php")) {// 首页
					String pic = uri.getQueryParameter("imgstatus");
					Boolean hasPic = true;
					// Only an imgstatus of "0" turns pictures off. A missing value, or any other
					// value such as "1", leaves hasPic true.
					if (pic != null && "0".equals(pic)) {
						hasPic = false;
					}
					MainActivity.launch(activity.context, hasPic);
				} else if (url.contains("list.php")) {// 影院列表
					String url_data = uri.getQueryParameter("filmId");
					// An absent or empty filmId shows the recommended cinema list. A value such as
					// 123 opens the per-film cinema list with that id in a Bundle.
					if (TextUtils.isEmpty(url_data)) {
						intent.setClass(activity.context, RecommendCinemaListActivity.class);
					} else {
						intent.setClass(activity.context, CinemaListByFilmActivity.class);
						Bundle ctBundle = new Bundle();
						ctBundle.putString("filmId", url_data);
						intent.putExtras(ctBundle);
					}
					activity.startActivity(intent);
				} else if (url.contains("detail.php")) {// 商品详情
					String url_data = uri.getQueryParameter("goodsid");
					intent.setClass(activity.context, GoodsDetailActivity.class);
					intent.putExtra("goods_id", url_data);
					activity.startActivity(intent);
				} else if (url.contains("advert.php")) {// 特价列表
					String url_data = uri.getQueryParameter("aid");
					Intent specialIntent = new Intent(activity.context, WelroLioSpecialListActivity.class);
					specialIntent.putExtra("advert_id", url_data);
					activity.startActivity(specialIntent);
				} else if (url.contains("share.php")) {// 分享
					String share_title = uri.getQueryParameter("title");
					String share_url = uri.getQueryParameter("url");
					String share_body = uri.getQueryParameter("body");
					String share_img = uri.getQueryParameter("img_url");
					activity.share(share_title, share_url, share_img);
				} else if (url.contains("cinemadetails.php")) {// 影院详情
					String url_data = uri.getQueryParameter("cinemaId");
					intent.setClass(activity.context, CinemaDetailActivity2.class);
					intent.putExtra("cinemaId", url_data);
					activity.startActivity(intent);
				} else if (url.contains("filmdetails.php")) {// 电影详情
					String url_data = uri.getQueryParameter("filmId");
					intent.setClass(activity.context, MovieDetailActivity2.class);
					intent.putExtra("filmId", url_data);
					activity.startActivity(intent);
				} else if (url.contains("trailer.php")) {// 电影预告片
					String url_data = uri.getQueryParameter("trailer_url");
					intent.setClass(activity.context, VideoViewActivity.class);
					intent.putExtra("video_uri", url_data);
					activity.startActivity(intent);
				} else if (url.contains("coupon.php")) {// 优惠券
					// A null or empty uid means no logged-in user, so the login intent starts with
					// request code 2 instead. The code.php branch uses 1 and login.php uses 3,
					// which lets the result callback tell the three cases apart.
					if (!TextUtils.isEmpty(activity.mSession.getUid())) {
						intent.setClass(activity.context, CouponListActivity.class);
						activity.startActivity(intent);
					} else {
						this.activity.startActivityForResult(
								this.intent, 2);
					}
				} else if (url.contains("code.php")) {// 票券列表
					if (!TextUtils.isEmpty(activity.mSession.getUid())) {
						intent.setClass(activity.context, TicketListActivity.class);
						activity.startActivity(intent);
					} else {
						this.activity.startActivityForResult(
								this.intent, 1);
					}
				} else if (url.contains("login.php")) {
					// If a user is already logged in, a login link does nothing but still returns
					// true.
					if(TextUtils.isEmpty(activity.mSession.getUid())) {
						this.activity.startActivityForResult(this.intent, 3);
					}
				}
			} else {
				// Links outside the custom scheme fall back to WebViewClient, whose default lets
				// the WebView load them itself.
				result = super.shouldOverrideUrlLoading(view, url);
			}
		}
		return result;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (activity.progressBar.getVisibility() == View.VISIBLE) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (activity.progressBar.getVisibility() == View.GONE) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
		if (activity.loadingView.getVisibility() == View.VISIBLE) {
			activity.loadingView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Only a connection failure swaps in the loading view; other error codes leave both views
		// as they were.
		if (errorCode == WebViewClient.ERROR_CONNECT) {
			if (activity.progressBar.getVisibility() == View.VISIBLE) {
				activity.progressBar.setVisibility(View.GONE);
			}
			activity.loadingView.setVisibility(View.VISIBLE);
		}
	}
}
