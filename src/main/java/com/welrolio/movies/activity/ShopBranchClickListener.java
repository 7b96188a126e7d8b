package com.welrolio.movies.activity;

import android.view.View;
import android.widget.CheckBox;

import com.welrolio.movies.entity.BranchInfo;

/**
 * A shop row: checks its box alone and makes its branch the selected one.
 */
final class ShopBranchClickListener implements View.OnClickListener {

    private SelectShopActivity activity;
    private View item;
    private CheckBox checkBox;

    ShopBranchClickListener(SelectShopActivity activity, View item, CheckBox checkBox) {
        this.activity = activity;
        this.item = item;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        activity.checkOnly(checkBox);
        activity.selectedBranch = (BranchInfo) item.getTag();
    }
}
