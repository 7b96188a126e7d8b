/*
 * Pairs a balance, kept as a string, with the user's list of DeliveryAddress entries, which stays
 * null when never filled.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String balance;
	private List<DeliveryAddress> deliveryAddress;

	public String getBalance() {
		return balance;
	}

	public List<DeliveryAddress> getDeliveryAddress() {
		return deliveryAddress;
	}
}
