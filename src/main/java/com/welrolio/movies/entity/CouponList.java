/*
 * Splits coupons into three lists of CouponItem, valid, inValid and youhuis, alongside num and
 * offset strings; each list is returned by reference and is null until assigned.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class CouponList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CouponItem> inValid;
	private String num;
	private String offset;
	private List<CouponItem> valid;
	private List<CouponItem> youhuis;

	public List<CouponItem> getInValid() {
		return inValid;
	}

	public String getNum() {
		return num;
	}

	public String getOffset() {
		return offset;
	}

	public List<CouponItem> getValid() {
		return valid;
	}

	public List<CouponItem> getYouhuis() {
		return youhuis;
	}
}
