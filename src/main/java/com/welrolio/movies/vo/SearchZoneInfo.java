/*
 * Groups nearby zones under one district: a district id and name plus a list of SearchZoneList
 * entries, each holding a zone id and name. The list is stored and returned as the same reference.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @description 周边的商圈
 * 
 */
public class SearchZoneInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String district_id;
	private String district_name;
	private List<SearchZoneList> zone_list;

	public String getDistrict_id() {
		return district_id;
	}

	public String getDistrict_name() {
		return district_name;
	}

	public List<SearchZoneList> getZone_list() {
		return zone_list;
	}

	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	public void setZone_list(List<SearchZoneList> zone_list) {
		this.zone_list = zone_list;
	}

}
