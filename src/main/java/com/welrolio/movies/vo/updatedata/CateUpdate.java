/*
 * Mirrors nested data in three levels: CateUpdate holds update_data, UpdateData holds categories,
 * and Categories holds the Category list. Reaching the list therefore takes
 * getUpdate_data().getCategories().getCategory(), and any level along the way can be null.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.List;

public class CateUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	private UpdateData update_data;

	public UpdateData getUpdate_data() {
		return update_data;
	}

	public static class UpdateData implements Serializable {
		private static final long serialVersionUID = 1L;
		private Categories categories;

		public Categories getCategories() {
			return categories;
		}
	}

	public static class Categories implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<Category> category;

		public List<Category> getCategory() {
			return category;
		}
	}
}
