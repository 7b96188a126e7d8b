/*
 * Pairs a province id and name with its towns, held in an AddressList of Town; all three fields
 * have setters, so a caller can also build the tree by hand.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class Province implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private AddressList<Town> towns;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AddressList<Town> getTowns() {
		return towns;
	}

	public void setTowns(AddressList<Town> towns) {
		this.towns = towns;
	}
}
