/*
 * Holds one coupon entry (youhui_id, consume_fee, consume_time, valid_time, price, expire and
 * value), all as Strings, with plain getters and setters and no equality or toString override.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class MovieCouponItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String youhui_id;

	/**
	 * Money and time values stay textual, so any sum or comparison needs parsing first; as
	 * strings, "9.5" compares greater than "10".
	 */
	private String consume_fee;

	private String consume_time;

	// 有效期
	private String valid_time;

	// 费用
	private String price;

	/**
	 * expire is stored separately from valid_time, and nothing here keeps the two consistent.
	 */
	private String expire;

	private String value;

	public String getConsume_fee() {
		return consume_fee;
	}

	public String getConsume_time() {
		return consume_time;
	}

	public String getExpire() {
		return expire;
	}

	public String getPrice() {
		return price;
	}

	public String getValid_time() {
		return valid_time;
	}

	public String getValue() {
		return value;
	}

	public String getYouhui_id() {
		return youhui_id;
	}

	public void setConsume_fee(String consume_fee) {
		this.consume_fee = consume_fee;
	}

	public void setConsume_time(String consume_time) {
		this.consume_time = consume_time;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setYouhui_id(String youhui_id) {
		this.youhui_id = youhui_id;
	}

}
