package com.welrolio.movies.entity;

import java.io.Serializable;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String token;
	private String thinkID;

	public String getToken() {
		return token;
	}

	public void setThinkID(String thinkID) {
		this.thinkID = thinkID;
	}
}
