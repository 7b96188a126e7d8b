/*
 * Carries a single int newcount, which reads 0 until set, and prints it in toString.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LetterNewResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private int newcount;

	public int getNewcount() {
		return newcount;
	}

	public void setNewcount(int newcount) {
		this.newcount = newcount;
	}

	@Override
	public String toString() {
		return "LetterNewResult [newcount=" + newcount + "]";
	}

}
