/*
 * Holds one lottery entry: an int lottery_type, its lottery_desc text and a number string, with a
 * toString that lists all three.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LotteryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Because lottery_type is an int, it reads 0 until set, so an unset type cannot be told apart
	 * from a real 0.
	 */
	private int lottery_type;

	private String lottery_desc;

	private String number;

	public String getLottery_desc() {
		return lottery_desc;
	}

	public int getLottery_type() {
		return lottery_type;
	}

	public String getNumber() {
		return number;
	}

	public void setLottery_desc(String lottery_desc) {
		this.lottery_desc = lottery_desc;
	}

	public void setLottery_type(int lottery_type) {
		this.lottery_type = lottery_type;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	@Override
	public String toString() {
		return "LotteryBean [lottery_type=" + lottery_type + ", lottery_desc=" + lottery_desc + ", number=" + number + "]";
	}

}
