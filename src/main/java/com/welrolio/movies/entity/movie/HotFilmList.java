/*
 * Wraps a list of HomeFilm entries under one result field; the list reference is stored and
 * returned as given.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class HotFilmList implements Serializable{

	
	private static final long serialVersionUID = 1L;
	
	private List<HomeFilm> result;

	public List<HomeFilm> getResult() {
		return result;
	}

	public void setResult(List<HomeFilm> result) {
		this.result = result;
	}
	
	
	
}
