/*
 * Holds one film with its schedule list for display, filled through setters; all scalar values,
 * including grade and duration, are strings.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class Movie implements Serializable {

	private static final long serialVersionUID = 1L;
	private String filmId; // 影片ID
	private String filmName; // 影片名称
	private String img; // 影片logo
	private String grade; // 评分
	private String duration; // 时长（分钟）
	private String today; // 今天的排期
	private List<Plist> plist; // 排期

	public String getDuration() {
		return duration;
	}

	public String getFilmId() {
		return filmId;
	}

	public String getFilmName() {
		return filmName;
	}

	public String getGrade() {
		return grade;
	}

	public String getImg() {
		return img;
	}

	public List<Plist> getPlist() {
		return plist;
	}

	public String getToday() {
		return today;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setFilmId(String filmId) {
		this.filmId = filmId;
	}

	public void setFilmName(String filmName) {
		this.filmName = filmName;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setImg(String img) {
		this.img = img;
	}

	/**
	 * Takes a raw List, so the compiler does not check element types; an element that is not a
	 * Plist is only detected, as a ClassCastException, when code reads it from getPlist as a
	 * Plist.
	 */
	public void setPlist(List plist) {
		this.plist = plist;
	}

	public void setToday(String today) {
		this.today = today;
	}

	/**
	 * plist is printed through each Plist's own toString.
	 */
	@Override
	public String toString() {
		return "Movie [filmId=" + filmId + ", filmName=" + filmName + ", img=" + img + ", grade=" + grade + ", duration=" + duration
				+ ", today=" + today + ", plist=" + plist + "]";
	}

}
