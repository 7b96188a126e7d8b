/*
 * Holds a status, a token, a ThinkID string and a nested Uinfo object with account fields, all set
 * and read through plain accessors. Uinfo is an inner, non-static class, so every Uinfo instance
 * is tied to an enclosing BindLoginUser and must be created through one, as in outer.new Uinfo().
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class BindLoginUser implements Serializable {

	private static final long serialVersionUID = -4424219546360127673L;

	private String status;

	private String token;

	private Uinfo uinfo;

	/**
	 * The field name is capitalised, and its setter assigns it without this., which works only
	 * because the parameter name thinkID differs in case.
	 */
	private String ThinkID;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getStatus() {
		return status;
	}

	public String getThinkID() {
		return ThinkID;
	}

	public String getToken() {
		return token;
	}

	public Uinfo getUinfo() {
		return uinfo;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setThinkID(final String thinkID) {
		ThinkID = thinkID;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	public void setUinfo(final Uinfo uinfo) {
		this.uinfo = uinfo;
	}

	/**
	 * Because it is non-static, serializing a Uinfo also writes the enclosing BindLoginUser it
	 * refers to; its token field is separate from the outer token.
	 */
	public class Uinfo implements Serializable {

		private static final long serialVersionUID = -4424219546360127673L;

		private String mobile;

		private String money;

		private String safe;

		private String token;

		private String uid;

		private String user_id;

		public String getMobile() {
			return mobile;
		}

		public String getMoney() {
			return money;
		}

		public String getSafe() {
			return safe;
		}

		public String getToken() {
			return token;
		}

		public String getUid() {
			return uid;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setMobile(final String mobile) {
			this.mobile = mobile;
		}

		public void setMoney(final String money) {
			this.money = money;
		}

		public void setSafe(final String safe) {
			this.safe = safe;
		}

		public void setToken(final String token) {
			this.token = token;
		}

		public void setUid(final String uid) {
			this.uid = uid;
		}

		public void setUser_id(final String user_id) {
			this.user_id = user_id;
		}

	}

}
