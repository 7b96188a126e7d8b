package com.welrolio.movies.entity;

import java.io.Serializable;

/**
 * Holds the account returned by this login path: uid, user_id, mobile and token, all strings with
 * getters and no setters.
 */
public class UnionLoginUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uid;
	private String user_id;
	private String mobile;
	private String token;

	public String getUid() {
		return uid;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getToken() {
		return token;
	}
}
