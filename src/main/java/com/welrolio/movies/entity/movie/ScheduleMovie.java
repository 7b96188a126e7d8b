/*
 * Represents one film inside a ScheduleMap result. It carries film id, name, grade, image,
 * duration and today as strings, plus a list of Plist entries that in turn hold Schedule lists. It
 * defines no constructor, checks or toString, so a fresh instance has every field null.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

/**
 * 影院排片列表地图查询结果集合中的排片列表实体类
 */
public class ScheduleMovie implements Serializable {
	private static final long serialVersionUID = 1L;

	private String duration;
	private String filmId;
	private String filmName;
	private String grade;
	private String img;
	private String today;
	/**
	 * plist is kept exactly as given, whether it is an empty list or null.
	 */
	private List<Plist> plist;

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

	public void setPlist(List<Plist> plist) {
		this.plist = plist;
	}

	public void setToday(String today) {
		this.today = today;
	}
}
