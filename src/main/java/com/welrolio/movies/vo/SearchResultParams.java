/*
 * Gathers the twelve string parameters of a search call: location, user, category, sort type,
 * paging, city, district, zone, a force-update flag and the keyword. The only constructor takes
 * all twelve in a fixed order and replaces each null with an empty string, so a newly built object
 * holds no null. Setters store what they are given without that replacement. There is no
 * no-argument constructor, so every instance starts from a full argument list.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * 搜索接口参数类
 * 
 */
public class SearchResultParams implements Serializable {
	private static final long serialVersionUID = 1L;
	private String longitude, latitude, user_id, category, sort_type, page_size,
			city_id, offset, district_id, zone_id, force_update, keyword;

	/**
	 * All parameters are Strings, so swapping two arguments compiles without error. The parameter
	 * order matches the field declaration above.
	 */
	public SearchResultParams(String longitude, String latitude,
			String user_id, String category, String sort_type,
			String page_size, String city_id, String offset,
			String district_id, String zone_id, String force_update,
			String keyword) {
		this.longitude = isNull(longitude);
		this.latitude = isNull(latitude);
		this.user_id = isNull(user_id);
		this.category = isNull(category);
		this.sort_type = isNull(sort_type);
		this.page_size = isNull(page_size);
		this.city_id = isNull(city_id);
		this.offset = isNull(offset);
		this.district_id = isNull(district_id);
		this.zone_id = isNull(zone_id);
		this.force_update = isNull(force_update);
		this.keyword = isNull(keyword);
	}

	/**
	 * Maps null to an empty string and passes any other value through unchanged, including blank
	 * or whitespace text.
	 */
	private String isNull(String str) {
		return str == null ? "" : str;
	}

	public String getCategory() {
		return category;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public String getForce_update() {
		return force_update;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getOffset() {
		return offset;
	}

	public String getPage_size() {
		return page_size;
	}

	public String getSort_type() {
		return sort_type;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getZone_id() {
		return zone_id;
	}

	/**
	 * Like every setter here, this skips the null replacement, so passing null puts null back into
	 * the field and toString prints it as "null".
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public void setForce_update(String force_update) {
		this.force_update = force_update;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setZone_id(String zone_id) {
		this.zone_id = zone_id;
	}

	/**
	 * Prints all twelve fields in declaration order.
	 */
	@Override
	public String toString() {
		return "SearchResultParams [longitude=" + longitude + ", latitude="
				+ latitude + ", user_id=" + user_id + ", category=" + category
				+ ", sort_type=" + sort_type + ", page_size=" + page_size
				+ ", city_id=" + city_id + ", offset=" + offset
				+ ", district_id=" + district_id + ", zone_id=" + zone_id
				+ ", force_update=" + force_update + ", keyword=" + keyword
				+ "]";
	}

}
