package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for two DesCity lists plus cateId and cityId.
 */
public class TravelCityList implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private List<DesCity> city_list;
	private List<DesCity> hot_city;
	
	/**
	 * cateId and cityId are left out of equals and hashCode, so objects with the same city lists
	 * compare equal whatever ids they carry.
	 */
	private String cateId;
	private String cityId;


	
    public TravelCityList() {
    }
    public TravelCityList(List<DesCity> city_list, List<DesCity> hot_city) {
		super();
		this.city_list = city_list;
		this.hot_city = hot_city;
	}
	/**
	 * @return the city_list
	 */
	public List<DesCity> getCity_list() {
		return city_list;
	}
	/**
	 * @param city_list the city_list to set
	 */
	public void setCity_list(List<DesCity> city_list) {
		this.city_list = city_list;
	}
	/**
	 * @return the hot_city
	 */
	public List<DesCity> getHot_city() {
		return hot_city;
	}
	/**
	 * @param hot_city the hot_city to set
	 */
	public void setHot_city(List<DesCity> hot_city) {
		this.hot_city = hot_city;
	}
	/**
	 * List equality compares elements with DesCity.equals, which is not overridden. Two lists
	 * match only when they hold the same DesCity objects in the same order, not equal-looking
	 * copies.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TravelCityList other = (TravelCityList) obj;
		if (city_list == null) {
			if (other.city_list != null)
				return false;
		} else if (!city_list.equals(other.city_list))
			return false;
		if (hot_city == null) {
			if (other.hot_city != null)
				return false;
		} else if (!hot_city.equals(other.hot_city))
			return false;
		return true;
	}
	/**
	 * Built on the same two lists as equals; a null list counts as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((city_list == null) ? 0 : city_list.hashCode());
		result = prime * result + ((hot_city == null) ? 0 : hot_city.hashCode());
		return result;
	}
	/**
	 * @return the cateId
	 */
	public String getCateId() {
		return cateId;
	}
	/**
	 * @param cateId the cateId to set
	 */
	public void setCateId(String cateId) {
		this.cateId = cateId;
	}
	/**
	 * @return the cityId
	 */
	public String getCityId() {
		return cityId;
	}
	/**
	 * @param cityId the cityId to set
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	@Override
	public String toString() {
		return "goods_list=" + city_list + "]";
	}

	/**
	 * Plain bean with string fields only; num is held as text. It keeps Object identity for equals
	 * and hashCode.
	 */
	public static class DesCity implements Serializable {
		
		private String desCity;
		private String desCityName;

		private String pinyin;
		
		private String num;

		/**
		 * @return the desCity
		 */
		public String getDesCity() {
			return desCity;
		}


		/**
		 * @return the desCityName
		 */
		public String getDesCityName() {
			return desCityName;
		}


		/**
		 * @return the num
		 */
		public String getNum() {
			return num;
		}

		/**
		 * @return the pinyin
		 */
		public String getPinyin() {
			return pinyin;
		}

		/**
		 * @param desCity the desCity to set
		 */
		public void setDesCity(String desCity) {
			this.desCity = desCity;
		}

		/**
		 * @param desCityName the desCityName to set
		 */
		public void setDesCityName(String desCityName) {
			this.desCityName = desCityName;
		}

		/**
		 * @param num the num to set
		 */
		public void setNum(String num) {
			this.num = num;
		}

		/**
		 * @param pinyin the pinyin to set
		 */
		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}

	}

}
