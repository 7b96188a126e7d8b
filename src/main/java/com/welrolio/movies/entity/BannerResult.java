/*
 * Holds four separately named lists of Banner plus token and webtime strings, read and written
 * only through plain getters and setters. Nothing is checked or copied: each setter stores the
 * given reference and each getter returns it, so a null or shared list passes through unchanged.
 * It defines no equals, hashCode or toString and is not Serializable.
 */
package com.welrolio.movies.entity;

import java.util.List;

public class BannerResult {


	private List<Banner> center_top_banner;

	private List<Banner> center_banner;

	private List<Banner> shopping_banner;

	private List<Banner> header_banner;
	private String token;
	private String webtime;

	public List<Banner> getCenter_banner() {
		return center_banner;
	}

	public List<Banner> getCenter_top_banner() {
		return center_top_banner;
	}

	public List<Banner> getHeader_banner() {
		return header_banner;
	}

	public List<Banner> getShopping_banner() {
		return shopping_banner;
	}

	public String getToken() {
		return token;
	}

	public String getWebtime() {
		return webtime;
	}

	public void setCenter_banner(final List<Banner> center_banner) {
		this.center_banner = center_banner;
	}

	public void setCenter_top_banner(final List<Banner> center_top_banner) {
		this.center_top_banner = center_top_banner;
	}

	public void setHeader_banner(final List<Banner> header_banner) {
		this.header_banner = header_banner;
	}

	public void setShopping_banner(final List<Banner> shopping_banner) {
		this.shopping_banner = shopping_banner;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public void setWebtime(final String webtime) {
		this.webtime = webtime;
	}
}
