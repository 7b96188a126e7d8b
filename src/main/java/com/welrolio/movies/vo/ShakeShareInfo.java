/*
 * Groups the data a share of the shake page needs: title, body text, an image link, a target link
 * and an advert id. ShakePage holds one of these as share_info, and all values are stored exactly
 * as given.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class ShakeShareInfo	implements	Serializable
{
	private	static	final	long		serialVersionUID	= 1L;
	/**
	 * Kept separately from ShakePage's advert_id.
	 */
	private	String		advert_id;
	private	String		body;
	private	String		img_url;
	private	String		title;
	private	String		url;

	public	String	getAdvert_id()	{
		return	advert_id;
	}

	public	String	getBody()	{
		return	body;
	}

	public	String	getImg_url()	{
		return	img_url;
	}

	public	String	getTitle()	{
		return	title;
	}

	public	String	getUrl()	{
		return	url;
	}

	public	void	setAdvert_id(String advert_id)	{
		this.advert_id	=	advert_id;
	}

	public	void	setBody(String body)	{
		this.body	=	body;
	}

	public	void	setImg_url(String img_url)	{
		this.img_url	=	img_url;
	}

	public	void	setTitle(String title)	{
		this.title	=	title;
	}

	public	void	setUrl(String url)	{
		this.url	=	url;
	}

}
