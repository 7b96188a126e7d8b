/*
 * Holds one winner's number, user_id and mobile as Strings, and toString prints all three values
 * in full.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LotteryWinerBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String number;
	private String user_id;
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public String getNumber() {
		return number;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	@Override
	public String toString() {
		// The mobile value appears unmasked in this output, so anything that logs it records the
		// full number.
		return "LotteryWinerBean [number=" + number + ", user_id=" + user_id + ", mobile=" + mobile + "]";
	}

}
