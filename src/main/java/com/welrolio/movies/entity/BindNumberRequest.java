/*
 * Carries a mobile number and a mobileEncode string, with value equality defined over exactly
 * those two fields. equals and hashCode read the same two fields, so equal requests hash alike,
 * and toString prints both.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

/**
 * 邦定手机号实体类
 */
public class BindNumberRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mobile; // 手机号
	private String mobileEncode;

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing runtime classes means an instance of a subclass never equals a plain
		// BindNumberRequest.
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final BindNumberRequest other = (BindNumberRequest) obj;
		if (this.mobile == null) {
			if (other.mobile != null) {
				return false;
			}
		} else if (!this.mobile.equals(other.mobile)) {
			return false;
		}
		if (this.mobileEncode == null) {
			if (other.mobileEncode != null) {
				return false;
			}
		} else if (!this.mobileEncode.equals(other.mobileEncode)) {
			return false;
		}
		return true;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getMobileEncode() {
		return this.mobileEncode;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field adds 0 instead of throwing; with both fields null the result is 31 * (31 *
		// 1 + 0) + 0 = 961.
		result = prime * result + (this.mobile == null ? 0 : this.mobile.hashCode());
		result = prime * result + (this.mobileEncode == null ? 0 : this.mobileEncode.hashCode());
		return result;
	}

	public void setMobile(final String mobile) {
		this.mobile = mobile;
	}

	public void setMobileEncode(final String mobileEncode) {
		this.mobileEncode = mobileEncode;
	}

	@Override
	public String toString() {
		return "BindNumberRequest [mobile=" + this.mobile + ", mobileEncode=" + this.mobileEncode + "]";
	}

}
