package unnamed;

import android.view.View;

import com.alipay.android.mini.keyboard.MiniKeyboardUtil;
import com.alipay.android.mini.uielement.UISimplePassword;
import com.alipay.android.mini.widget.CustomSimplePasswordEditText;

/**
 * On click, prepares the simple-password element's keyboard and then shows it for the element's
 * password edit text, so preparation always happens before the keyboard appears.
 */
public class SimplePasswordClickListener implements View.OnClickListener {

	private UISimplePassword password;
	
	public SimplePasswordClickListener(UISimplePassword password) {
		this.password = password;
	}
	
	@Override
	public void onClick(View v) {
		UISimplePassword.prepareKeyboard(this.password);
		CustomSimplePasswordEditText editText = UISimplePassword.getPasswordEditText(this.password);
		boolean locking = this.password.locked;
		MiniKeyboardUtil.showKeyboard(editText);
	}
}
