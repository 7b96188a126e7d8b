/*
 * Serializable city record that also serves as an IContentItem, holding an id, name, pinyin,
 * province, two coordinate strings and several flags. equals and hashCode use the same eight
 * fields, so two cities that differ only in has_cinema or isUserSwitch compare equal and hash
 * alike.
 */
package com.welrolio.movies.vo;

import com.melnodex.widget.searchView.IContentItem;

import java.io.Serializable;

public class City implements IContentItem, Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Both coordinates are kept as strings, and equality compares them as text, not as numbers.
	 */
	private String centerx;
	private String centery;
	private String city_id;
	private int has_cinema;
	private boolean isHotCity;
	private boolean isUserSwitch;
	/**
	 * Defaults to false; it takes part in equals, hashCode and toString.
	 */
	private boolean isRecentlyCity = false;

	private String name;

	private String pinyin;
	private String province;


	public boolean equals(Object obj)
	{
		// Starts true so the final return covers the same object, and also a same-class object
		// whose fields all matched; any field mismatch returns false at once.
		boolean bol = true;
		if (this == obj){
			bol = true;
		}
		else if (obj == null){
			bol = false;
		}
		else if (getClass() != obj.getClass()){
			bol = false;
		}
		else
		{
			City other = (City)obj;
			// Each String field is compared null-safely: both null counts as equal, one null does
			// not.
			if (this.centerx == null)
			{
				if (other.centerx != null){
					return false;
				}

			}
			else if (!this.centerx.equals(other.centerx)){
				return false;
			}
			if (this.centery == null)
			{
				if (other.centery != null){
					return false;
				}

			}
			else if (!this.centery.equals(other.centery)){
				return false;
			}
			if (this.city_id == null)
			{
				if (other.city_id != null){
					return false;
				}

			}
			else if (!this.city_id.equals(other.city_id)){
				return false;
			}
			// The two flags are compared by value; has_cinema and isUserSwitch are never compared.
			if (this.isHotCity != other.isHotCity){
				return false;
			}
			if (this.isRecentlyCity != other.isRecentlyCity)
				return false;
			
			if (this.name == null)
			{
				if (other.name != null){
					return false;
				}

			}
			else if (!this.name.equals(other.name)){
				return false;
			}
			if (this.pinyin == null)
			{
				if (other.pinyin != null){
					return false;
				}

			}
			else if (!this.pinyin.equals(other.pinyin)){
				return false;
			}
			if (this.province == null)
			{
				if (other.province != null)
					return false;
			}
			else if (!this.province.equals(other.province))
				return false;
		}
		
		return bol;
	}

	public String getCenterx()
	{
		return this.centerx;
	}

	public String getCentery()
	{
		return this.centery;
	}

	public String getCity_id()
	{
		return this.city_id;
	}

	public int getHas_cinema()
	{
		return this.has_cinema;
	}

	public String getName()
	{
		return this.name;
	}

	public String getPinyin()
	{
		return this.pinyin;
	}

	public String getProvince()
	{
		return this.province;
	}

	public int hashCode()
	{
		// 1231 and 1237 are the values folded in for a true and a false flag, the same ones
		// Boolean.hashCode uses.
		int i = 1231;
		int j = 31;
		// The running hash starts at 31; each step adds the next field's hash, with null counting
		// as 0, and multiplies by 31. With centerx and centery both null, the first two steps give
		// 961 and then 29791. Overflow simply wraps.
		int seed = j * 1;
		int centerxHash;
		int withCenterx;
		int centeryHash;
		int withCentery;
		int cityIdHash;
		if (this.centerx == null)
			centerxHash = 0;
		else
			centerxHash = this.centerx.hashCode();
		withCenterx = j * (centerxHash + seed);
		if (this.centery == null)
			centeryHash = 0;
		else
			centeryHash = this.centery.hashCode();
		withCentery = j * (centeryHash + withCenterx);
		if (this.city_id == null)
			cityIdHash = 0;
		else
			cityIdHash = this.city_id.hashCode();
		// Each flag is added after the city_id step's multiply, and the sum is multiplied by 31
		// again before the next field.
		int withHotCity = (j * (cityIdHash + withCentery) + (isHotCity ? i : 1237))*j ;
		int withRecentlyCity = (withHotCity + (isRecentlyCity ? i : 1237))*j ;
		int nameHash;
		if (this.name == null)
			nameHash = 0;
		else
			nameHash = this.name.hashCode();
		int withName = j * (nameHash + withRecentlyCity);
		int pinyinHash;
		if (this.pinyin == null)
			pinyinHash = 0;
		else
			pinyinHash = this.pinyin.hashCode();
		int withPinyin = j * (pinyinHash + withName);
		int provinceHash;
		if (this.province == null)
			provinceHash = 0;
		else
			provinceHash = this.province.hashCode();

		// The province hash is added last, with no final multiply.
		return withPinyin + provinceHash;
	}

	public boolean isHotCity()
	{
		return this.isHotCity;
	}
	
	public boolean isRecentlyCity() {
		return isRecentlyCity;
	}

	public boolean isUserSwitch()
	{
		return this.isUserSwitch;
	}

	public void setCenterx(String centerx)
	{
		this.centerx = centerx;
	}

	public void setCentery(String centery)
	{
		this.centery = centery;
	}

	public void setCity_id(String city_id)
	{
		this.city_id = city_id;
	}

	public void setHas_cinema(int has_cinema)
	{
		this.has_cinema = has_cinema;
	}

	public void setHotCity(boolean isHotCity)
	{
		this.isHotCity = isHotCity;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setPinyin(String pinyin)
	{
		this.pinyin = pinyin;
	}

	public void setProvince(String province)
	{
		this.province = province;
	}

	public void setRecentlyCity(boolean isRecentlyCity) {
		this.isRecentlyCity = isRecentlyCity;
	}

	public void setUserSwitch(boolean isUserSwitch)
	{
		this.isUserSwitch = isUserSwitch;
	}

	public String toString()
	{
		// The text leaves out has_cinema and isUserSwitch.
		return "City [name=" + this.name + ", city_id=" + this.city_id + ", province=" + this.province + ", pinyin=" + this.pinyin + ", centerx=" + this.centerx + ", centery=" + this.centery + ", isRecentlyCity="
				+ isRecentlyCity + ", isHotCity=" + this.isHotCity + "]";
	}
}
