package com.welrolio.movies.adapter;

/**
 * Holds a raw date string (id) and its display label. Both are set only in the constructor.
 */
public class FilmDateAdapter$IdName {

	private String id;
	private String label;

	public FilmDateAdapter$IdName(String id, String label) {
		this.id = id;
		this.label = label;
	}

	public final String getId() {
		return id;
	}

	public final String getLabel() {
		return label;
	}

}
