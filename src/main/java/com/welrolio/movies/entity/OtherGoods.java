/*
 * Carries the display data for one goods entry: titles, prices, images, distance, refund terms and
 * several flag-like values. Every field except images is a String, so prices such as price,
 * l_price and value arrive as text and must be parsed before they are compared. The flags
 * is_sell_up, is_appointment, seven_refund and time_refund are strings too, not booleans. No field
 * has a setter, so values reach an instance only through reflection or deserialization.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class OtherGoods implements Serializable {

	/**
	 * Kept at 1 so that instances serialized earlier still read back; changing it makes Java
	 * deserialization reject them.
	 */
	private static final long serialVersionUID = 1L;

	private String bought;
	private String distance;
	private String goods_id;
	private String goods_show_type;
	private String goods_type;
	/**
	 * getImages returns the stored list itself, not a copy, so changes made through it alter this
	 * object; it stays null if never filled.
	 */
	private List<Image> images;
	private String is_appointment;
	private String is_sell_up;
	private String l_display;
	private String l_price;
	private String l_text;
	private String left_time;
	private String price;
	private String product;
	private String seven_refund;
	private String short_title;
	private String time_refund;
	private String title;
	private String value;

	public String getBought() {
		return bought;
	}

	public String getDistance() {
		return distance;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_show_type() {
		return goods_show_type;
	}

	public String getGoods_type() {
		return goods_type;
	}

	public List<Image> getImages() {
		return images;
	}

	public String getIs_appointment() {
		return is_appointment;
	}

	public String getIs_sell_up() {
		return is_sell_up;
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

	public String getPrice() {
		return price;
	}

	public String getProduct() {
		return product;
	}

	public String getSeven_refund() {
		return seven_refund;
	}

	public String getShort_title() {
		return short_title;
	}

	public String getTime_refund() {
		return time_refund;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}
}
