/*
 * Carries a captcha string together with a thinkId; only thinkId has a setter, while captcha comes
 * in through reflection or deserialization.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class QuickLoginCheckCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private String captcha;
	private String thinkId;

	public String getCaptcha() {
		return captcha;
	}

	public String getThinkId() {
		return thinkId;
	}

	public void setThinkId(String thinkId) {
		this.thinkId = thinkId;
	}
}
