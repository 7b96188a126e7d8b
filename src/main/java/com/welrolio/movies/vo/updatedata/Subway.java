/*
 * Read-only line id and line name, with the list of Station entries on that line.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.List;

public class Subway implements Serializable {

	private static final long serialVersionUID = 1L;

	private String line_id;
	private String line_name;
	private List<Station> stations;

	public String getLine_id() {
		return line_id;
	}

	public String getLine_name() {
		return line_name;
	}

	public List<Station> getStations() {
		return stations;
	}
}
