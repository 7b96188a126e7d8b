/*
 * Holds one advert entry as plain strings: link, big image, title, start and end time, a second
 * field and webtime.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class AdvertinfoItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String advert_url;
	private String end_time;
	private String img_big;
	private String second;
	private String start_time;
	private String title;
	private String webtime;

	public String getAdvert_url() {
		return advert_url;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getImg_big() {
		return img_big;
	}

	public String getSecond() {
		return second;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getTitle() {
		return title;
	}

	public String getWebtime() {
		return webtime;
	}

	/**
	 * webtime is the only field with a setter, so it alone can be changed after the object is
	 * built.
	 */
	public void setWebtime(String webtime) {
		this.webtime = webtime;
	}
}
