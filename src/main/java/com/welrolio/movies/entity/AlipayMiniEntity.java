/*
 * Groups a PayInfo and a RedirectTradeInfo, both read-only here, with a payId that can be written
 * but has no getter to read it back.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class AlipayMiniEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private PayInfo payInfo;
	private RedirectTradeInfo redirectTradeInfo;
	private int payId;

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public RedirectTradeInfo getRedirectTradeInfo() {
		return redirectTradeInfo;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}
}
