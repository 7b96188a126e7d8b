/*
 * Records one filter selection: category, district, subway, sort and a child-category list. It is
 * Serializable, so a whole selection can be stored or passed on as one object. The static
 * configCategoryInfo builds a selection from a category tree and a categoryId by finding where
 * that id sits, then filling position, parent id, name and, on some branches, the child list. When
 * the id is empty or not found it falls back to init(), which sets the all-cinemas category
 * defaults and then calls addDefault() for district, subway and sort. The matched paths in
 * configCategoryInfo leave district, sort and subway null.
 */
package com.welrolio.movies.vo.updatedata;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class FilterStatus implements Serializable {
	private static final long serialVersionUID = 1L;
	private String categoryId;
	private String categoryName;
	/**
	 * Index used for the category level of the selection; configCategoryInfo fills it from the
	 * subcategory index or from the first group's size.
	 */
	private int categoryPosition;
	private String districtChildId;
	private String districtGroupId;
	private String districtName;
	private int districtPosition;
	private String parentCategoryId;
	/**
	 * Child categories of the chosen subcategory; configCategoryInfo sets it only on its non-"0"
	 * branch.
	 */
	private List<FinalCategory> shoppingList;
	private int shoppingPosition;
	private String sortId;
	private String subway;

	/**
	 * 根据categoryId配置相关的options信息
	 * 
	 * @param list
	 * @param categoryId
	 */
	public static FilterStatus configCategoryInfo(List<Category> list, String categoryId) {
		FilterStatus fs = new FilterStatus();
		fs.setCategoryId(categoryId);
		// A null or empty id goes straight to the defaults, and init() then overwrites the
		// categoryId set just above with "0".
		if (TextUtils.isEmpty(categoryId)) {
			return fs.init();
		}
		for (Category parentCategory : list) {
			// A top-level entry whose id is "0" acts as the first group: its subcategories take
			// their own list index as categoryPosition. Entries are scanned in order and the first
			// match returns.
			if ("0".equals(parentCategory.getCategory_id())) {
				// This only matches when categoryId is itself "0".
				if (categoryId.equals(parentCategory.getCategory_id())) {
					fs.setCategoryPosition(0);
					fs.setParentCategoryId(categoryId);
					fs.setCategoryName(parentCategory.getCategory_name());
					return fs;
				}
				List<SubCategory> subList = parentCategory.getSubcategory();
				for (int i = 0; i < subList.size(); i++) {
					SubCategory sub = subList.get(i);
					if (categoryId.equals(sub.getSubcategory_id())) {
						fs.setCategoryPosition(i);
						fs.setParentCategoryId(categoryId);
						fs.setCategoryName(sub.getSubcategory_name());
						return fs;
					}
					List<FinalCategory> shoppingList = sub.getChildcategory();
					// Child lists with a single entry are skipped, so a child id is matched only
					// when its subcategory has two or more children.
					if (shoppingList != null && shoppingList.size() > 1) {
						for (int j = 0; j < shoppingList.size(); j++) {
							FinalCategory childCategory = shoppingList.get(j);
							if (categoryId.equals(childCategory.getChildcategory_id())) {
								// A child match keeps the subcategory's index as position and
								// records the subcategory as parent, but it sets no shopping list.
								fs.setCategoryPosition(i);
								fs.setParentCategoryId(sub.getSubcategory_id());
								fs.setCategoryName(childCategory.getChildcategory_name());
								return fs;
							}
						}
					}
				}
			} else {
				// Every other top-level entry maps to one slot after the first entry's
				// subcategories. For example, if list.get(0) has 6 subcategories, any match here
				// gets position 6. The count comes from whatever entry is first in list.
				final int startPosition = list.get(0).getSubcategory().size();
				if (categoryId.equals(parentCategory.getCategory_id())) {
					fs.setCategoryPosition(startPosition);
					fs.setParentCategoryId(parentCategory.getCategory_id());
					fs.setCategoryName(parentCategory.getCategory_name());
					return fs;
				}
				List<SubCategory> subList = parentCategory.getSubcategory();
				for (int i = 0; i < subList.size(); i++) {
					SubCategory sub = subList.get(i);
					if (categoryId.equals(sub.getSubcategory_id())) {
						// A subcategory match here also stores its child list; shoppingPosition
						// stays at its default of 0.
						fs.setCategoryPosition(startPosition);
						fs.setParentCategoryId(parentCategory.getCategory_id());
						fs.setCategoryName(sub.getSubcategory_name());
						fs.setShoppingList(sub.getChildcategory());
						return fs;
					}
					List<FinalCategory> shoppingList = sub.getChildcategory();
					if (shoppingList != null && shoppingList.size() > 1) {
						for (int j = 0; j < shoppingList.size(); j++) {
							FinalCategory childCategory = shoppingList.get(j);
							if (categoryId.equals(childCategory.getChildcategory_id())) {
								fs.setCategoryPosition(startPosition);
								fs.setParentCategoryId(parentCategory.getCategory_id());
								// A child match names the subcategory rather than the child, and
								// records the child's index in shoppingPosition.
								fs.setCategoryName(sub.getSubcategory_name());
								fs.setShoppingList(shoppingList);
								fs.setShoppingPosition(j);
								return fs;
							}
						}
					}
				}
			}
		}
		// No match in any entry falls back to the full defaults.
		return fs.init();
	}

	public FilterStatus() {
		super();
	}

	/** 添加默认选项 */
	public void addDefault() {
		// Applies the district, subway and sort defaults: the whole-city district at position 0,
		// empty district ids and subway, and sort id "5".
		sortId = "5";
		districtName = "全城";
		districtPosition = 0;
		districtChildId = "";
		districtGroupId = "";
		subway = "";
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getCategoryPosition() {
		return categoryPosition;
	}

	public String getDistrictChildId() {
		return districtChildId;
	}

	public String getDistrictGroupId() {
		return districtGroupId;
	}

	/** 获取当前地区名称 */
	public String getDistrictName() {
		return districtName;
	}

	public int getDistrictPosition() {
		return districtPosition;
	}

	public String getParentCategoryId() {
		return parentCategoryId;
	}

	public List<FinalCategory> getShoppingList() {
		return shoppingList;
	}

	public int getShoppingPosition() {
		return shoppingPosition;
	}

	public String getSortId() {
		return sortId;
	}

	public String getSubway() {
		return subway;
	}

	public FilterStatus init() {
		// Sets both category id and parent id to "0" at position 0, then applies addDefault(). It
		// returns this so configCategoryInfo can return it directly.
		categoryId = "0";
		parentCategoryId = "0";
		categoryName = "全部影院";
		categoryPosition = 0;
		addDefault();
		return this;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCategoryPosition(int categoryPosition) {
		this.categoryPosition = categoryPosition;
	}

	public void setDistrictChildId(String districtChildId) {
		this.districtChildId = districtChildId;
	}

	public void setDistrictGroupId(String districtGroupId) {
		this.districtGroupId = districtGroupId;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setDistrictPosition(int districtPosition) {
		this.districtPosition = districtPosition;
	}

	public void setParentCategoryId(String parentCategoryId) {
		this.parentCategoryId = parentCategoryId;
	}

	public void setShoppingList(List<FinalCategory> shoppingList) {
		this.shoppingList = shoppingList;
	}

	public void setShoppingPosition(int shoppingPosition) {
		this.shoppingPosition = shoppingPosition;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public void setSubway(String subway) {
		this.subway = subway;
	}

}
