/*
 * Holds what one shake returns as private string fields plus a nested ShakeDetails. Each field is
 * read and written through a plain getter and setter that do no checks or conversion. The class is
 * Serializable, so an instance can be written out whole.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class Shake implements Serializable
{

	/**
	 * Fixed version id; changing it makes Shake data serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	// 按钮
	private String				btname;
	// 内容
	private String				content;
	// 是否显示
	private String				is_show;
	// 是否获奖
	private String				is_win;
	// 大内容
	private String				sbody;
	private String				title;
	/**
	 * This field is serialized along with the Shake, so if it is non-null, ShakeDetails must
	 * itself be serializable for writing to succeed.
	 */
	private ShakeDetails		winfo;

	public String getBtname()
	{
		return btname;
	}

	public String getContent()
	{
		return content;
	}

	public String getIs_show()
	{
		return is_show;
	}

	public String getIs_win()
	{
		return is_win;
	}

	public String getSbody()
	{
		return sbody;
	}

	public String getTitle()
	{
		return title;
	}

	public ShakeDetails getWinfo()
	{
		return winfo;
	}

	public void setBtname(String btname)
	{
		this.btname = btname;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setIs_show(String is_show)
	{
		this.is_show = is_show;
	}

	public void setIs_win(String is_win)
	{
		this.is_win = is_win;
	}

	public void setSbody(String sbody)
	{
		this.sbody = sbody;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setWinfo(ShakeDetails winfo)
	{
		this.winfo = winfo;
	}

}
