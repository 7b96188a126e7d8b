package com.welrolio.movies.entity;

import java.io.Serializable;

/**
 * Holds a payment redirect: a url, the RedirectTradeInfo with its trade number, and an int payId,
 * the only field a caller can overwrite; payId reads 0 until it is set.
 */
public class PayWap implements Serializable {

	private static final long serialVersionUID = 1L;

	private int payId;
	private RedirectTradeInfo redirectTradeInfo;
	private String url;

	public int getPayId() {
		return payId;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}

	public RedirectTradeInfo getRedirectTradeInfo() {
		return redirectTradeInfo;
	}

	public String getUrl() {
		return url;
	}
}
