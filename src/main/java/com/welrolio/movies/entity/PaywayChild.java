/*
 * Names one card listed under a Payway as a cardId and cardName pair; both are plain mutable
 * strings set without checks, so either may be null.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class PaywayChild implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardId;
	private String cardName;

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
}
