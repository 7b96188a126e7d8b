/*
 * Wraps a Payways payload together with a string flag, whose values this class never interprets.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class PayPayWays implements Serializable {

	private static final long serialVersionUID = 1L;

	private Payways data;
	private String flag;

	public Payways getData() {
		return data;
	}

	public String getFlag() {
		return flag;
	}
}
