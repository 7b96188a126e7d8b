/*
 * Holds an int offset and a list of LotteryticketListBean entries for one batch of tickets.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LotteryTicketListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private int offset;

	/**
	 * The list starts empty, so getTicketlist returns non-null on a fresh object, though
	 * setTicketlist can still replace it with null.
	 */
	private List<LotteryticketListBean> ticketlist = new ArrayList<LotteryticketListBean>();

	public int getOffset() {
		return offset;
	}

	public List<LotteryticketListBean> getTicketlist() {
		return ticketlist;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setTicketlist(List<LotteryticketListBean> ticketlist) {
		this.ticketlist = ticketlist;
	}

	@Override
	public String toString() {
		return "LotteryTicketListResult [offset=" + offset + ", ticketlist=" + ticketlist + "]";
	}

}
