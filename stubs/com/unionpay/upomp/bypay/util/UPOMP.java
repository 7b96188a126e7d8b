// Stand-in for UnionPay's UPOMP plugin (payment can't be had): no result comes, so the order stays unpaid, unless a test sets one.
package com.unionpay.upomp.bypay.util;

public class UPOMP {
	private static String payResult;

	/** The plugin's result XML, as a test's own call gives it. */
	public static void setPayResult(String resultXml) {
		payResult = resultXml;
	}

	/** The last payment's result XML, null when none came. */
	public static String getPayResult() {
		return payResult;
	}

	/** Forgets the last result before a new payment. */
	public static void init() {
		payResult = null;
	}
}
