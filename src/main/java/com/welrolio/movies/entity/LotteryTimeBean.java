/*
 * Carries one time value as a string, readable only through getTime.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LotteryTimeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time;

	public String getTime() {
		return time;
	}
}
