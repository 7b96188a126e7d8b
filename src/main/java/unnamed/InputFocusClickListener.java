package unnamed;

import android.view.View;

import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.util.UIPropUtil;

/**
 * On click, focuses the input's edit text and prepares its keyboard manager. It then shows the
 * soft keyboard using the edit text's window token and the input's context, so the keyboard opens
 * for the field that now has focus.
 */
public class InputFocusClickListener implements View.OnClickListener {

	private UIInput input;
	
	public InputFocusClickListener(UIInput input) {
		this.input = input;
	}
	
	@Override
	public void onClick(View v) {
		UIInput.getEditText(input).requestFocus();
        UIInput.getKeyboardManager(input).prepare();

        UIPropUtil.showSoftInput(UIInput.getEditText(input).getWindowToken(), UIInput.getInputContext(input));
	}
}
