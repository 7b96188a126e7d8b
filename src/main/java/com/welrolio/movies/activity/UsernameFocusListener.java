/*
 * Shows the clear-username button only while the watched view has focus and the username input
 * holds text; any loss of focus hides it.
 */
package com.welrolio.movies.activity;

import android.text.TextUtils;
import android.view.View;

final class UsernameFocusListener implements View.OnFocusChangeListener {

	private LoginActivity activity;

	UsernameFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 如果有内容，显示，反之，不显示
			if (!TextUtils.isEmpty(activity.usernameInput.getText().toString())) {
				// Not trimmed, so a username made only of spaces still shows the button.
				activity.clearUsernameButton.setVisibility(View.VISIBLE);
			} else {
				activity.clearUsernameButton.setVisibility(View.GONE);
			}
		} else {
			activity.clearUsernameButton.setVisibility(View.GONE);
		}
	}

}
