/*
 * Holds the filters of a goods query, all as Strings and all null except those the constructors or
 * setters fill. city_id is set by both constructors, and category and order are set only by the
 * three-argument one. booking, holiday, meal, price_range and voucher have getters but no setter,
 * so this class leaves them null. clearDistrict resets the six location filters to empty strings,
 * not null.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class GetGoodsParams implements Serializable {

	private static final long serialVersionUID = 1L;

	private String booking;
	private String category;
	private String city_id;
	private String district_id;
	private String holiday;
	private String is_map;
	private String lat;
	private String line;
	private String lng;
	private String meal;
	private String near;
	/**
	 * offset and page_size are Strings here, unlike the int offset of CustomGoodsParam.
	 */
	private String offset;
	private String order;
	private String page_size;
	private String parentCategoryId;
	private String price_range;
	private String station;
	private String subway;
	private String to_city;
	private String voucher;
	private String zone_id;

	/**
	 * Every other field stays null, including category and order.
	 */
	public GetGoodsParams(String city_id) {
		this.city_id = city_id;
	}

	public GetGoodsParams(String city_id, String category, String order) {
		this.city_id = city_id;
		this.category = category;
		this.order = order;
	}

	public String getBooking() {
		return booking;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public String getHoliday() {
		return holiday;
	}

	public String getIs_map() {
		return is_map;
	}

	public void setIs_map(String is_map) {
		this.is_map = is_map;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getMeal() {
		return meal;
	}

	public String getNear() {
		return near;
	}

	public void setNear(String near) {
		this.near = near;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getPage_size() {
		return page_size;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public String getParentCategoryId() {
		return parentCategoryId;
	}

	public void setParentCategoryId(String parentCategoryId) {
		this.parentCategoryId = parentCategoryId;
	}

	public String getPrice_range() {
		return price_range;
	}

	public String getStation() {
		return station;
	}

	public void setStation(String station) {
		this.station = station;
	}

	public String getSubway() {
		return subway;
	}

	public void setSubway(String subway) {
		this.subway = subway;
	}

	public String getTo_city() {
		return to_city;
	}

	public void setTo_city(String to_city) {
		this.to_city = to_city;
	}

	public String getVoucher() {
		return voucher;
	}

	public String getZone_id() {
		return zone_id;
	}

	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}

	/**
	 * Drops the district, subway and nearby filters together.
	 */
	public void clearDistrict() {
		// Empty strings rather than null, so afterwards getters return "" for district_id,
		// zone_id, subway, line, station and near. city_id, category, order and the other filters
		// keep their values.
		district_id = "";
		zone_id = "";
		subway = "";
		line = "";
		station = "";
		near = "";
	}
}
