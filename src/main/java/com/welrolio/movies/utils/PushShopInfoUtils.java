/*
 * Shows a notification about a shop and opens the shop detail screen for a shop id. Both paths
 * pass the id and a from-push marker under the same extra keys, in the notification bundle and in
 * the direct intent.
 */
package com.welrolio.movies.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melnodex.widget.notification.NormalNotification;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.ShopDetailActivity;

/**
 * 商户信息推送
 */
public class PushShopInfoUtils {

	/**
	 * @param context
	 * @param fdId 商户ID
	 * @param shopName 商户名称
	 */
	public static void notifaction(Context context, String fdId, String shopName) {
		Bundle bundle = new Bundle();
		bundle.putString("extra_fd_id", fdId);
		bundle.putBoolean("extra_is_from_push", true);

		String ticker = context.getResources().getString(R.string.find_preferential_shop, shopName);
		String titile = "团购温馨提示";
		String content = ticker;

		// The notification id is the current time in milliseconds truncated to int, and the ticker
		// text doubles as the body.
		NormalNotification.create(context, ticker, R.drawable.ic_launcher, titile, 
				content, (int) System.currentTimeMillis(), ShopDetailActivity.class, bundle).show();
	}

	/**
	 * 处理Notification点击事件
	 * @param context
	 * @param fdId 商户ID
	 * @return true处理启动跳转页面，false不处理
	 */
	public static boolean handleNotifaction(Context context, String fdId) {
		// Null, empty or whitespace-only ids are rejected before any activity is started.
		if(TextUtils.isEmpty(fdId) || TextUtils.isEmpty(fdId.trim()))
			return false;

		startBranchDetailActivity(context, fdId);
		return true;
	}

	/**
	 * 进入门店详情页
	 * @param context
	 * @param fdId 商户ID
	 */
	public static void startBranchDetailActivity(Context context, String fdId) {
		ActivitiesManager.getInstance().popSpecialActivity(ShopDetailActivity.class);

		Intent intent = new Intent(context, ShopDetailActivity.class);
		// Required because the given context may not be an Activity, and starting an activity from
		// a non-Activity context needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_is_from_push", true);
		intent.putExtra("extra_fd_id", fdId);
		context.startActivity(intent);
	}

}
