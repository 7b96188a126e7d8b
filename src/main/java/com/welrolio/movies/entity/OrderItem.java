/*
 * Describes one order as read-only data: amount, buy time, prices, product and titles, goods id
 * and type, status, trade number and type, fees, refund fields and notice. It also nests lists of
 * Comment, Delivery, Image and SubTrade. timeLeft is the only field with a setter and the only
 * numeric one, a long, while every other scalar is a string.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class OrderItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String amount;
	private String buy_time;
	private List<Comment> comment;
	private List<Delivery> delivery;
	private String details;
	private String goods_id;
	private String goods_type;
	private List<Image> images;
	private String is_cbuy;
	private String l_display;
	private String l_price;
	private String l_text;
	private String notice;
	private String otype;
	private String price;
	private String product;
	private String score;
	private String seven_refund;
	private String short_title;
	private String sname;
	private String status;
	private List<SubTrade> sub_trade;
	/**
	 * timeLeft is a primitive long, so it reads 0 until setTimeLeft runs; nothing here tells an
	 * unset value from a real zero.
	 */
	private long timeLeft;
	private String timeout_refund;
	/**
	 * total_fee, price, l_price and amount are all strings, so totals must be parsed; a blank or
	 * non-numeric one fails at parse time.
	 */
	private String total_fee;
	private String trade_no;
	private String trade_type_str;
	private String value;

	public String getAmount() {
		return amount;
	}

	public String getBuy_time() {
		return buy_time;
	}

	public List<Comment> getComment() {
		return comment;
	}

	public List<Delivery> getDelivery() {
		return delivery;
	}

	public String getDetails() {
		return details;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public List<Image> getImages() {
		return images;
	}

	public String getIs_cbuy() {
		return is_cbuy;
	}

	public String getL_display() {
		return l_display;
	}

	public String getL_price() {
		return l_price;
	}

	public String getL_text() {
		return l_text;
	}

	public String getNotice() {
		return notice;
	}

	public String getOtype() {
		return otype;
	}

	public String getPrice() {
		return price;
	}

	public String getProduct() {
		return product;
	}

	public String getScore() {
		return score;
	}

	public String getSeven_refund() {
		return seven_refund;
	}

	public String getShort_title() {
		return short_title;
	}

	public String getSname() {
		return sname;
	}

	public String getStatus() {
		return status;
	}

	public List<SubTrade> getSub_trade() {
		return sub_trade;
	}

	public long getTimeLeft() {
		return timeLeft;
	}

	public void setTimeLeft(long timeLeft) {
		this.timeLeft = timeLeft;
	}

	public String getTimeout_refund() {
		return timeout_refund;
	}

	public String getTotal_fee() {
		return total_fee;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public String getTrade_type_str() {
		return trade_type_str;
	}

	public String getValue() {
		return value;
	}
}
