/*
 * Describes one ticket row. goods_id and lottery_type are ints; product, number, time,
 * lottery_time, lottery_desc and image are Strings. toString lists every field.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LotteryticketListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both int fields read 0 until set, so a missing goods_id or lottery_type shows up as 0 rather
	 * than null.
	 */
	private int goods_id;

	private String product;

	private String number;

	private String time;

	/**
	 * time and lottery_time are separate strings, with no parsing or ordering check between them.
	 */
	private String lottery_time;

	private int lottery_type;

	private String lottery_desc;

	private String image;

	public int getGoods_id() {
		return goods_id;
	}

	public String getImage() {
		return image;
	}

	public String getLottery_desc() {
		return lottery_desc;
	}

	public String getLottery_time() {
		return lottery_time;
	}

	public int getLottery_type() {
		return lottery_type;
	}

	public String getNumber() {
		return number;
	}

	public String getProduct() {
		return product;
	}

	public String getTime() {
		return time;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLottery_desc(String lottery_desc) {
		this.lottery_desc = lottery_desc;
	}

	public void setLottery_time(String lottery_time) {
		this.lottery_time = lottery_time;
	}

	public void setLottery_type(int lottery_type) {
		this.lottery_type = lottery_type;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// toString prints lottery_desc before lottery_type, which differs from the field order, so
		// logs show the fields in this order.
		return "LotteryticketListBean [goods_id=" + goods_id + ", product=" + product + ", number=" + number + ", time=" + time
				+ ", lottery_time=" + lottery_time + ", lottery_desc=" + lottery_desc + ", lottery_type=" + lottery_type + ", image=" + image
				+ "]";
	}

}
