/*
 * Holds a single Profile, exposed read-only through getProfile.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class ExtendProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	private Profile profile;

	public Profile getProfile() {
		return profile;
	}
}
