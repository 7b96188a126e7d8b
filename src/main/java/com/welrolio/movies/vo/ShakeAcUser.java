/*
 * Carries one winner record of a shake activity: time, goods id, the winner's name in full and
 * hidden form, and what was won. All of these are strings kept in plain accessors. ShakePage holds
 * a list of these records as its in_lottery field.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class ShakeAcUser implements Serializable
{
	/**
	 * Fixed serialization version; change it only when old serialized records may be dropped.
	 */
	private static final long	serialVersionUID	= 1L;
	// 时间
	private String				create_time;
	// 商品id
	private String				goods_id;
	// 中奖用户(隐藏)
	private String				hide_name;
	// 获得的东西
	private String				msg;
	/**
	 * User id, kept as text next to the two display names and never checked against them.
	 */
	private String				uid;
	// 中奖用户
	private String				user_name;
	/**
	 * Stored and returned unchanged, like every field here; no format is enforced.
	 */
	private String				value;

	public String getCreate_time()
	{
		return create_time;
	}

	public String getGoods_id()
	{
		return goods_id;
	}

	public String getHide_name()
	{
		return hide_name;
	}

	public String getMsg()
	{
		return msg;
	}

	public String getUid()
	{
		return uid;
	}

	public String getUser_name()
	{
		return user_name;
	}

	public String getValue()
	{
		return value;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public void setGoods_id(String goods_id)
	{
		this.goods_id = goods_id;
	}

	public void setHide_name(String hide_name)
	{
		this.hide_name = hide_name;
	}

	public void setMsg(String msg)
	{
		this.msg = msg;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public void setUser_name(String user_name)
	{
		this.user_name = user_name;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

}
