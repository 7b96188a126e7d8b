package unnamed;

import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.util.UIPropUtil;
import com.alipay.android.mini.widget.CustomEditText;

/**
 * When the edit text of the given UIInput reports its done action, hides the soft keyboard for
 * that edit text.
 */
public class InputDoneListener implements CustomEditText.OnDoneListener {

	private UIInput input;
	
	public InputDoneListener(UIInput input) {
		this.input = input;
	}
	
	@Override
	public final void onDone() {
        UIPropUtil.hideSoftInput(UIInput.getEditText(input));
	}
}
