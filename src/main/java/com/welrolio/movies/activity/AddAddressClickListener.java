package com.welrolio.movies.activity;

import android.content.Intent;
import android.view.View;

/**
 * The common-address header: opens the address screen to choose or add an address.
 */
final class AddAddressClickListener implements View.OnClickListener {

    private SettingCommonAddressActivity activity;

    AddAddressClickListener(SettingCommonAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ModifyAddressActivity.class);
        intent.putExtra("extra_from", SettingCommonAddressActivity.class.getName());
        activity.startActivity(intent);
    }
}
