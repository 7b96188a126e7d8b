/*
 * Handles a tap in the shopping subcategory list by either expanding the list or filtering goods
 * by the tapped category and reloading.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.FinalCategory;

final class ShoppingCategoryClickListener implements AdapterView.OnItemClickListener {
	private GroupbuyFragment2 fragment;
	ShoppingCategoryClickListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An id of -1 marks the expand row, which reveals all items instead of filtering.
		if (id == -1) {
			fragment.shoppingSubAdapter.showAllItems();
			RecordUtils.onEvent(fragment.activity, "list_shopping_expand");
		} else {
			RecordUtils.onEvent(fragment.activity, "list_shopping_category");
			// Every other row must be a FinalCategory; its id becomes the goods query category
			// before the FILTER_REFRESH reload.
			fragment.goodsParams.setCategory(((FinalCategory) parent.getItemAtPosition(position)).getChildcategory_id());
			GroupbuyFragment2.performLoadData(fragment, RefreshType.FILTER_REFRESH);
			fragment.shoppingSubAdapter.setSelectedIndex(position);
		}
	}
}
