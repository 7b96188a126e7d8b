/*
 * Applies a category filter when an entry in the category list is tapped, for both second-level
 * subcategories and their final children.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.vo.updatedata.FinalCategory;
import com.welrolio.movies.vo.updatedata.SubCategory;

final class CategoryClickListener implements AdapterView.OnItemClickListener {
	private GroupbuyFragment2 fragment;
	CategoryClickListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = parent.getItemAtPosition(position);
		if (obj instanceof SubCategory) {
			SubCategory subCategory = (SubCategory) obj;
			String subCategoryName = null;
			// A subcategory with more than one child also loads those children into the shopping
			// sub list, passing 0; with zero or one child it is applied directly.
			if (subCategory.getChildcategory() != null && subCategory.getChildcategory().size() > 1) {
				subCategoryName = subCategory.getSubcategory_name();
				fragment.shoppingSubAdapter.setCategories(subCategory.getChildcategory(), 0);
			} else {
				// Position 0 takes its label from the all-category adapter's title instead of the
				// entry's own name.
				subCategoryName = position==0? fragment.allCategoryAdapter.getTitle(): subCategory.getSubcategory_name();
			}
			
			GroupbuyFragment2.selectCategory(fragment, subCategory.getSubcategory_id(), subCategoryName);
		}
		else if (obj instanceof FinalCategory) {
			FinalCategory finalCategory = (FinalCategory) obj;
			// The same position 0 labelling rule applies to final categories.
			String childCategoryName = position==0? fragment.allCategoryAdapter.getTitle(): finalCategory.getChildcategory_name();
			GroupbuyFragment2.selectCategory(fragment, finalCategory.getChildcategory_id(), childCategoryName);
		}
	}
}
