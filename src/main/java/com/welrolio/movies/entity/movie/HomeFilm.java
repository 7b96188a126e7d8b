/*
 * Holds one home-screen entry, either a film or an advert, as plain string fields filled through
 * setters, and classifies it for display. getType picks one of four int TYPE_ codes from the
 * status string, the release date, the schedule count and the caller's tab flag. setData copies
 * most fields from another instance in place, so an existing object can be refreshed without
 * replacing the reference. Numeric-looking values are kept as strings, and getType parses only the
 * schedule count.
 */
package com.welrolio.movies.entity.movie;

import com.welrolio.movies.utils.Tools;

import java.io.Serializable;

public class HomeFilm implements Serializable {

	/**
	 * Status values are strings compared with equals against the status field, so a status must
	 * arrive as the text "2" to match the advert value.
	 */
	public static final String STATUS_HOT = "0";//上映影片
	public static final String STATUS_FUTURE = "1";//即将上映影片
	public static final String STATUS_ADVERT = "2";//广告
	public static final String STATUS_FOTTER = "-1";//底部广告

	/**
	 * Codes returned by getType; they are ints and have no link to the STATUS_ strings above.
	 */
	public static final int TYPE_MOVIE = 1;
	public static final int TYPE_PRE_BUY = 2;
	public static final int TYPE_FUTURE = 3;
	public static final int TYPE_ADVERT = 4;
	
	/**
	 * Fixed so serialized instances stay readable after compatible edits; changing it makes
	 * previously serialized objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String advert_id;
	private String advert_type;
	private String brief;
	private String content;
	private String dimensional;
	private String duration;
	private String filmId;
	private String filmName;
	private String grade;
	private String	have_schedule;
	private String imageUrl;
	private String imax;
	private String img_bg;
	private String img_big;
	private String img_mid;
	private String img_small;
	private String posterUrl;
	private String releaseDate;
	private String short_brief;
	private String showCinemasCount;
	private String showSchedulesCount;
	private String starCode;
	private String status;
	private String title;
	private String update_time;
	
	public String getAdvert_id() {
		return advert_id;
	}
	public String getAdvert_type() {
		return advert_type;
	}
	public String getBrief() {
		return brief;
	}
	public String getContent() {
		return content;
	}
	public String getDimensional() {
		return dimensional;
	}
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
	public String getHave_schedule() {
		return have_schedule;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getImax() {
		return imax;
	}
	public String getImg_bg() {
		return img_bg;
	}
	public String getImg_big() {
		return img_big;
	}
	public String getImg_mid() {
		return img_mid;
	}
	public String getImg_small() {
		return img_small;
	}
	public String getPosterUrl() {
		return posterUrl;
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
	public String getStarCode() {
		return starCode;
	}
	public String getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Checks in a fixed order and returns on the first match: an advert status wins over
	 * everything, then a future release with schedules gives pre-sale, and only then does the tab
	 * flag matter. For example, status "0", a release date that Tools.isAfterNow accepts and count
	 * "5" give TYPE_PRE_BUY even when currentTabIsHot is true; the same film with count "0" gives
	 * TYPE_FUTURE on a non-hot tab and TYPE_MOVIE on the hot tab. A count that is not a valid
	 * integer makes Integer.parseInt throw NumberFormatException.
	 */
	public int getType(boolean currentTabIsHot) {
		if(STATUS_ADVERT.equals(getStatus())){
			return TYPE_ADVERT;
		}else if(!Tools.isNull(getReleaseDate()) && Tools.isAfterNow(getReleaseDate()) && !Tools.isNull(getShowSchedulesCount()) && Integer.parseInt(getShowSchedulesCount()) > 0){
			return TYPE_PRE_BUY;
		}else if(!currentTabIsHot){
			return TYPE_FUTURE;
		}
		return TYPE_MOVIE;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setAdvert_id(String advert_id) {
		this.advert_id = advert_id;
	}
	public void setAdvert_type(String advert_type) {
		this.advert_type = advert_type;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Overwrites this object's fields with those of f in place; advert_id, brief, have_schedule
	 * and img_mid are not among the copied fields and keep their current values. A null f throws
	 * NullPointerException at the first read.
	 */
	public void setData(HomeFilm f) {
		advert_type=f.advert_type;
		content=f.content;
		dimensional = f.dimensional;
		duration = f.duration;
		filmId = f.filmId;
		filmName = f.filmName;
		grade = f.grade;
		imax = f.imax;
		img_bg = f.img_bg;
		img_big = f.img_big;
		img_small = f.img_small;
		releaseDate = f.releaseDate;
		short_brief = f.short_brief;
		showCinemasCount=f.showCinemasCount;
		showSchedulesCount=f.showSchedulesCount;
		starCode = f.starCode;
		status = f.status;
		title = f.title;
		update_time = f.update_time;
		imageUrl = f.imageUrl;
		posterUrl = f.posterUrl;
		
	}
	public void setDimensional(String dimensional) {
		this.dimensional = dimensional;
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
	public void setHave_schedule(String have_schedule) {
		this.have_schedule = have_schedule;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setImax(String imax) {
		this.imax = imax;
	}
	public void setImg_bg(String img_bg) {
		this.img_bg = img_bg;
	}
	public void setImg_big(String img_big) {
		this.img_big = img_big;
	}
	public void setImg_mid(String img_mid) {
		this.img_mid = img_mid;
	}
	public void setImg_small(String img_small) {
		this.img_small = img_small;
	}
	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}
	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}
	public void setShort_brief(String short_brief) {
		this.short_brief = short_brief;
	}
	public void setShowCinemasCount(String showCinemasCount) {
		this.showCinemasCount = showCinemasCount;
	}
	public void setShowSchedulesCount(String showSchedulesCount) {
		this.showSchedulesCount = showSchedulesCount;
	}
	public void setStarCode(String starCode) {
		this.starCode = starCode;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
