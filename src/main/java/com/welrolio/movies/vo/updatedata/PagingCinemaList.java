/*
 * One page of Cinema items with int count and offset; unset ints read 0 and an unset item list
 * reads null.
 */
package com.welrolio.movies.vo.updatedata;

import com.welrolio.movies.entity.movie.Cinema;

import java.io.Serializable;
import java.util.List;

public class PagingCinemaList implements Serializable {

	private static final long serialVersionUID = 1L;

	private int count;
	private List<Cinema> items;
	private int offset;

	public int getCount() {
		return count;
	}

	public List<Cinema> getItems() {
		return items;
	}

	public int getOffset() {
		return offset;
	}
}
