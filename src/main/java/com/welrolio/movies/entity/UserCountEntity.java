/*
 * Holds four per-user counters as ints, unlike most classes here, so each reads 0 rather than null
 * when it was never set.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class UserCountEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int code_num;
	private int notcomment_num;
	private int notpay_num;
	private int ticket_num;

	public int getCode_num() {
		return code_num;
	}

	public int getNotcomment_num() {
		return notcomment_num;
	}

	public int getNotpay_num() {
		return notpay_num;
	}

	public int getTicket_num() {
		return ticket_num;
	}
}
