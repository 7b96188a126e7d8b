/*
 * Wraps one ShopWifiResultData entry; getData returns null when nothing was set.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class ShopWifiResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private ShopWifiResultData data;

	public ShopWifiResultData getData() {
		return data;
	}
}
