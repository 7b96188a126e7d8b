/*
 * Groups one ticket code with its film, cinema, schedule and section objects and an int ticket
 * status, all set through setters. No serialVersionUID is declared, so the JVM derives one from
 * the class shape and a member change can make earlier serialized instances unreadable;
 * serializing also needs the held objects to be serializable.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class WelrolioCouponDetail implements Serializable {

	private Cinema cinema;
	private String code;
	private Film film;
	private Schedule schedule;
	private Section section;
	private int ticketStatus;

	public Cinema getCinema() {
		return cinema;
	}

	public String getCode() {
		return code;
	}

	public Film getFilm() {
		return film;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public Section getSection() {
		return section;
	}

	public int getTicketStatus() {
		return ticketStatus;
	}

	public void setCinema(Cinema cinema) {
		this.cinema = cinema;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFilm(Film film) {
		this.film = film;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public void setSection(Section section) {
		this.section = section;
	}

	public void setTicketStatus(int ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	@Override
	public String toString() {
		return "WelrolioCouponDetail [film=" + film + ", schedule=" + schedule + ", cinema=" + cinema + ", section="
				+ section + ", ticketStatus=" + ticketStatus + ", code=" + code + "]";
	}

}
