/*
 * A message, a name and a ticketlist of plain strings, all read-only; ticketlist is returned by
 * reference and is null until assigned.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsLottery implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;
	private String name;
	private List<String> ticketlist;

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public List<String> getTicketlist() {
		return ticketlist;
	}
}
