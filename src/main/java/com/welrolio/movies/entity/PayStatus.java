package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reports the outcome of a payment check as status and msg strings, the product, and a list of
 * CodeBean codes, which getCodes returns as stored, possibly null.
 */
public class PayStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CodeBean> codes;
	private String msg;
	private String product;
	private String status;

	public List<CodeBean> getCodes() {
		return codes;
	}

	public String getMsg() {
		return msg;
	}

	public String getProduct() {
		return product;
	}

	public String getStatus() {
		return status;
	}
}
