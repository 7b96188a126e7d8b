package unnamed;

import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.widget.CustomEditText;

/**
 * On icon click, hands the event arguments given at construction to the input's handleEvent, with
 * the input itself as the source. The same arguments object is reused on every click.
 */
public class InputIconEventListener implements CustomEditText.OnIconClickListener {

	private UIInput input;
	private MiniEventArgs args;
	
	public InputIconEventListener(UIInput input, MiniEventArgs args) {
		this.input = input;
		this.args = args;
	}
	
	@Override
	public final void onIconClick() {
		this.input.handleEvent(this.input, this.args);
	}
}
