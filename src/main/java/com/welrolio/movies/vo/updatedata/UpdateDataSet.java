/*
 * Serializable bundle of category, district and subway lists plus a Payways value. Each setter
 * stores the given reference and each getter returns that same reference, so later changes to a
 * list through either side show up in this object. Equality, hashing and toString all use all four
 * fields and treat null fields as matching only other nulls.
 */
package com.welrolio.movies.vo.updatedata;

import com.welrolio.movies.entity.Payways;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateDataSet implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * ArrayList equality compares elements in order, so the same items in another order make two
	 * sets unequal.
	 */
	private ArrayList<Category > categorys;
	private ArrayList<District > districts;
	private ArrayList<Subway > subways;
	private Payways payWays; 
	
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class check, so subclasses never compare equal to this class.
		if (getClass() != obj.getClass())
			return false;
		UpdateDataSet other = (UpdateDataSet) obj;
		if (categorys == null) {
			if (other.categorys != null)
				return false;
		} else if (!categorys.equals(other.categorys))
			return false;
		if (districts == null) {
			if (other.districts != null)
				return false;
		} else if (!districts.equals(other.districts))
			return false;
		// Delegates to Payways.equals, whatever that type defines.
		if (payWays == null) {
			if (other.payWays != null)
				return false;
		} else if (!payWays.equals(other.payWays))
			return false;
		if (subways == null) {
			if (other.subways != null)
				return false;
		} else if (!subways.equals(other.subways))
			return false;
		return true;
	}
	/**
	 * @return the categorys
	 */
	public ArrayList<Category> getCategorys() {
		// Returns the stored list itself, not a copy.
		return categorys;
	}
	/**
	 * @return the districts
	 */
	public ArrayList<District> getDistricts() {
		return districts;
	}
	public Payways getPayWays() {
		return payWays;
	}


	/**
	 * @return the subways
	 */
	public ArrayList<Subway> getSubways() {
		return subways;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Field order here is categorys, districts, payWays, subways; with all four null the
		// result is 31 × 31 × 31 × 31 = 923521.
		result = prime * result
				+ ((categorys == null) ? 0 : categorys.hashCode());
		result = prime * result
				+ ((districts == null) ? 0 : districts.hashCode());
		result = prime * result
				+ ((payWays == null) ? 0 : payWays.hashCode());
		result = prime * result
				+ ((subways == null) ? 0 : subways.hashCode());
		return result;
	}


	/**
	 * @param categorys the categorys to set
	 */
	public void setCategorys(ArrayList<Category> categorys) {
		// Stores the reference, so the caller's list stays shared with this object.
		this.categorys = categorys;
	}

	/**
	 * @param districts the districts to set
	 */
	public void setDistricts(ArrayList<District> districts) {
		this.districts = districts;
	}

	public void setPayWays(Payways payWays) {
		this.payWays = payWays;
	}

	/**
	 * @param subways the subways to set
	 */
	public void setSubways(ArrayList<Subway> subways) {
		this.subways = subways;
	}


	@Override
	public String toString() {
		// Prints each list through its own toString, one element after another.
		return "UpdateDataSet [categorys=" + categorys + ", districts="
				+ districts + ", subways=" + subways + ", payWays=" + payWays + "]";
	}


}
