/*
 * Serializable address record with a description, city id and coordinates, all kept as strings.
 * Equality and hashing cover all five fields, so equal entries collapse into one in hash-based
 * collections.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class AddressEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String desc;
	private String city_id;
	private String lat;
	private String lng;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	/**
	 * Two entries are the same place when every field matches, two nulls matching; the address
	 * history keeps one of each.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The exact-class check means a subclass instance is never equal to an AddressEntity.
		if (obj == null || getClass() != obj.getClass())
			return false;
		AddressEntity other = (AddressEntity) obj;
		return same(address, other.address) && same(desc, other.desc) && same(city_id, other.city_id)
				&& same(lat, other.lat) && same(lng, other.lng);
	}

	private static boolean same(String a, String b) {
		// Null-safe comparison: two nulls match, while null against any string does not.
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Concatenation turns a null field into "null", so address "A" with the rest null hashes
		// "A|null|null|null|null"; equal objects always build the same string.
		return (address + "|" + desc + "|" + city_id + "|" + lat + "|" + lng).hashCode();
	}
}
