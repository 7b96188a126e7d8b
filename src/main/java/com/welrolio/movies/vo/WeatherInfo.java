/*
 * Holds one city's weather as strings, and its toString formats a subset of them into a single
 * comma-separated line.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * 
 描述：城市天气信息
 */
public class WeatherInfo implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private String				city;
	private String				city_en;
	// 当前日期
	private String				date;
	// 当前时间
	private String				date_y;
	// 温度
	private String				temp1;

	private String				weather1;

	private String				week;

	public String getCity()
	{
		return city;
	}

	public String getCity_en()
	{
		return city_en;
	}

	public String getDate()
	{
		return date;
	}

	public String getDate_y()
	{
		return date_y;
	}

	public String getTemp1()
	{
		return temp1;
	}

	public String getWeather1()
	{
		return weather1;
	}

	public String getWeek()
	{
		return week;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public void setCity_en(String city_en)
	{
		this.city_en = city_en;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setDate_y(String date_y)
	{
		this.date_y = date_y;
	}

	public void setTemp1(String temp1)
	{
		this.temp1 = temp1;
	}

	public void setWeather1(String weather1)
	{
		this.weather1 = weather1;
	}

	public void setWeek(String week)
	{
		this.week = week;
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		// Joins city, city_en, date_y, week, temp1 and weather1 in that order, and a null field
		// prints as the text null. For example, with city A, city_en a and the rest unset, the
		// result is A,a,null,null,null,null.
		buffer.append(city + "," + city_en + "," + date_y + "," + week + "," + temp1 + "," + weather1);
		return buffer.toString();
	}

}
