/*
 * Shows a one-button message dialog in the custom_dialog style. The constructors only store the
 * title, message, button label and click listener. onCreate, which Android runs when the dialog is
 * first shown, inflates welrolio_dialog and fills its views from those fields; without a listener
 * the button gets a WelrolioDialogDismissListener built around this dialog.
 */
package com.welrolio.movies.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrolio.movies.R;

/**
 * 单按钮提示框: a title, a message and one button, which closes the dialog unless a listener is
 * given.
 */
public class WelrolioDialog extends Dialog {
	private String title;
	private String message;
	private String buttonText;
	private View.OnClickListener listener;

	public WelrolioDialog(Context context, String title, String message) {
		// Passes a null label and a null listener, so the layout's button text stays and a tap
		// goes to the dismiss listener.
		this(context, title, message, null, null);
	}

	public WelrolioDialog(Context context, String title, String message, String buttonText,
			View.OnClickListener listener) {
		super(context, R.style.custom_dialog);
		this.title = title;
		this.message = message;
		this.buttonText = buttonText;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welrolio_dialog);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		((TextView) findViewById(R.id.dialog_content)).setText(message);
		Button button = (Button) findViewById(R.id.btn_confirm);
		// A null or empty label keeps the layout's text.
		if (buttonText != null && !"".equals(buttonText)) {
			button.setText(buttonText);
		}
		// A given listener takes the place of WelrolioDialogDismissListener, so nothing in this
		// class closes the dialog on that tap.
		button.setOnClickListener(listener == null ? new WelrolioDialogDismissListener(this) : listener);
	}
}
