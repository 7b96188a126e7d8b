/*
 * Read-only pair of payment strings, info and unionInfo; the class assigns neither, so both come
 * from reflection or deserialization.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class PayInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String info;
	private String unionInfo;

	public String getInfo() {
		return info;
	}

	public String getUnionInfo() {
		return unionInfo;
	}
}
