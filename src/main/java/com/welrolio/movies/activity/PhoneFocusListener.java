/*
 * On losing focus, hides the soft keyboard and checks only the old phone field. It shows a message
 * if that field is empty or is not exactly 11 characters after trimming; the other fields are not
 * examined.
 */
package com.welrolio.movies.activity;

import android.text.TextUtils;
import android.view.View;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;

final class PhoneFocusListener implements View.OnFocusChangeListener {

    private BindNumNoMoneyActivity activity;
    
    private PhoneFocusListener(BindNumNoMoneyActivity activity) {
        this.activity = activity;
    }

    PhoneFocusListener(BindNumNoMoneyActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            AppUtils.hideSoftInput(activity);
            String text = activity.oldPhoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // This branch shows its message through activity.mContext, while the length branch
                // passes the activity itself.
                ShowMessage.show(activity.mContext, activity.getResources().getString(R.string.err_swap_mall_phone));
            } else if (text.length() != 11) {
                ShowMessage.show(activity, activity.getResources().getString(R.string.err_back_home_phone));
            }
        }
    }
}
