/*
 * Opens the screen an advert asks for. The advert id is kept in a field so the shake screen can
 * still be opened after a login round trip. The host activity must forward its onActivityResult
 * calls here for that second step to run.
 */
package com.welrolio.movies.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.welrolio.movies.activity.BannerWebviewActivity;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.ShakeActivity;
import com.welrolio.movies.activity.WelroLioSpecialListActivity;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.movie.HomeFilm;

/**
 * 广告跳转（首页海报中的广告、影院列表的广告图）：按广告类型打开商品详情（1）、特价列表（2、3）、
 * 活动网页（4）或摇一摇（7，未登录时先登录，请求码 30002，登录后由 onActivityResult 打开）
 */
public class AdvertTool {

	private final Activity activity;
	private final Session session;
	private String advertId;

	public AdvertTool(Activity activity, Session session) {
		this.activity = activity;
		this.session = session;
	}

	public void activity(HomeFilm film) {
		activity(film.getAdvert_type(), film.getAdvert_id(), film.getContent(), film.getTitle());
	}

	public void activity(String advertType, String advertId, String content, String title) {
		// A missing type or id ends quietly. A type that is not a number throws
		// NumberFormatException from parseInt, and an unlisted number opens nothing.
		if (TextUtils.isEmpty(advertType) || TextUtils.isEmpty(advertId)) {
			return;
		}
		// Stored before the switch so openShake, which may run later from onActivityResult, uses
		// this advert's id.
		this.advertId = advertId;
		Intent intent;
		switch (Integer.parseInt(advertType)) {
		case 1:
			intent = new Intent(activity, GoodsDetailActivity.class);
			intent.putExtra("goods_id", content);
			intent.putExtra("product", title);
			intent.putExtra("fr", "banner");
			intent.putExtra("bid", advertId);
			activity.startActivity(intent);
			break;
		case 2:
		case 3:
			intent = new Intent(activity, WelroLioSpecialListActivity.class);
			intent.putExtra("advert_id", advertId);
			activity.startActivity(intent);
			break;
		case 4:
			intent = new Intent(activity, BannerWebviewActivity.class);
			intent.putExtra("banner_url", content);
			intent.putExtra("title", title);
			activity.startActivity(intent);
			break;
		case 7:
			// 摇一摇的广告号在 content 里
			this.advertId = content;
			if (!TextUtils.isEmpty(session.getUserId())) {
				openShake();
			} else {
				activity.startActivityForResult(new Intent(activity, LoginActivity.class), 30002);
			}
			break;
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Opens shake only if a user id exists once the login screen returns; resultCode and data
		// are not read.
		if (requestCode == 30002 && !TextUtils.isEmpty(session.getUserId())) {
			openShake();
		}
	}

	private void openShake() {
		Intent intent = new Intent(activity, ShakeActivity.class);
		intent.putExtra("advert_id", advertId);
		activity.startActivity(intent);
	}
}
