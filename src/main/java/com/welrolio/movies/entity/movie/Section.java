/*
 * Groups a list of Seat objects with a section id, name and source string. It mirrors the matching
 * fields of SeatList but has no ticket limit, token, direction or index. QueryOrder carries one of
 * these.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

/**座位分区实体类*/
public class Section implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<Seat> seats;
	private String sectionId;
	private String sectionName;
	private String api_source;
	
	public Section() {
		super();
	}

	public String getApi_source() {
		return api_source;
	}

	public List<Seat> getSeats() {
		return seats;
	}

	public String getSectionId() {
		return sectionId;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setApi_source(String api_source) {
		this.api_source = api_source;
	}

	public void setSeats(List<Seat> seats) {
		this.seats = seats;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	/**
	 * Prints seats first, each through Seat.toString, then the id, name and source.
	 */
	@Override
	public String toString() {
		return "Section [seats=" + seats + ", sectionId=" + sectionId
				+ ", sectionName=" + sectionName + ", api_source=" + api_source
				+ "]";
	}
	
}
