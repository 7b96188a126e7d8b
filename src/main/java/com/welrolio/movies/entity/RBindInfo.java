package com.welrolio.movies.entity;

import java.io.Serializable;

public class RBindInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String user_name;

	public String getId() {
		return id;
	}

	/** The account list dialog shows each account by its toString. */
	@Override
	public String toString() {
		return user_name;
	}
}
