/*
 * Holds only a payId, which can be set but has no getter here.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class ChinaBankEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private int payId;

	public void setPayId(int payId) {
		this.payId = payId;
	}
}
