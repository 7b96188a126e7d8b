/*
 * Wraps an array of Suggest entries; the getter hands back that same array, so edits made by a
 * caller change this object.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

/**
 * 
 描述：热搜词封装
 */
public class SuggestWords implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private Suggest[]			suggest;

	public Suggest[] getSuggest()
	{
		return suggest;
	}

	public void setSuggest(Suggest[] suggest)
	{
		this.suggest = suggest;
	}
}
