/*
 * Bundles a list of Film objects with count and offset values, both kept as strings; setFilmList
 * stores and getFilmList returns the same list reference, with no copying.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class FilmList implements Serializable
{
	private static final long serialVersionUID = 1L;
	private String count;
	private List<Film> filmList;
	private String offset;
	public String getCount()
	{
		return count;
	}
	public List<Film> getFilmList()
	{
		return filmList;
	}
	public String getOffset()
	{
		return offset;
	}
	public void setCount(String count)
	{
		this.count = count;
	}
	public void setFilmList(List<Film> filmList)
	{
		this.filmList = filmList;
	}
	public void setOffset(String offset)
	{
		this.offset = offset;
	}
	
}
