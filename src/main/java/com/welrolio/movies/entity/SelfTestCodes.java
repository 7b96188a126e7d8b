/*
 * Holds a single html string and nothing else.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class SelfTestCodes implements Serializable {

	private static final long serialVersionUID = 1L;

	private String html;

	public String getHtml() {
		return html;
	}
}
