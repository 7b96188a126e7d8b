package com.welrolio.movies.entity;

import java.io.Serializable;

/**
 * Describes a payment by bank name, payType, trade number and a RedirectTradeInfo. payId can only
 * be written here; it stays 0 until setPayId is called and is carried along whenever the object is
 * serialized.
 */
public class UMPPayEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bankName;
	private String payType;
	private RedirectTradeInfo redirectTradeInfo;
	private String tradeNo;
	private int payId;

	public String getBankName() {
		return bankName;
	}

	public String getPayType() {
		return payType;
	}

	public RedirectTradeInfo getRedirectTradeInfo() {
		return redirectTradeInfo;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setPayId(int payId) {
		this.payId = payId;
	}
}
