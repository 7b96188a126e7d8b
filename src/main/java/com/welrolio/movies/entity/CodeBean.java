/*
 * Carries a single string pwd, exposed only through its getter.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class CodeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pwd;

	public String getPwd() {
		return pwd;
	}
}
