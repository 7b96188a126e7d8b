/*
 * One coupon as read-only strings: id, type, condition, price, value, status with its display
 * name, and an expiry with its message.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class CouponItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String condition;
	private String coupon_id;
	private String coupon_type;
	/**
	 * expire and expire_msg are kept apart, so the raw expiry and its message text can be read
	 * independently.
	 */
	private String expire;
	private String expire_msg;
	private String price;
	private String status;
	private String status_name;
	private String value;

	public String getCondition() {
		return condition;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public String getCoupon_type() {
		return coupon_type;
	}

	public String getExpire() {
		return expire;
	}

	public String getExpire_msg() {
		return expire_msg;
	}

	public String getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}

	public String getStatus_name() {
		return status_name;
	}

	public String getValue() {
		return value;
	}
}
