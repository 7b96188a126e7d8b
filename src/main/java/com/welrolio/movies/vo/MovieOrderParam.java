/*
 * Carries the five string inputs of a movie order call: uid, trade_no, a latitude and longitude
 * pair, and signKey. Each field starts null and changes only through its setter. The coordinates
 * are kept as text, so nothing checks that they are numeric or in range.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * 电影下单接口参数
 * 
 */
public class MovieOrderParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uid;
	private String trade_no;
	private String latitude;
	private String longitude;
	private String signKey;

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getSignKey() {
		return signKey;
	}

	public String getTrade_no() {
		return trade_no;
	}

	public String getUid() {
		return uid;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public void setTrade_no(String trade_no) {
		this.trade_no = trade_no;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
