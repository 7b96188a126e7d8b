/*
 * Carries only the trade number that PayWap, UMPPayEntity and UnionPayEntity point to.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class RedirectTradeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tradeNo;

	public String getTradeNo() {
		return tradeNo;
	}
}
