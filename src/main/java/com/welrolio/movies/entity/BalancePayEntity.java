/*
 * Pairs a RedirectTradeInfo with a TradeMessage; the getter getTradeMessage reads the field named
 * trade_message.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class BalancePayEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private RedirectTradeInfo redirectTradeInfo;
	private TradeMessage trade_message;

	public RedirectTradeInfo getRedirectTradeInfo() {
		return redirectTradeInfo;
	}

	public TradeMessage getTradeMessage() {
		return trade_message;
	}
}
