/*
 * Click handler for the category screen: tapping the view with id back_img closes the activity,
 * and clicks from any other view are ignored.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.R;

final class CategoryBackClickListener implements View.OnClickListener {
    private CategoryActivity activity;

    CategoryBackClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                activity.finish();
                break;
        }
    }
}
