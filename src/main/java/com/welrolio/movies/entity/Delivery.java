/*
 * One delivery record as read-only strings: address, mobile, delivery number, status text, express
 * type, name and send time.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Delivery implements Serializable {

	private static final long serialVersionUID = 1L;

	private String delivery_address;
	private String delivery_mobile;
	private String delivery_no;
	/**
	 * Status and send time are held only as the strings delivery_stat_str and sendtime_str; no
	 * numeric status or timestamp exists here to compute with.
	 */
	private String delivery_stat_str;
	private String express_type;
	private String name;
	private String sendtime_str;

	public String getDelivery_address() {
		return delivery_address;
	}

	public String getDelivery_mobile() {
		return delivery_mobile;
	}

	public String getDelivery_no() {
		return delivery_no;
	}

	public String getDelivery_stat_str() {
		return delivery_stat_str;
	}

	public String getExpress_type() {
		return express_type;
	}

	public String getName() {
		return name;
	}

	public String getSendtime_str() {
		return sendtime_str;
	}
}
