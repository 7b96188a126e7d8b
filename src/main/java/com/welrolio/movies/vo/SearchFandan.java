/*
 * Represents one fandan entry in search results: its id and name, area, address, distance, and
 * coordinates as strings, plus the goods it offers as a list of SearchGoods. A boolean flag is
 * stored alongside and set separately. Fields are filled only through setters, and toString prints
 * every one of them.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @description 搜索内容 凡团实体类
 * 
 */
public class SearchFandan implements Serializable {
	private static final long serialVersionUID = 1L;
	private String fd_id;
	private String distance;
	private String area;
	private String address;
	private String fd_name;
	private String lat;
	private String lng;

	private List<SearchGoods> goods_list;
	/**
	 * Defaults to false. The getter isShowAll and setter setShowAll follow the JavaBeans boolean
	 * pattern, so bean-based tools see the property as showAll.
	 */
	private boolean isShowAll;

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getDistance() {
		return distance;
	}

	public String getFd_id() {
		return fd_id;
	}

	public String getFd_name() {
		return fd_name;
	}

	public List<SearchGoods> getGoods_list() {
		return goods_list;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public boolean isShowAll() {
		return isShowAll;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setFd_id(String fd_id) {
		this.fd_id = fd_id;
	}

	public void setFd_name(String fd_name) {
		this.fd_name = fd_name;
	}

	public void setGoods_list(List<SearchGoods> goods_list) {
		this.goods_list = goods_list;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setShowAll(boolean isShowAll) {
		this.isShowAll = isShowAll;
	}

	/**
	 * goods_list prints through the list's own toString. SearchGoods defines no toString, so its
	 * elements appear as class name and hash code.
	 */
	@Override
	public String toString() {
		return "SearchFandan [fd_id=" + fd_id + ", distance=" + distance
				+ ", area=" + area + ", address=" + address + ", fd_name="
				+ fd_name + ", lat=" + lat + ", lng=" + lng + ", goods_list="
				+ goods_list + ", isShowAll=" + isShowAll + "]";
	}

}
