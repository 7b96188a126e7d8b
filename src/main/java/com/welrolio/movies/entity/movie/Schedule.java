/*
 * Describes one screening: sequence identifiers, language, format flags, prices, start and end
 * times, date, duration and the hall. The hall is held both as hallId/hallName strings and as a
 * nested Hall. Every value is text except hall. Nothing here keeps hallId, hallName and the nested
 * Hall consistent, so a caller that sets one must set the others. Plist holds these in a list, and
 * QueryOrder keeps a single one.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;

public class Schedule implements Serializable {
	private static final long serialVersionUID = 1L;
	private String seq;
	private String seqNo;
	private String language;
	private String dimensional;
	private String imax;
	/**
	 * price and initialPrice are separate strings; nothing here derives one from the other or
	 * compares them.
	 */
	private String price;
	/**
	 * startTime, expectEndTime, startDate and duration are stored independently, so the end time
	 * is not computed from the start plus the duration.
	 */
	private String startTime;
	private String expectEndTime;
	private String hallId;
	private String hallName;
	private String initialPrice;
	/**
	 * campaignSign is a string here, while TicketStatus keeps a field of the same name as an int.
	 */
	private String campaignSign;
	private String startDate;
	private String duration;
	private Hall hall;
	
	public Schedule() {
		super();
	}

	public String getCampaignSign() {
		return campaignSign;
	}

	public String getDimensional() {
		return dimensional;
	}

	public String getDuration() {
		return duration;
	}

	public String getExpectEndTime() {
		return expectEndTime;
	}

	public Hall getHall() {
		return hall;
	}

	public String getHallId() {
		return hallId;
	}

	public String getHallName() {
		return hallName;
	}

	public String getImax() {
		return imax;
	}

	public String getInitialPrice() {
		return initialPrice;
	}

	public String getLanguage() {
		return language;
	}

	public String getPrice() {
		return price;
	}

	public String getSeq() {
		return seq;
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

	public void setCampaignSign(String campaignSign) {
		this.campaignSign = campaignSign;
	}

	public void setDimensional(String dimensional) {
		this.dimensional = dimensional;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setExpectEndTime(String expectEndTime) {
		this.expectEndTime = expectEndTime;
	}

	public void setHall(Hall hall) {
		this.hall = hall;
	}

	public void setHallId(String hallId) {
		this.hallId = hallId;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public void setImax(String imax) {
		this.imax = imax;
	}

	public void setInitialPrice(String initialPrice) {
		this.initialPrice = initialPrice;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSeq(String seq) {
		this.seq = seq;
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

	/**
	 * Lists every field, ending with the nested Hall, so printing a Schedule also prints its
	 * Hall's text, or "null" when no hall is set.
	 */
	@Override
	public String toString() {
		return "Schedule [seq=" + seq + ", seqNo=" + seqNo + ", language="
				+ language + ", dimensional=" + dimensional + ", imax=" + imax
				+ ", price=" + price + ", startTime=" + startTime
				+ ", expectEndTime=" + expectEndTime + ", hallId=" + hallId
				+ ", hallName=" + hallName + ", initialPrice=" + initialPrice
				+ ", campaignSign=" + campaignSign + ", startDate=" + startDate
				+ ", duration=" + duration + ", hall=" + hall + "]";
	}
	
}
