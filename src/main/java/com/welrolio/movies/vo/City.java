package com.welrolio.movies.vo;

import com.melnodex.widget.searchView.IContentItem;

import java.io.Serializable;

/**
 * equals and hashCode cover the same eight fields and both ignore has_cinema and isUserSwitch.
 * Keep the two methods in step.
 */
public class City implements IContentItem, Serializable
{
	private static final long serialVersionUID = 1L;
	private String centerx;
	private String centery;
	private String city_id;
	private int has_cinema;
	private boolean isHotCity;
	private boolean isUserSwitch;
	private boolean isRecentlyCity = false;

	private String name;

	private String pinyin;
	private String province;


	/**
	 * Requires the exact same class, so a subclass instance never equals a City. Two null strings
	 * count as equal.
	 */
	public boolean equals(Object paramObject)
	{
		boolean bol = true;
		if (this == paramObject){
			bol = true;
		}
		else if (paramObject == null){
			bol = false;
		}
		else if (getClass() != paramObject.getClass()){
			bol = false;
		}
		else
		{
			City localCity = (City)paramObject;
			if (this.centerx == null)
			{
				if (localCity.centerx != null){
					return false;
				}

			}
			else if (!this.centerx.equals(localCity.centerx)){
				return false;
			}
			if (this.centery == null)
			{
				if (localCity.centery != null){
					return false;
				}

			}
			else if (!this.centery.equals(localCity.centery)){
				return false;
			}
			if (this.city_id == null)
			{
				if (localCity.city_id != null){
					return false;
				}

			}
			else if (!this.city_id.equals(localCity.city_id)){
				return false;
			}
			if (this.isHotCity != localCity.isHotCity){
				return false;
			}
			if (this.isRecentlyCity != localCity.isRecentlyCity)
				return false;
			
			if (this.name == null)
			{
				if (localCity.name != null){
					return false;
				}

			}
			else if (!this.name.equals(localCity.name)){
				return false;
			}
			if (this.pinyin == null)
			{
				if (localCity.pinyin != null){
					return false;
				}

			}
			else if (!this.pinyin.equals(localCity.pinyin)){
				return false;
			}
			if (this.province == null)
			{
				if (localCity.province != null)
					return false;
			}
			else if (!this.province.equals(localCity.province))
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

	/**
	 * Uses the multiply-by-31 pattern, starting from 31. With centerx, centery and city_id all
	 * null, the running value goes 31, 961, 29791. The int math wraps silently, so large results
	 * can turn negative.
	 */
	public int hashCode()
	{
		int i = 1231;
		int j = 31;
		int i1 = j * 1;
		int i2;
		int i3;
		int i4;
		int i5;
		int i6;
		if (this.centerx == null)
			i2 = 0;
		else
			i2 = this.centerx.hashCode();
		i3 = j * (i2 + i1);
		if (this.centery == null)
			i4 = 0;
		else
			i4 = this.centery.hashCode();
		i5 = j * (i4 + i3);
		if (this.city_id == null)
			i6 = 0;
		else
			i6 = this.city_id.hashCode();
		// Each boolean adds 1231 when true and 1237 when false, then the sum is multiplied by 31.
		int i7 = (j * (i6 + i5) + (isHotCity ? i : 1237))*j ;
		int i8 = (i7 + (isRecentlyCity ? i : 1237))*j ;
		int i9;
		if (this.name == null)
			i9 = 0;
		else
			i9 = this.name.hashCode();
		int i10 = j * (i9 + i8);
		int i11;
		if (this.pinyin == null)
			i11 = 0;
		else
			i11 = this.pinyin.hashCode();
		int i12 = j * (i11 + i10);
		int i13;
		if (this.province == null)
			i13 = 0;
		else
			i13 = this.province.hashCode();

		return i12 + i13;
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

	public void setCenterx(String paramString)
	{
		this.centerx = paramString;
	}

	public void setCentery(String paramString)
	{
		this.centery = paramString;
	}

	public void setCity_id(String paramString)
	{
		this.city_id = paramString;
	}

	public void setHas_cinema(int paramInt)
	{
		this.has_cinema = paramInt;
	}

	public void setHotCity(boolean paramBoolean)
	{
		this.isHotCity = paramBoolean;
	}

	public void setName(String paramString)
	{
		this.name = paramString;
	}

	public void setPinyin(String paramString)
	{
		this.pinyin = paramString;
	}

	public void setProvince(String paramString)
	{
		this.province = paramString;
	}

	public void setRecentlyCity(boolean isRecentlyCity) {
		this.isRecentlyCity = isRecentlyCity;
	}

	public void setUserSwitch(boolean paramBoolean)
	{
		this.isUserSwitch = paramBoolean;
	}

	public String toString()
	{
		return "City [name=" + this.name + ", city_id=" + this.city_id + ", province=" + this.province + ", pinyin=" + this.pinyin + ", centerx=" + this.centerx + ", centery=" + this.centery + ", isRecentlyCity="
				+ isRecentlyCity + ", isHotCity=" + this.isHotCity + "]";
	}
}
