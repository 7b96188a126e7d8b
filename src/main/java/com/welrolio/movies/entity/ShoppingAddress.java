/*
 * Holds one shipping address: owner and recipient, region codes with their matching names, street
 * address, code, three phone fields, a mobile number and a default marker. It can be built empty
 * and filled through setters, or built whole through the sixteen-argument constructor. Only id,
 * username, address, mobilephone and the three region names have setters, so u_id, the region
 * codes, code, phone1 to phone3 and address_default can be given only through that constructor or
 * by reflection or deserialization.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class ShoppingAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String u_id;
	private String username;
	/**
	 * provice, city and town sit beside provice_name, city_name and area_name; only the three name
	 * fields can be changed after construction.
	 */
	private String provice;
	private String city;
	private String town;
	private String address;
	private String code;
	private String phone1;
	private String phone2;
	private String phone3;
	private String mobilephone;
	private String provice_name;
	private String city_name;
	private String area_name;
	private String address_default;

	/**
	 * Leaves every field null, which suits filling by reflection or a caller that sets the
	 * settable fields one by one.
	 */
	public ShoppingAddress() {
	}

	/**
	 * Arguments map to fields in declaration order and are all strings, so swapping two of them
	 * still compiles; passing city_name in the city slot, for example, silently stores one value
	 * where the other belongs.
	 */
	public ShoppingAddress(String id, String u_id, String username, String provice, String city, String town,
			String address, String code, String phone1, String phone2, String phone3, String mobilephone,
			String provice_name, String city_name, String area_name, String address_default) {
		this.id = id;
		this.u_id = u_id;
		this.username = username;
		this.provice = provice;
		this.city = city;
		this.town = town;
		this.address = address;
		this.code = code;
		this.phone1 = phone1;
		this.phone2 = phone2;
		this.phone3 = phone3;
		this.mobilephone = mobilephone;
		this.provice_name = provice_name;
		this.city_name = city_name;
		this.area_name = area_name;
		this.address_default = address_default;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getU_id() {
		return u_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getProvice() {
		return provice;
	}

	public String getCity() {
		return city;
	}

	public String getTown() {
		return town;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCode() {
		return code;
	}

	public String getPhone1() {
		return phone1;
	}

	public String getPhone2() {
		return phone2;
	}

	public String getPhone3() {
		return phone3;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getProvice_name() {
		return provice_name;
	}

	public void setProvice_name(String provice_name) {
		this.provice_name = provice_name;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getAddress_default() {
		return address_default;
	}
}
