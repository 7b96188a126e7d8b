package unnamed;

import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.util.UIPropUtil;

/**
 * Task that opens the soft keyboard for the input's edit text when run, so it can be posted or
 * scheduled.
 */
public class InputKeyboardRunnable implements Runnable {

	private UIInput input;
	
	public InputKeyboardRunnable(UIInput input) {
		this.input = input;
	}
	
	@Override
	public void run() {
		UIPropUtil.openSoftInput(UIInput.getEditText(input));
	}
}
