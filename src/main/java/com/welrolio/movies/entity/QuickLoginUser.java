/*
 * Holds the result of a quick login: uid, user_id, mobile, token, the safe and is_rbind strings,
 * and thinkId, the one field a caller can replace.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class QuickLoginUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String is_rbind;
	private String mobile;
	private String safe;
	private String thinkId;
	private String token;
	private String uid;
	/**
	 * Bound accounts, each shown by its user_name through RBindInfo.toString; null when none were
	 * given.
	 */
	private List<RBindInfo> ulist;
	private String user_id;

	public String getIs_rbind() {
		return is_rbind;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSafe() {
		return safe;
	}

	public String getThinkId() {
		return thinkId;
	}

	public void setThinkId(String thinkId) {
		this.thinkId = thinkId;
	}

	public String getToken() {
		return token;
	}

	public String getUid() {
		return uid;
	}

	public List<RBindInfo> getUlist() {
		return ulist;
	}

	public String getUser_id() {
		return user_id;
	}
}
