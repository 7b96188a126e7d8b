/*
 * On each focus change of the input's edit text, installs a new ClearIconListener built from this
 * listener. It then forwards the focus event to the edit text's own handler.
 */
package unnamed;

import android.view.View;

import com.alipay.android.mini.uielement.UIInput;

public class InputFocusChangeListener implements View.OnFocusChangeListener {

	final UIInput input;
	
	public InputFocusChangeListener(UIInput input) {
		this.input = input;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		UIInput.getEditText(this.input).justInitIconListener(new ClearIconListener(this));
        UIInput.getEditText(this.input).onFocusChange(v, hasFocus);
	}
}
