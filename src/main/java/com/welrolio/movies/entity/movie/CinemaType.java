/*
 * Wraps an Items object holding two string-to-string maps, cinemaType and brandType.
 */
package com.welrolio.movies.entity.movie;

import java.io.Serializable;
import java.util.Map;

public class CinemaType implements Serializable {

	private static final long serialVersionUID = 1L;

	private Items items;

	public Items getItems() {
		return items;
	}

	/**
	 * Being a static nested class, it can be created and serialized without a CinemaType instance;
	 * either map may be null.
	 */
	public static class Items implements Serializable {
		private static final long serialVersionUID = 1L;
		private Map<String, String> cinemaType;
		private Map<String, String> brandType;

		public Map<String, String> getCinemaType() {
			return cinemaType;
		}

		public Map<String, String> getBrandType() {
			return brandType;
		}
	}
}
