/*
 * Turns a payment-order JSON object into a typed entity chosen by the numeric pay id, using Gson
 * on the object's text form. Every branch first calls isBalance, which claims any object carrying
 * a trade_message key as a BalancePayEntity. Only when that key is absent does the pay id pick the
 * type: UnionPayEntity for 4, AlipayMiniEntity for 11, UMPPayEntity or PayWap for 8, and PayWap
 * for 2, 5, 6 and any unlisted id. The result goes into the shared mResult field, which is then
 * returned.
 */
package com.welrolio.movies.utils;

import android.text.TextUtils;

import com.melnodex.utils.LogUtils;
import com.google.gson.Gson;
import com.welrolio.movies.entity.AlipayMiniEntity;
import com.welrolio.movies.entity.BalancePayEntity;
import com.welrolio.movies.entity.PayWap;
import com.welrolio.movies.entity.UMPPayEntity;
import com.welrolio.movies.entity.UnionPayEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayParser {
	private static final String TAG = "PayParser";

	/**
	 * Holds the last parsed entity across calls and is never cleared, so a call that stores
	 * nothing returns the previous call's result, or null on a fresh instance.
	 */
	Object mResult = null;

	/**
	 * Returns true and stores a BalancePayEntity in mResult when trade_message is present;
	 * otherwise it leaves mResult untouched and returns false.
	 */
	private boolean isBalance(Gson gson, JSONObject jobj) {
		boolean isBalancePay = false;
		// 判断是否为余额支付
		if (jobj.has("trade_message")) {
			isBalancePay = true;
			LogUtils.logDebug("ALIPAY_PLUGIN_PAY_ID--> balance pay");
			BalancePayEntity entity = new BalancePayEntity();
			entity = gson.fromJson(jobj.toString(), BalancePayEntity.class);
			mResult = entity;
		}
		return isBalancePay;
	}

	public Object parseJson(Gson gson, JSONObject jobj, int payId)
			throws JSONException {
		switch (payId) {
		// Id 0 accepts only the balance shape; without trade_message nothing new is stored.
		case 0:
			isBalance(gson, jobj);
			break;
		case 2:
		case 5:
		case 6:
			if (!isBalance(gson, jobj)) {
				PayWap entity = new PayWap();
				entity = gson.fromJson(jobj.toString(), PayWap.class);
				entity.setPayId(payId);
				mResult = entity;
			}
			break;
		case 8:
			if (!isBalance(gson, jobj)) {
				boolean isMiniPay = false;
				// Only a pay_goto value of exactly "4" selects UMPPayEntity; a missing key or any
				// other value falls through to PayWap.
				if (jobj.has("pay_goto")) {
					String value = jobj.getString("pay_goto");
					if (!TextUtils.isEmpty(value) && "4".equals(value)) {
						isMiniPay = true;
						UMPPayEntity entity = new UMPPayEntity();
						entity = gson.fromJson(jobj.toString(),
								UMPPayEntity.class);
						entity.setPayId(payId);
						mResult = entity;
					}
				}
				if (!isMiniPay) {
					PayWap entity = new PayWap();
					entity = gson.fromJson(jobj.toString(), PayWap.class);
					entity.setPayId(payId);
					mResult = entity;
				}
			}
			break;
		case 4:
			if (!isBalance(gson, jobj)) {
				UnionPayEntity entity = new UnionPayEntity();
				entity = gson.fromJson(jobj.toString(), UnionPayEntity.class);
				entity.setPayId(payId);
				mResult = entity;
			}
			break;
		case 11:
			if (isBalance(gson, jobj)) {
				break;
			}
			System.out.println("极简支付...");
			AlipayMiniEntity minyEntity = new AlipayMiniEntity();
			minyEntity = gson.fromJson(jobj.toString(), AlipayMiniEntity.class);
			minyEntity.setPayId(payId);
			mResult = minyEntity;
			break;
		default:
			if (!isBalance(gson, jobj)) {
				PayWap entity = new PayWap();
				entity = gson.fromJson(jobj.toString(), PayWap.class);
				entity.setPayId(payId);
				mResult = entity;
			}
			break;
		}

		return mResult;
	}

}
