/*
 * Read-only banner record: advert id and type, content, title and two image fields, img_big and
 * img_mid, all held as strings.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Banner implements Serializable {

	private static final long serialVersionUID = 1L;

	private String advert_id;
	/**
	 * advert_type is a string, so any check against it must be a text comparison.
	 */
	private String advert_type;
	private String content;
	private String img_big;
	private String img_mid;
	private String title;

	public String getAdvert_id() {
		return advert_id;
	}

	public String getAdvert_type() {
		return advert_type;
	}

	public String getContent() {
		return content;
	}

	public String getImg_big() {
		return img_big;
	}

	public String getImg_mid() {
		return img_mid;
	}

	public String getTitle() {
		return title;
	}
}
