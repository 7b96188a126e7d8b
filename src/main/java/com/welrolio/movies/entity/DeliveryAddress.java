/*
 * A delivery address with its id, name, address text and tel, all strings with getters only; the
 * id is a string, so compare it with equals, not ==.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class DeliveryAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private String address;
	private String deliveryAddressId;
	private String deliveryAddressName;
	private String tel;

	public String getAddress() {
		return address;
	}

	public String getDeliveryAddressId() {
		return deliveryAddressId;
	}

	public String getDeliveryAddressName() {
		return deliveryAddressName;
	}

	public String getTel() {
		return tel;
	}
}
