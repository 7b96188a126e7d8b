/*
 * Turns a tap on a sub-category row into navigation. The activity maps the row position to a
 * filter id, and a non-null id opens the group-buy list for that category.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CategoryFilterItemClickListener implements AdapterView.OnItemClickListener {
    private CategoryActivity activity;

    CategoryFilterItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filterId = CategoryActivity.selectSubCategory(activity, position);
        // A null id from selectSubCategory leaves the tap with no effect.
        if (filterId != null) {
            Intent intent = new Intent();
            intent.setClass(activity, GroupbuyListActivity.class);
            // The id travels as an int under cate_id, so a non-numeric id makes Integer.parseInt
            // throw NumberFormatException.
            intent.putExtra("cate_id", Integer.parseInt(filterId));
            activity.startActivity(intent);
        }
    }
}
