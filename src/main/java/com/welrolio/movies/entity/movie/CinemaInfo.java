/*
 * Holds a cinema's detail record: id, name, address, phone, cinema_url, distance, buyType, istuan
 * and coordinates. Every field is a read-only string, so distance, latitude and longitude need
 * parsing before any calculation, and istuan and buyType carry text values this class never
 * interprets.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class CinemaInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String buyType;
	private String cinemaId;
	private String cinemaName;
	private String cinema_url;
	private String distance;
	private String istuan;
	private String latitude;
	private String longitude;
	private String phone;

	public String getAddress() {
		return address;
	}

	public String getBuyType() {
		return buyType;
	}

	public String getCinemaId() {
		return cinemaId;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public String getCinema_url() {
		return cinema_url;
	}

	public String getDistance() {
		return distance;
	}

	public String getIstuan() {
		return istuan;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getPhone() {
		return phone;
	}
}
