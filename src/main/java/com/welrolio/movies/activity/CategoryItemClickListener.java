/*
 * Turns a tap on a top-level category row into navigation. The activity maps the row position to a
 * category id, and a non-null id opens the group-buy list for it.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    private CategoryActivity activity;

    CategoryItemClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String categoryId = CategoryActivity.selectCategory(activity, position);
        // A null id from selectCategory leaves the tap with no effect.
        if (categoryId != null) {
            Intent intent = new Intent();
            intent.setClass(activity, GroupbuyListActivity.class);
            // The id is passed as an int under cate_id, so a non-numeric id makes Integer.parseInt
            // throw NumberFormatException.
            intent.putExtra("cate_id", Integer.parseInt(categoryId));
            activity.startActivity(intent);
        }
    }
}
