/*
 * Joins a CinemaInfo from the movie package with its CinemaFeatrue details and a list of
 * FilmPoster entries, all read-only.
 */
package com.welrolio.movies.entity;

import com.welrolio.movies.entity.movie.CinemaInfo;

import java.io.Serializable;
import java.util.List;

public class CinemaDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private CinemaInfo cinema;
	private CinemaFeatrue cinemaFeature;
	private List<FilmPoster> filmList;

	public CinemaInfo getCinema() {
		return cinema;
	}

	public CinemaFeatrue getCinemaFeature() {
		return cinemaFeature;
	}

	public List<FilmPoster> getFilmList() {
		return filmList;
	}
}
