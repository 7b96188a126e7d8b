package unnamed;

import com.alipay.android.mini.keyboard.MiniKeyboardUtil;
import com.alipay.android.mini.uielement.UISimplePassword;
import com.alipay.android.mini.widget.CustomSimplePasswordEditText;

/**
 * Runs the same steps as a task: it prepares the element's keyboard, fetches the password edit
 * text and shows the keyboard for it. This lets the keyboard be opened from a posted or delayed
 * task.
 */
public class SimplePasswordRunnable implements Runnable {

	private UISimplePassword password;
	
	public SimplePasswordRunnable(UISimplePassword password) {
		this.password = password;
	}
	
	@Override
	public void run() {
		UISimplePassword.prepareKeyboard(this.password);
		CustomSimplePasswordEditText editText = UISimplePassword.getPasswordEditText(this.password);
		boolean locking = this.password.locked;
		MiniKeyboardUtil.showKeyboard(editText);
	}
}
