/*
 * Read-only filter settings: the strings arround and travel, a sort_rule list of strings, and
 * filters as a List<Object>, so callers must cast each element.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.List;

public class Selector implements Serializable {

	private static final long serialVersionUID = 1L;

	private String arround;
	private List<Object> filters;
	private List<String> sort_rule;
	private String travel;

	public String getArround() {
		return arround;
	}

	public List<Object> getFilters() {
		return filters;
	}

	public List<String> getSort_rule() {
		return sort_rule;
	}

	public String getTravel() {
		return travel;
	}
}
