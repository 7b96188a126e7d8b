/*
 * Holds the fd_id and fd_name strings, both read-only.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class ShopWifiResultData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fd_id;
	private String fd_name;

	public String getFd_id() {
		return fd_id;
	}

	public String getFd_name() {
		return fd_name;
	}
}
