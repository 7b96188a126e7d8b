package com.welrolio.movies.entity;

import java.util.ArrayList;

/**
 * The region lists of the address pickers: provinces, their towns and the towns' areas.
 */
public class AddressList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
}
