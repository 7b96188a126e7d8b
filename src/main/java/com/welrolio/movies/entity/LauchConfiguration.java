/*
 * Holds three values, a list of AdvertinfoItem entries, is_safe and webtime, with value-based
 * equality. equals and hashCode both read exactly these three fields, so two instances with
 * matching contents compare equal and hash alike.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class LauchConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AdvertinfoItem> advertinfo;

	private String is_safe;

	private String webtime;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// This is an exact class check rather than instanceof, so a subclass instance is never
		// equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		LauchConfiguration other = (LauchConfiguration) obj;
		// Each field is compared in a null-safe way: two nulls match, while a null and a non-null
		// do not. The list branch compares the lists' contents in order through List.equals.
		if (advertinfo == null) {
			if (other.advertinfo != null) {
				return false;
			}
		} else if (!advertinfo.equals(other.advertinfo)) {
			return false;
		}
		if (is_safe == null) {
			if (other.is_safe != null) {
				return false;
			}
		} else if (!is_safe.equals(other.is_safe)) {
			return false;
		}
		if (webtime == null) {
			if (other.webtime != null) {
				return false;
			}
		} else if (!webtime.equals(other.webtime)) {
			return false;
		}
		return true;
	}

	public List<AdvertinfoItem> getAdvertinfo() {
		return advertinfo;
	}

	public String getIs_safe() {
		return is_safe;
	}

	public String getWebtime() {
		return webtime;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// With all three fields null, the fold goes 1 → 31 → 961 → 29791, so every empty instance
		// hashes to 29791.
		int result = 1;
		result = prime * result + ((advertinfo == null) ? 0 : advertinfo.hashCode());
		result = prime * result + ((is_safe == null) ? 0 : is_safe.hashCode());
		result = prime * result + ((webtime == null) ? 0 : webtime.hashCode());
		return result;
	}

	public void setAdvertinfo(List<AdvertinfoItem> advertinfo) {
		this.advertinfo = advertinfo;
	}

	public void setIs_safe(String is_safe) {
		this.is_safe = is_safe;
	}

	public void setWebtime(String webtime) {
		this.webtime = webtime;
	}

	@Override
	public String toString() {
		return "LauchConfiguration [advertinfo=" + advertinfo + ", is_safe=" + is_safe + ", webtime=" + webtime + "]";
	}

}
