package unnamed;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.widget.CustomEditText;

/**
 * When the input's edit text gains focus, sets its text color to the mini_text_color_gray
 * resource; losing focus changes nothing.
 */
public class InputFocusColorListener implements CustomEditText.CustomOnFocusChangeListener {

	private UIInput input;
	
	public InputFocusColorListener(UIInput input) {
		this.input = input;
	}
	
	@Override
	public final void onFocusChanged(boolean hasFocus) {
		// Both the edit text and the context are checked first, because the color is looked up
		// through the context's resources and applied to the edit text.
		if (hasFocus && UIInput.getEditText(input) != null && UIInput.getInputContext(input) != null) {
            UIInput.getEditText(input).setTextColor(UIInput.getInputContext(input).getResources().getColor(
                    ResUtils.getColorId("mini_text_color_gray")));
        }
	}
}
