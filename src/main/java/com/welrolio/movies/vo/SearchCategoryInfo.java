/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.welrolio.movies.vo;

import java.io.Serializable;

public class SearchCategoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
