/*
 * Serializable holder of one HTML string, exposed through a getter only.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class ActivitesHtml implements Serializable {

	private static final long serialVersionUID = 1L;

	private String htmlinfo;

	public String getHtmlinfo() {
		return htmlinfo;
	}
}
