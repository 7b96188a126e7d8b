/*
 * Serializable holder of three maps, each from a string key to a string-to-string map, filled by
 * setters or by the two-map constructor. Equality, hashing and the text form cover only district
 * and subway, so two objects that differ only in type count as equal.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.Map;

public class TradeAreaNums implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Map<String, Map<String, String>> district;
	private Map<String, Map<String, String>> subway;
	/**
	 * Not set by the constructor and left out of equals, hashCode and toString.
	 */
	private Map<String, Map<String, String>> type;

	
    public TradeAreaNums() {
    }
    public TradeAreaNums(Map<String, Map<String, String>> district,
    		Map<String, Map<String, String>> subway) {
    	super();
    	this.district = district;
    	this.subway = subway;
    }
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a TradeAreaNums.
		if (getClass() != obj.getClass())
			return false;
		TradeAreaNums other = (TradeAreaNums) obj;
		// Two null fields match; a null and a non-null field do not.
		if (district == null) {
			if (other.district != null)
				return false;
		} else if (!district.equals(other.district))
			return false;
		if (subway == null) {
			if (other.subway != null)
				return false;
		} else if (!subway.equals(other.subway))
			return false;
		return true;
	}
	/**
	 * @return the district
	 */
	public Map<String, Map<String, String>> getDistrict() {
		return district;
	}
	/**
	 * @return the subway
	 */
	public Map<String, Map<String, String>> getSubway() {
		return subway;
	}
	/**
	 * @return the type
	 */
	public Map<String, Map<String, String>> getType() {
		return type;
	}
	@Override
	public int hashCode(){
		final int prime = 31;
		int result = 1;
		// Uses the same two fields as equals, keeping equal objects' hashes equal; with both null
		// the result is 31 × (31 × 1 + 0) + 0 = 961.
		result = prime * result + ((district == null) ? 0 : district.hashCode());
		result = prime * result + ((subway == null) ? 0 : subway.hashCode());
		return result;
	}
	/**
	 * @param district the district to set
	 */
	public void setDistrict(Map<String, Map<String, String>> district) {
		this.district = district;
	}
	/**
	 * @param subway the subway to set
	 */
	public void setSubway(Map<String, Map<String, String>> subway) {
		this.subway = subway;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(Map<String, Map<String, String>> type) {
		this.type = type;
	}
	@Override
	public String toString() {
		// type is omitted here as well.
		return "TradeAreaNums [district=" + district + ", subway="
				+ subway + "]";
	}

}
