/*
 * Describes one branch with address, city, distance, hours, phones and coordinates, plus two
 * flags, nearest and section, that only their setters change. The static sort orders a caller's
 * list in place by each distance parsed as a double through distanceOf. A null or unparsable
 * distance becomes Double.MAX_VALUE, so such branches end up behind every branch with a finite
 * distance.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BranchInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String branch_id;
	private String branch_sum;
	private String city_name;
	private String distance;
	private String fd_name;
	private String lat_lng;
	private String shop_hours;
	private String sp_id;
	private String telephones;
	private boolean nearest;
	private boolean section;
	private String city_id;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBranch_id() {
		return branch_id;
	}

	public void setBranch_id(String branch_id) {
		this.branch_id = branch_id;
	}

	public String getBranch_sum() {
		return branch_sum;
	}

	public void setBranch_sum(String branch_sum) {
		this.branch_sum = branch_sum;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getDistance() {
		return distance;
	}

	public String getFd_name() {
		return fd_name;
	}

	public void setFd_name(String fd_name) {
		this.fd_name = fd_name;
	}

	public String getLat_lng() {
		return lat_lng;
	}

	public String getShop_hours() {
		return shop_hours;
	}

	public String getSp_id() {
		return sp_id;
	}

	public String getTelephones() {
		return telephones;
	}

	public boolean isNearest() {
		return nearest;
	}

	public void setNearest(boolean nearest) {
		this.nearest = nearest;
	}

	public boolean isSection() {
		return section;
	}

	public void setSection(boolean section) {
		this.section = section;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	/**
	 * Sorts nearest first by the numeric distance; a missing or unreadable distance goes last.
	 */
	public static void sort(List<BranchInfo> branches) {
		// Collections.sort is stable, so branches with equal keys, including every unparsable one,
		// keep their input order; the list must be modifiable or the sort throws.
		Collections.sort(branches, new Comparator<BranchInfo>() {
			@Override
			public int compare(BranchInfo a, BranchInfo b) {
				return Double.compare(distanceOf(a), distanceOf(b));
			}
		});
	}

	/**
	 * Example: "2.5" parses to 2.5, while null or "near" throw inside parseDouble and map to
	 * Double.MAX_VALUE, so a list of "2.5", null, "0.8" sorts to "0.8", "2.5", null.
	 */
	private static double distanceOf(BranchInfo branch) {
		try {
			return Double.parseDouble(branch.distance);
		} catch (RuntimeException e) {
			return Double.MAX_VALUE;
		}
	}
}
