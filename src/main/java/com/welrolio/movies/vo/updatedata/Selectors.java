/*
 * Pairs an id with one Selector, read through getContent.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;

public class Selectors implements Serializable {

	private static final long serialVersionUID = 1L;

	private Selector content;
	private String id;

	public Selector getContent() {
		return content;
	}

	public String getId() {
		return id;
	}
}
