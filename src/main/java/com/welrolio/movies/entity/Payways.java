/*
 * Groups the payment options that come back together: one balance entry, one coupon entry and the
 * list of other Payway methods. Any of the three is null until it is set.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class Payways implements Serializable {

	private static final long serialVersionUID = 1L;

	private Payway balance;
	private Payway coupon;
	private List<Payway> payways;

	public Payway getBalance() {
		return balance;
	}

	public void setBalance(Payway balance) {
		this.balance = balance;
	}

	public Payway getCoupon() {
		return coupon;
	}

	public void setCoupon(Payway coupon) {
		this.coupon = coupon;
	}

	public List<Payway> getPayways() {
		return payways;
	}

	public void setPayways(List<Payway> payways) {
		this.payways = payways;
	}
}
