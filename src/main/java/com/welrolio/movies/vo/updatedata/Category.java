/*
 * Represents a category with id, name, count, sub-category list and a selected flag. Equality,
 * hashing and toString cover id, name, count, select and the sub-category list, and leave out
 * is_map. Because select counts toward equality, toggling it changes both equals and hashCode.
 */
package com.welrolio.movies.vo.updatedata;

import java.io.Serializable;
import java.util.List;

/**
 * 
 描述：品类信息
 */
public class Category implements Serializable {
	private static final long serialVersionUID = 1L;
	private String category_id;
	private String category_name;
	// 品类数量
	private String count;
	private List<SubCategory> subcategory;
	private String is_map;
	//是否被选中的
	private boolean select;

	/**
	 * Leaves every reference null and select false; setters fill the fields afterwards.
	 */
	public Category() {
	}

	/**
	 * Builds a filled category in one step; is_map is not set here and stays null.
	 */
	public Category(String categoryId, String categoryName, String count,
			List<SubCategory> subCategorys, boolean selected) {
		this.category_id = categoryId;
		this.category_name = categoryName;
		this.count = count;
		this.subcategory = subCategorys;
		this.select = selected;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Category other = (Category) obj;
		if (count == null) {
			if (other.count != null) {
				return false;
			}
		} else if (!count.equals(other.count)) {
			return false;
		}
		if (category_id == null) {
			if (other.category_id != null) {
				return false;
			}
		} else if (!category_id.equals(other.category_id)) {
			return false;
		}
		if (category_name == null) {
			if (other.category_name != null) {
				return false;
			}
		} else if (!category_name.equals(other.category_name)) {
			return false;
		}
		// Because select takes part in equality, the same category selected and unselected are two
		// different values, and an instance stored in a hash set before setSelect is no longer
		// found after it.
		if (select != other.select) {
			return false;
		}
		// List equality compares sizes, then elements in order using SubCategory.equals.
		if (subcategory == null) {
			if (other.subcategory != null) {
				return false;
			}
		} else if (!subcategory.equals(other.subcategory)) {
			return false;
		}
		return true;
	}

	public String getCategory_id() {
		return category_id;
	}

	public String getCategory_name() {
		return category_name;
	}

	public String getCount() {
		return count;
	}

	public String getIs_map() {
		return is_map;
	}

	public List<SubCategory> getSubcategory() {
		return subcategory;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;

		result = prime * result + ((count == null) ? 0 : count.hashCode());

		result = prime * result
				+ ((category_id == null) ? 0 : category_id.hashCode());

		result = prime * result
				+ ((category_name == null) ? 0 : category_name.hashCode());

		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (select ? 1231 : 1237);

		result = prime * result
				+ ((subcategory == null) ? 0 : subcategory.hashCode());


		return result;
	}

	public boolean isSelect() {
		return select;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * is_map is left out of equals, hashCode and toString, so categories that differ only here
	 * count as equal.
	 */
	public void setIs_map(String is_map) {
		this.is_map = is_map;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setSubcategory(List<SubCategory> subcategory) {
		this.subcategory = subcategory;
	}

	/**
	 * Labels the fields id and name rather than by their field names, and omits is_map.
	 */
	@Override
	public String toString() {
		return "Category [id=" + category_id + ", name=" + category_name
				+ ", count=" + count + ", subCategorys=" + subcategory
				+ ", select=" + select + "]";
	}

}
