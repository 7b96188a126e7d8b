/*
 * Reacts to each edit of the input's text by first dispatching a ValueChanged action. If text is
 * then present, it hides a visible hint view and reports the text as entered; otherwise it reports
 * the text as empty. The before-change and on-change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.uielement.UIInput;

public class InputTextWatcher implements TextWatcher {

	private UIInput input;
	
	public InputTextWatcher(UIInput input) {
		this.input = input;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// This dispatch runs on every change, including one that clears the field, and before the
		// hint and entered/empty updates below.
		this.input.dispatchAction(this, new ActionType(ActionType.Type.ValueChanged));
        if (UIInput.getEditText(this.input).getText().toString().length() > 0) {
            if (UIInput.getHintView(this.input).getVisibility() == View.VISIBLE) {
                UIInput.getHintView(this.input).setVisibility(View.GONE);
            }
            UIInput.onTextEntered(this.input, UIInput.getEditText(this.input));
        } else {
            UIInput.onTextEmpty(this.input, UIInput.getEditText(this.input));
        }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		;
	}
}
