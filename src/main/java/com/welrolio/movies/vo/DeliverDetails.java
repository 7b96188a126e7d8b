/*
 * Serializable pair of strings, a delivery detail status and its time, with plain accessors.
 * Neither value is parsed or checked, and either may be null.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class DeliverDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	private String delivery_detail_stat;
	private String delivery_detail_time;
	public String getDelivery_detail_stat() {
		return delivery_detail_stat;
	}
	public String getDelivery_detail_time() {
		return delivery_detail_time;
	}
	public void setDelivery_detail_stat(String delivery_detail_stat) {
		this.delivery_detail_stat = delivery_detail_stat;
	}
	public void setDelivery_detail_time(String delivery_detail_time) {
		this.delivery_detail_time = delivery_detail_time;
	}
}
