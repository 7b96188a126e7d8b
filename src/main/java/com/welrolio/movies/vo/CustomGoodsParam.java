/*
 * Holds seven query values: city, category, type, id, longitude and latitude as Strings, and an
 * int paging offset. The constructor sets every field. All fields except city_id can be changed
 * later, so the same object can be reused for another page by changing offset.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class CustomGoodsParam implements Serializable {

	private static final long serialVersionUID = 1L;

	private String city_id;
	private String cate_id;
	private String type;
	private String id;
	private String lng;
	private String lat;
	/**
	 * An int here, unlike the String offset of GetGoodsParams.
	 */
	private int offset;

	public CustomGoodsParam(String city_id, String cate_id, String type, String id, String lng, String lat, int offset) {
		this.city_id = city_id;
		this.cate_id = cate_id;
		this.type = type;
		this.id = id;
		this.lng = lng;
		this.lat = lat;
		this.offset = offset;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getCate_id() {
		return cate_id;
	}

	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
