package unnamed;

import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.widget.CustomEditText;

/**
 * On icon click, empties the edit text and then reports the empty state to the UIInput through
 * onTextEmpty, passing that same edit text.
 */
public class InputIconClearListener implements CustomEditText.OnIconClickListener {

	private UIInput input;
	private CustomEditText editText;
	
	public InputIconClearListener(UIInput input, CustomEditText editText) {
		this.input = input;
		this.editText = editText;
	}
	
	@Override
	public final void onIconClick() {
		editText.setText(null);
        UIInput.onTextEmpty(input, editText);
	}
}
