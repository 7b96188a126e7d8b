/*
 * ret and msg are set only in the constructor and have no getters or setters.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class CollectionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ret;
	private String msg;

	public CollectionInfo(String ret, String msg) {
		this.ret = ret;
		this.msg = msg;
	}
}
