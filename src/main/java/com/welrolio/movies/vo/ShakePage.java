/*
 * Describes a whole shake page: images, rules, join count, a list of ShakeAcUser winner records
 * and a ShakeShareInfo for sharing. Fields are strings or these nested objects, filled by setters
 * and read by getters without validation.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;
import java.util.List;

public class ShakePage implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	/**
	 * ShakeShareInfo has its own advert_id; the two are set separately and nothing here keeps them
	 * equal.
	 */
	private String				advert_id;
	// 背景图片
	private String				img_back;
	// 摇一摇时图片
	private String				img_shake;
	// 获奖信息
	private List<ShakeAcUser>	in_lottery;
	// 参与人数
	private String				join_count;
	// 规则
	private String				regular;
	// 分享信息
	private ShakeShareInfo		share_info;
	private String				title;

	public String getAdvert_id()
	{
		return advert_id;
	}

	public String getImg_back()
	{
		return img_back;
	}

	public String getImg_shake()
	{
		return img_shake;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this page; it is
	 * null until set.
	 */
	public List<ShakeAcUser> getIn_lottery()
	{
		return in_lottery;
	}

	/**
	 * The count is kept as text, so callers must parse it before doing arithmetic and handle a
	 * non-numeric value.
	 */
	public String getJoin_count()
	{
		return join_count;
	}

	public String getRegular()
	{
		return regular;
	}

	public ShakeShareInfo getShare_info()
	{
		return share_info;
	}

	public String getTitle()
	{
		return title;
	}

	public void setAdvert_id(String advert_id)
	{
		this.advert_id = advert_id;
	}

	public void setImg_back(String img_back)
	{
		this.img_back = img_back;
	}

	public void setImg_shake(String img_shake)
	{
		this.img_shake = img_shake;
	}

	public void setIn_lottery(List<ShakeAcUser> in_lottery)
	{
		this.in_lottery = in_lottery;
	}

	public void setJoin_count(String join_count)
	{
		this.join_count = join_count;
	}

	public void setRegular(String regular)
	{
		this.regular = regular;
	}

	public void setShare_info(ShakeShareInfo share_info)
	{
		this.share_info = share_info;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

}
