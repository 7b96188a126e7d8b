/*
 * Holds a price range, cinema count, a long time value and a schedule flag for a film, with
 * value-based equals and hashCode so instances can be compared or used as map keys.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class MovieProperty implements Serializable {

	private static final long serialVersionUID = 1L;
	private String priceHigh; // 影片最高价
	private String priceLow; // 影片最低价
	private String cinemaNum; // 影院数
	private long time;// 时间
	private String isHaveSchedule; // 是否有排期

	/**
	 * Two instances are equal only when they have the same runtime class and all five fields
	 * match, with two nulls counting as equal; any new field must be added here and in hashCode
	 * together.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MovieProperty other = (MovieProperty) obj;
		if (cinemaNum == null) {
			if (other.cinemaNum != null)
				return false;
		} else if (!cinemaNum.equals(other.cinemaNum))
			return false;
		if (isHaveSchedule == null) {
			if (other.isHaveSchedule != null)
				return false;
		} else if (!isHaveSchedule.equals(other.isHaveSchedule))
			return false;
		if (priceHigh == null) {
			if (other.priceHigh != null)
				return false;
		} else if (!priceHigh.equals(other.priceHigh))
			return false;
		if (priceLow == null) {
			if (other.priceLow != null)
				return false;
		} else if (!priceLow.equals(other.priceLow))
			return false;
		if (time != other.time)
			return false;
		return true;
	}

	public String getCinemaNum() {
		return cinemaNum;
	}

	public String getIsHaveSchedule() {
		return isHaveSchedule;
	}

	public String getPriceHigh() {
		return priceHigh;
	}

	public String getPriceLow() {
		return priceLow;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Combines the same five fields as equals, so equal objects hash alike; time is folded by
	 * xoring its high and low 32 bits, so 4294967297 (2^32 + 1) contributes 0. Changing a field
	 * after the object is put in a HashMap or HashSet leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cinemaNum == null) ? 0 : cinemaNum.hashCode());
		result = prime * result + ((isHaveSchedule == null) ? 0 : isHaveSchedule.hashCode());
		result = prime * result + ((priceHigh == null) ? 0 : priceHigh.hashCode());
		result = prime * result + ((priceLow == null) ? 0 : priceLow.hashCode());
		result = prime * result + (int) (time ^ (time >>> 32));
		return result;
	}

	public void setCinemaNum(String cinemaNum) {
		this.cinemaNum = cinemaNum;
	}

	public void setIsHaveSchedule(String isHaveSchedule) {
		this.isHaveSchedule = isHaveSchedule;
	}

	public void setPriceHigh(String priceHigh) {
		this.priceHigh = priceHigh;
	}

	public void setPriceLow(String priceLow) {
		this.priceLow = priceLow;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "MovieProperty [priceHigh=" + priceHigh + ", priceLow=" + priceLow + ", cinemaNum=" + cinemaNum + ", time=" + time
				+ ", isHaveSchedule=" + isHaveSchedule + "]";
	}

}
