/*
 * Describes one cinema in a listing: name, brand, address and area, phone, distance, ratings,
 * schedule counts, nearby transit names and any group-buy tickets. The numeric data is mixed:
 * grade, popLevel and the two schedule counts are ints, lowestPrice is a float, and distance and
 * coordinates are strings. Only address, buyType, cinemaId, cinemaName, distance, latitude,
 * longitude, phone and popLevel have setters; the other fields come from reflection or
 * deserialization.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class Cinema implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String areaName;
	private String brandName;
	private String buyType;
	private String cinemaId;
	private String cinemaName;
	private String distance;
	private String districtName;
	private int grade;
	private List<GroupBuyTicket> groupBuy;
	/**
	 * Two coordinate pairs live here, lat with lng and latitude with longitude; only latitude and
	 * longitude can be set, and nothing in this class keeps the two pairs in step.
	 */
	private String lat;
	private String latitude;
	private String lng;
	private String longitude;
	/**
	 * A float stores amounts in binary, so a value like 0.1 can't be held exactly; round or format
	 * it before showing or comparing prices.
	 */
	private float lowestPrice;
	private String phone;
	private int popLevel;
	private int restScheduleCount;
	private String stationName;
	private String subwayName;
	private int totalScheduleCount;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getBuyType() {
		return buyType;
	}

	public void setBuyType(String buyType) {
		this.buyType = buyType;
	}

	public String getCinemaId() {
		return cinemaId;
	}

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDistrictName() {
		return districtName;
	}

	public int getGrade() {
		return grade;
	}

	public List<GroupBuyTicket> getGroupBuy() {
		return groupBuy;
	}

	public String getLat() {
		return lat;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLng() {
		return lng;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public float getLowestPrice() {
		return lowestPrice;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getPopLevel() {
		return popLevel;
	}

	public void setPopLevel(int popLevel) {
		this.popLevel = popLevel;
	}

	public int getRestScheduleCount() {
		return restScheduleCount;
	}

	public String getStationName() {
		return stationName;
	}

	public String getSubwayName() {
		return subwayName;
	}

	public int getTotalScheduleCount() {
		return totalScheduleCount;
	}
}
