/*
 * Read-only middle level of a category tree: its own id, name and is_map flag string, plus the
 * FinalCategory children under it in childcategory.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.List;

public class SubCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<FinalCategory> childcategory;
	private String is_map;
	private String subcategory_id;
	private String subcategory_name;

	public List<FinalCategory> getChildcategory() {
		return childcategory;
	}

	public String getIs_map() {
		return is_map;
	}

	public String getSubcategory_id() {
		return subcategory_id;
	}

	public String getSubcategory_name() {
		return subcategory_name;
	}
}
