/*
 * Gathers the data for one lottery result: image, title and message text plus three lists
 * (winners, ltimes and ticketlist). Each list stays null until its setter is called.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class LotteryWinInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String image;
	private String title;
	private String message;
	/**
	 * Unlike the list in LotteryTicketListResult, these lists get no initial value, so callers
	 * that iterate them must check for null first.
	 */
	private List<LotteryWinerBean> winners;
	private List<LotteryTimeBean> ltimes;
	private List<LotteryBean> ticketlist;

	public String getImage() {
		return image;
	}

	public List<LotteryTimeBean> getLtimes() {
		return ltimes;
	}

	public String getMessage() {
		return message;
	}

	public List<LotteryBean> getTicketlist() {
		return ticketlist;
	}

	public String getTitle() {
		return title;
	}

	public List<LotteryWinerBean> getWinners() {
		return winners;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLtimes(List<LotteryTimeBean> ltimes) {
		this.ltimes = ltimes;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTicketlist(List<LotteryBean> ticketlist) {
		this.ticketlist = ticketlist;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWinners(List<LotteryWinerBean> winners) {
		this.winners = winners;
	}

	@Override
	public String toString() {
		// Each list prints through its own toString, so the output includes every element and
		// grows with the length of the list.
		return "LotteryWinInfo [image=" + image + ", title=" + title + ", message=" + message + ", winners=" + winners + ", ltimes=" + ltimes
				+ ", ticketlist=" + ticketlist + "]";
	}

}
