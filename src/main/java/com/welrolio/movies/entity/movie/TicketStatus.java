/*
 * Holds cinema, hall, film and schedule identifiers and names, seat and code strings, int status
 * fields and a long time value. It is filled only through setters and read through getters. There
 * is no constructor argument, check or toString, so unset strings are null and unset numbers are
 * 0.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

/**
 * @Description: 快捷取票码查询结果
 */
public class TicketStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sectionId;
	private String seqNo;
	private String cinemaId;
	private String cinemaName;
	private String hallId;
	private String hallName;
	/**
	 * seat is one string, not a Seat or a list of Seats, so any parsing into rows and columns
	 * happens outside this class.
	 */
	private String seat;
	private String code;
	/**
	 * confirm_status, campaignSign and nextstep are ints whose values this class does not
	 * interpret. An unset one reads as 0, which callers cannot tell apart from a real 0.
	 */
	private int confirm_status;
	private int campaignSign;
	private String filmId;
	private String filmName;
	private String startDate;
	private String startTime;
	private int nextstep;
	/**
	 * apiSource is in camel case, while SeatList and Section use a similarly named field,
	 * api_source.
	 */
	private String apiSource;
	private String get_ticket_from;//取票方式
	/**
	 * time is a long, unlike the string startDate and startTime, and it is stored as given, with
	 * no unit or conversion applied here.
	 */
	private long time;
	
	public TicketStatus() {
		super();
	}

	public String getApiSource() {
		return apiSource;
	}

	public int getCampaignSign() {
		return campaignSign;
	}

	public String getCinemaId() {
		return cinemaId;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public String getCode() {
		return code;
	}

	public int getConfirm_status() {
		return confirm_status;
	}

	public String getFilmId() {
		return filmId;
	}

	public String getFilmName() {
		return filmName;
	}

	public String getGet_ticket_from() {
		return get_ticket_from;
	}

	public String getHallId() {
		return hallId;
	}

	public String getHallName() {
		return hallName;
	}

	public int getNextstep() {
		return nextstep;
	}

	public String getSeat() {
		return seat;
	}

	public String getSectionId() {
		return sectionId;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartTime() {
		return startTime;
	}

	public long getTime() {
		return time;
	}

	public void setApiSource(String apiSource) {
		this.apiSource = apiSource;
	}

	public void setCampaignSign(int campaignSign) {
		this.campaignSign = campaignSign;
	}

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setConfirm_status(int confirm_status) {
		this.confirm_status = confirm_status;
	}

	public void setFilmId(String filmId) {
		this.filmId = filmId;
	}

	public void setFilmName(String filmName) {
		this.filmName = filmName;
	}

	public void setGet_ticket_from(String get_ticket_from) {
		this.get_ticket_from = get_ticket_from;
	}

	public void setHallId(String hallId) {
		this.hallId = hallId;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public void setNextstep(int nextstep) {
		this.nextstep = nextstep;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTime(long time) {
		this.time = time;
	}
	
}
