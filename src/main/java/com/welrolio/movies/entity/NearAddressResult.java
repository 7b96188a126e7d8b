/*
 * Wraps a list of NearAddress entries. The setter keeps the given list reference, and the list
 * stays null until set.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;
import java.util.List;

public class NearAddressResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<NearAddress> address;

	public List<NearAddress> getAddress() {
		return address;
	}

	public void setAddress(List<NearAddress> address) {
		this.address = address;
	}

}
