/*
 * Describes one film: id, name, grade, duration, release date, image URL, a short brief, the
 * dimensional and imax markers, and counts of the cinemas and schedules showing it. All values are
 * strings, even grade, duration and the counts; only duration, filmId, filmName, grade and
 * imageUrl have setters.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class Film implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dimensional;
	private String duration;
	private String filmId;
	private String filmName;
	private String grade;
	private String imageUrl;
	private String imax;
	private String releaseDate;
	private String short_brief;
	/**
	 * Both counts are text; Integer.parseInt turns them into numbers but throws
	 * NumberFormatException on null or non-numeric input, so guard that call.
	 */
	private String showCinemasCount;
	private String showSchedulesCount;

	public String getDimensional() {
		return dimensional;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getFilmId() {
		return filmId;
	}

	public void setFilmId(String filmId) {
		this.filmId = filmId;
	}

	public String getFilmName() {
		return filmName;
	}

	public void setFilmName(String filmName) {
		this.filmName = filmName;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImax() {
		return imax;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public String getShort_brief() {
		return short_brief;
	}

	public String getShowCinemasCount() {
		return showCinemasCount;
	}

	public String getShowSchedulesCount() {
		return showSchedulesCount;
	}
}
