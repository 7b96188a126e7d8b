/*
 * Holds one fd_id entry with its list of FoodGoods, plus address, distance, zone name, and
 * latitude and longitude, all kept as strings. It also carries a show flag string and a load-more
 * boolean. equals and hashCode use only five fields (distance, fd_id, fd_name, goods_list,
 * is_show), so address, lat, lng, zone_name and isLoadMore never affect equality. goods_list is
 * compared through ArrayList.equals, which checks FoodGoods elements pairwise in order with
 * FoodGoods.equals.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.ArrayList;

public class Foods implements Serializable {
	private static final long serialVersionUID = 1L;
	private String address;
	private String distance;
	private String fd_id; // 餐馆id
	private String fd_name;
	/**
	 * The getter returns this same list object, so changes made through it alter this instance's
	 * equality and hash.
	 */
	private ArrayList<FoodGoods> goods_list;
	private String is_show;
	/**
	 * This flag is outside equals and hashCode, so toggling it never changes how two Foods
	 * compare.
	 */
	private boolean isLoadMore;
	private String lat; // 纬度
	private String lng; // 经度
	private String zone_name;

	public Foods() {
	}

	/**
	 * Sets exactly the five fields that equals compares; address, lat, lng and zone_name stay
	 * null, and isLoadMore stays false.
	 */
	public Foods(String fd_id, String fd_name, String distance, String is_show, ArrayList<FoodGoods> goods_list) {
		this.fd_id = fd_id;
		this.fd_name = fd_name;
		this.distance = distance;
		this.is_show = is_show;
		this.goods_list = goods_list;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Foods other = (Foods) obj;
		if (distance == null) {
			if (other.distance != null)
				return false;
		} else if (!distance.equals(other.distance))
			return false;
		if (fd_id == null) {
			if (other.fd_id != null)
				return false;
		} else if (!fd_id.equals(other.fd_id))
			return false;
		if (fd_name == null) {
			if (other.fd_name != null)
				return false;
		} else if (!fd_name.equals(other.fd_name))
			return false;
		// Lists are equal only with the same size and equal elements at each index, so the same
		// goods in a different order make two Foods unequal.
		if (goods_list == null) {
			if (other.goods_list != null)
				return false;
		} else if (!goods_list.equals(other.goods_list))
			return false;
		if (is_show == null) {
			if (other.is_show != null)
				return false;
		} else if (!is_show.equals(other.is_show))
			return false;
		return true;
	}

	public String getAddress() {
		return address;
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

	public ArrayList<FoodGoods> getGoods_list() {
		return goods_list;
	}

	public String getIs_show() {
		return is_show;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getZone_name() {
		return zone_name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the same five fields equals reads, with multiplier 31 and 0 for null. The
		// goods_list hash changes whenever any element's hash changes.
		result = prime * result + ((distance == null) ? 0 : distance.hashCode());
		result = prime * result + ((fd_id == null) ? 0 : fd_id.hashCode());
		result = prime * result + ((fd_name == null) ? 0 : fd_name.hashCode());
		result = prime * result + ((goods_list == null) ? 0 : goods_list.hashCode());
		result = prime * result + ((is_show == null) ? 0 : is_show.hashCode());
		return result;
	}

	public boolean isLoadMore() {
		return isLoadMore;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setGoods_list(ArrayList<FoodGoods> goods_list) {
		this.goods_list = goods_list;
	}

	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setLoadMore(boolean isLoadMore) {
		this.isLoadMore = isLoadMore;
	}

	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}

	@Override
	public String toString() {
		// Prints goods_list through its own toString, which in turn calls FoodGoods.toString for
		// each element.
		return "Foods [fd_id=" + fd_id + ", fd_name=" + fd_name + ", distance=" + distance + ", is_show=" + is_show
				+ ", goods_list=" + goods_list + "]";
	}

}
