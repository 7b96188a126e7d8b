package com.welrolio.movies.entity;

import java.io.Serializable;

public class UnionLoginUser implements Serializable {

	private static final long serialVersionUID = 1L;
}
