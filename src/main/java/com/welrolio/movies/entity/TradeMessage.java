package com.welrolio.movies.entity;

import java.io.Serializable;

/**
 * Pairs a trade_no with its tradeTuangouStatus string; neither value is checked or parsed here.
 */
public class TradeMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tradeTuangouStatus;
	private String trade_no;

	public String getTradeTuangouStatus() {
		return tradeTuangouStatus;
	}

	public String getTrade_no() {
		return trade_no;
	}
}
