/*
 * Extends MyGoods with the display fields of one goods entry, all kept as Strings, including flags
 * such as is_new and is_sell_up and values such as distance and left_time. It adds no equals or
 * hashCode, so comparisons and hashing use only the four MyGoods fields and ignore everything
 * declared here. lat, lng and title can be set but have no getter in this class.
 */
package com.welrolio.movies.vo.updatedata;

public class NormalGoods extends MyGoods {

	private static final long serialVersionUID = 1L;

	private String bought;
	private String distance;
	/**
	 * A separate field from MyGoods.goods_id: getId reads it and no setter writes it.
	 */
	private String id;
	private String is_appointment;
	private String is_lottery;
	private String is_new;
	private String is_sell_up;
	private String l_display;
	private String l_price;
	private String l_text;
	private String left_time;
	private String product;
	private String seven_refund;
	private String short_title;
	private String time_refund;
	private String value;
	private String lat;
	private String lng;
	private String title;

	public String getBought() {
		return bought;
	}

	public void setBought(String bought) {
		this.bought = bought;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getId() {
		return id;
	}

	public String getIs_appointment() {
		return is_appointment;
	}

	public void setIs_appointment(String is_appointment) {
		this.is_appointment = is_appointment;
	}

	public String getIs_lottery() {
		return is_lottery;
	}

	public void setIs_lottery(String is_lottery) {
		this.is_lottery = is_lottery;
	}

	public String getIs_new() {
		return is_new;
	}

	public String getIs_sell_up() {
		return is_sell_up;
	}

	public void setIs_sell_up(String is_sell_up) {
		this.is_sell_up = is_sell_up;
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

	public String getLeft_time() {
		return left_time;
	}

	public void setLeft_time(String left_time) {
		this.left_time = left_time;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getSeven_refund() {
		return seven_refund;
	}

	public void setSeven_refund(String seven_refund) {
		this.seven_refund = seven_refund;
	}

	public String getShort_title() {
		return short_title;
	}

	public void setShort_title(String short_title) {
		this.short_title = short_title;
	}

	public String getTime_refund() {
		return time_refund;
	}

	public void setTime_refund(String time_refund) {
		this.time_refund = time_refund;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Setter only; this class has no getLat, getLng or getTitle.
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
