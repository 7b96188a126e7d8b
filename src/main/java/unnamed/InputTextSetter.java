package unnamed;

import com.alipay.android.mini.uielement.UIInput;

/**
 * Task that, when run, sets the input's edit text to the text captured at construction.
 */
public class InputTextSetter implements Runnable {

	private UIInput input;
	private String text;
	
	public InputTextSetter(UIInput input, String text) {
		this.input = input;
		this.text = text;
	}
	
	@Override
	public void run() {
		UIInput.getEditText(this.input).setText(text);
	}
}
