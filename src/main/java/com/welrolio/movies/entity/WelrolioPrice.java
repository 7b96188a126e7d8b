/*
 * Holds one price entry of four Strings (price_title, price, desc_tag and desc), with equals and
 * hashCode over all four fields and a toString that lists them.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class WelrolioPrice implements Serializable {

	private static final long serialVersionUID = 1L;

	private String price_title;

	/**
	 * price is text, so "10" and "10.00" are different prices for both equals and hashCode.
	 */
	private String price;

	private String desc_tag;

	private String desc;

	/**
	 * Two prices are equal only when every field matches, and two nulls count as a match. A
	 * subclass instance never equals a WelrolioPrice, because the classes must match exactly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		WelrolioPrice other = (WelrolioPrice) obj;
		// Fields are checked in the order desc, desc_tag, price, price_title; the first mismatch
		// returns false without reading the rest.
		if (desc == null) {
			if (other.desc != null) {
				return false;
			}
		} else if (!desc.equals(other.desc)) {
			return false;
		}
		if (desc_tag == null) {
			if (other.desc_tag != null) {
				return false;
			}
		} else if (!desc_tag.equals(other.desc_tag)) {
			return false;
		}
		if (price == null) {
			if (other.price != null) {
				return false;
			}
		} else if (!price.equals(other.price)) {
			return false;
		}
		if (price_title == null) {
			if (other.price_title != null) {
				return false;
			}
		} else if (!price_title.equals(other.price_title)) {
			return false;
		}
		return true;
	}

	public String getDesc() {
		return desc;
	}

	public String getDesc_tag() {
		return desc_tag;
	}

	public String getPrice() {
		return price;
	}

	public String getPrice_title() {
		return price_title;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// With all four fields null, the fold runs 1 → 31 → 961 → 29791 → 923521, so every empty
		// price hashes to 923521.
		int result = 1;
		result = prime * result + ((desc == null) ? 0 : desc.hashCode());
		result = prime * result + ((desc_tag == null) ? 0 : desc_tag.hashCode());
		result = prime * result + ((price == null) ? 0 : price.hashCode());
		result = prime * result + ((price_title == null) ? 0 : price_title.hashCode());
		// This reads the same four fields as equals, so equal prices always hash alike. Changing a
		// field after adding the object to a hashed collection makes it unfindable there.
		return result;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDesc_tag(String desc_tag) {
		this.desc_tag = desc_tag;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrice_title(String price_title) {
		this.price_title = price_title;
	}

	@Override
	public String toString() {
		return "WelrolioPrice [price_title=" + price_title + ", price=" + price + ", desc_tag=" + desc_tag + ", desc=" + desc + "]";
	}

}
