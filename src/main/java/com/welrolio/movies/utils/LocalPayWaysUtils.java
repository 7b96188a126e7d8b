/*
 * Builds a fixed list of the two payment ways with ids 6 and 8, in that order, each made by the
 * payway helper.
 */
package com.welrolio.movies.utils;

import android.content.Context;

import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.entity.Payways;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地默认支付方式, used while no list from the server is stored.
 */
public class LocalPayWaysUtils {

	/**
	 * A new list and Payways object are built on each call.
	 */
	public static Payways getLocalPayways(Context context) {
		List<Payway> list = new ArrayList<Payway>();
		list.add(payway("6", "支付宝网页支付"));
		list.add(payway("8", "银行卡支付"));
		Payways payways = new Payways();
		payways.setPayways(list);
		return payways;
	}

	private static Payway payway(String payId, String payName) {
		Payway payway = new Payway();
		payway.setPayId(payId);
		payway.setPayName(payName);
		return payway;
	}
}
