/*
 * Describes refund details: a has_refund_info flag and a status, both strings, and an html string
 * that this class never alters.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class RefundInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String has_refund_info;
	private String html;
	private String status;

	public String getHas_refund_info() {
		return has_refund_info;
	}

	public String getHtml() {
		return html;
	}

	public String getStatus() {
		return status;
	}
}
