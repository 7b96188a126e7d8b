/*
 * Carries only the ret status string of a delete request.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class UserDelNearAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ret;

	public String getRet() {
		return ret;
	}
}
