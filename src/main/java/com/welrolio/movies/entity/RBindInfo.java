package com.welrolio.movies.entity;

import java.io.Serializable;

public class RBindInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}
}
