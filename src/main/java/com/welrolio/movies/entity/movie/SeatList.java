/*
 * Holds one seat section's data: id, name, ticket limit, source, token, direction, index and the
 * list of Seat objects. Every value except seats is a string. That includes maxTicketNum, which
 * SeatTable keeps as an int, so copying it between the two needs parsing.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.List;

/**座位列表实体类*/
public class SeatList implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sectionId;
	private String sectionName;
	private String maxTicketNum;//此座位分区最大出票张数
	private String api_source;
	private String token;//每次所锁的座位所返回，确认订单(确认选座)时上传
	/**
	 * seats has the same List<Seat> type as Section.seats, so a section's seats can be passed
	 * straight across without conversion.
	 */
	private List<Seat> seats;
	private String seatDirection;
	private String index;
	
	public SeatList() {
		super();
	}

	public String getApi_source() {
		return api_source;
	}

	public String getIndex() {
		return index;
	}

	public String getMaxTicketNum() {
		return maxTicketNum;
	}

	public String getSeatDirection() {
		return seatDirection;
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

	public void setIndex(String index) {
		this.index = index;
	}

	public void setMaxTicketNum(String maxTicketNum) {
		this.maxTicketNum = maxTicketNum;
	}

	public void setSeatDirection(String seatDirection) {
		this.seatDirection = seatDirection;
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
	 * Prints every field in declaration order, showing seats through each Seat's own toString.
	 */
	@Override
	public String toString() {
		return "SeatList [sectionId=" + sectionId + ", sectionName="
				+ sectionName + ", maxTicketNum=" + maxTicketNum
				+ ", api_source=" + api_source + ", token=" + token
				+ ", seats=" + seats + ", seatDirection=" + seatDirection
				+ ", index=" + index + "]";
	}
	
}
