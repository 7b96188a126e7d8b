/*
 * Holds fields of a goods entry: bought, btn_disabled, goods_show_type, is_sell_up, left_time,
 * refund fields, an sp_id with its ShopInfo, and a WelrolioPrice, all read-only.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class GoodsDetailRefresh implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bought;
	/**
	 * btn_disabled and is_sell_up are strings rather than booleans, so any check on them is a text
	 * comparison.
	 */
	private String btn_disabled;
	private String goods_show_type;
	private String is_sell_up;
	private String left_time;
	private String seven_refund;
	private String sp_id;
	private ShopInfo sp_info;
	private String time_refund;
	private WelrolioPrice welrolio_price;

	public String getBought() {
		return bought;
	}

	public String getBtn_disabled() {
		return btn_disabled;
	}

	public String getGoods_show_type() {
		return goods_show_type;
	}

	public String getIs_sell_up() {
		return is_sell_up;
	}

	public String getLeft_time() {
		return left_time;
	}

	public String getSeven_refund() {
		return seven_refund;
	}

	public String getSp_id() {
		return sp_id;
	}

	public ShopInfo getSp_info() {
		return sp_info;
	}

	public String getTime_refund() {
		return time_refund;
	}

	public WelrolioPrice getWelrolio_price() {
		return welrolio_price;
	}
}
