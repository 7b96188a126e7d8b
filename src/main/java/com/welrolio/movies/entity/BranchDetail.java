/*
 * Groups a city id and name, two count strings and a list of BranchInfo entries, with value
 * equality over all five fields. equals, hashCode and toString each read every field, so a field
 * added later must go into all three to keep equal objects hashing alike.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class BranchDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String city_id;

	private String city_name;

	private String branch_sum;

	private String sum;

	/**
	 * The list reference is stored and returned as is; changing its contents while the object is a
	 * hash-set element or map key changes hashCode underneath it.
	 */
	private List<BranchInfo> branch_info;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final BranchDetail other = (BranchDetail) obj;
		// List.equals compares element by element in order, so the same BranchInfo items in a
		// different order make two details unequal.
		if (this.branch_info == null) {
			if (other.branch_info != null) {
				return false;
			}
		} else if (!this.branch_info.equals(other.branch_info)) {
			return false;
		}
		// The counts are strings, so they compare by text: "5" and "05" are not equal.
		if (this.branch_sum == null) {
			if (other.branch_sum != null) {
				return false;
			}
		} else if (!this.branch_sum.equals(other.branch_sum)) {
			return false;
		}
		if (this.city_id == null) {
			if (other.city_id != null) {
				return false;
			}
		} else if (!this.city_id.equals(other.city_id)) {
			return false;
		}
		if (this.city_name == null) {
			if (other.city_name != null) {
				return false;
			}
		} else if (!this.city_name.equals(other.city_name)) {
			return false;
		}
		if (this.sum == null) {
			if (other.sum != null) {
				return false;
			}
		} else if (!this.sum.equals(other.sum)) {
			return false;
		}
		return true;
	}

	public List<BranchInfo> getBranch_info() {
		return this.branch_info;
	}

	public String getBranch_sum() {
		return this.branch_sum;
	}

	public String getCity_id() {
		return this.city_id;
	}

	public String getCity_name() {
		return this.city_name;
	}

	public String getSum() {
		return this.sum;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Each of the five steps multiplies by 31 before adding the field hash, so with every
		// field null the result is 31^5 = 28629151.
		int result = 1;
		result = prime * result + (this.branch_info == null ? 0 : this.branch_info.hashCode());
		result = prime * result + (this.branch_sum == null ? 0 : this.branch_sum.hashCode());
		result = prime * result + (this.city_id == null ? 0 : this.city_id.hashCode());
		result = prime * result + (this.city_name == null ? 0 : this.city_name.hashCode());
		result = prime * result + (this.sum == null ? 0 : this.sum.hashCode());
		return result;
	}

	public void setBranch_info(final List<BranchInfo> branch_info) {
		this.branch_info = branch_info;
	}

	public void setBranch_sum(final String branch_sum) {
		this.branch_sum = branch_sum;
	}

	public void setCity_id(final String city_id) {
		this.city_id = city_id;
	}

	public void setCity_name(final String city_name) {
		this.city_name = city_name;
	}

	public void setSum(final String sum) {
		this.sum = sum;
	}

	@Override
	public String toString() {
		return "BranchDetail [city_id=" + this.city_id + ", city_name=" + this.city_name + ", branch_sum="
				+ this.branch_sum + ", sum=" + this.sum + ", branch_info=" + this.branch_info + "]";
	}
}
