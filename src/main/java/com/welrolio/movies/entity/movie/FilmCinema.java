/*
 * Holds two Cinema lists, cinemas and mycinemas, each returned as stored and possibly null.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class FilmCinema implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Cinema> cinemas;
	private List<Cinema> mycinemas;

	public List<Cinema> getCinemas() {
		return cinemas;
	}

	public List<Cinema> getMycinemas() {
		return mycinemas;
	}
}
