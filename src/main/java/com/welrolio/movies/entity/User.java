package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a signed-in account as uid, user_id, mobile, safe and token strings plus ulist, the bound
 * RBindInfo accounts. thinkID is the one field a caller can write, through setThinkID.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uid;
	private String user_id;
	private String mobile;
	private String safe;
	private String token;
	private String thinkID;
	private List<RBindInfo> ulist;

	public String getUid() {
		return uid;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSafe() {
		return safe;
	}

	public String getToken() {
		return token;
	}

	public void setThinkID(String thinkID) {
		this.thinkID = thinkID;
	}

	public List<RBindInfo> getUlist() {
		return ulist;
	}
}
