/*
 * Handles a click on an input's clear icon by emptying its edit text, then refreshing the icon to
 * match the now-empty field.
 */
package unnamed;

import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.widget.CustomEditText;

final class ClearIconListener implements CustomEditText.OnIconClickListener {

	ClearIconListener(InputFocusChangeListener listener) {
		owner = listener;
	}

	@Override
	public final void onIconClick() {
		UIInput.getEditText(owner.input).setText(null);
		UIInput.updateIcon(owner.input, UIInput.getEditText(owner.input));
	}

	private InputFocusChangeListener owner;
}
