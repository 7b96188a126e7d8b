/*
 * Generic reply with ret and msg as strings and an untyped result; callers must cast or convert
 * result, and setResult lets them store the converted value back.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Response implements Serializable {

	private static final long serialVersionUID = 1L;

	private String msg;
	private Object result;
	private String ret;

	public String getMsg() {
		return msg;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public String getRet() {
		return ret;
	}
}
