package com.welrolio.movies.entity;

import java.io.Serializable;

/**
 * Holds a login record of userID, userName, token and expiresTime strings plus a boolean check
 * flag; every field has both a getter and a setter.
 */
public class SinaUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as text, so any expiry test must parse it first; neither its unit nor its format is
	 * fixed by this class.
	 */
	private String expiresTime;
	private String token;
	private String userID;
	private String userName;
	/**
	 * Reads false until setCheck(true) is called.
	 */
	private boolean check;

	public String getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(String expiresTime) {
		this.expiresTime = expiresTime;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
