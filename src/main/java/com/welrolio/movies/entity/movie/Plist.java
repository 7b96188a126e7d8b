/*
 * Pairs an int days value with a list of Schedule entries, and toString prints both.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

public class Plist implements Serializable {
	private static final long serialVersionUID = 1L;
	private int days;
	private List<Schedule> schedule;
	
	public Plist() {
		super();
	}

	public int getDays() {
		return days;
	}

	/**
	 * Returns the list as a raw List, so callers lose the Schedule element type and must cast each
	 * item.
	 */
	public List getSchedule() {
		return schedule;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setSchedule(List<Schedule> schedule) {
		this.schedule = schedule;
	}

	@Override
	public String toString() {
		return "Plist [days=" + days + ", schedule=" + schedule + "]";
	}
}
