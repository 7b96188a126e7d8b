/*
 * A code entry with its status, is_ab, password and status message as strings, and is_confirm as
 * an int. Only is_confirm and status_msg have setters, so they are the fields that can be updated
 * after the object is built.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Code implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String code_status;
	private String is_ab;
	private int is_confirm;
	private String password;
	private String status_msg;

	public String getCode() {
		return code;
	}

	public String getCode_status() {
		return code_status;
	}

	public String getIs_ab() {
		return is_ab;
	}

	public int getIs_confirm() {
		return is_confirm;
	}

	public void setIs_confirm(int is_confirm) {
		this.is_confirm = is_confirm;
	}

	public String getPassword() {
		return password;
	}

	public String getStatus_msg() {
		return status_msg;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}
}
