/*
 * Two-button dialog with no title or message: the constructor stores labels and listeners, and
 * onCreate inflates the choice layout, finds both buttons and the container, and applies the
 * stored values. A tap on the container runs a ShareDialogExtDismissListener; null button
 * listeners fall back to ShareDialogExtLoggingDismissListener on the left and
 * ShareDialogExtButtonListener on the right.
 */
package com.welrolio.movies.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welrolio.movies.R;

public class WelrolioShareDialogExt extends Dialog {
	private Button leftButton;
	private Button rightButton;
	private LinearLayout container;
	private String leftText;
	private String rightText;
	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;

	public WelrolioShareDialogExt(Context context, String leftText, String rightText, android.view.View.OnClickListener leftListener, android.view.View.OnClickListener rightListener) {
		super(context, R.style.property_dialog);
		new BackKeyDismissListener();
		this.leftText = leftText;
		this.rightText = rightText;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressbar_share_choice_ext);
		this.leftButton = (Button)findViewById(R.id.btn_left);
		this.rightButton = (Button)findViewById(R.id.btn_right);
		this.container = (LinearLayout)findViewById(R.id.dialog_container);
		this.container.setOnClickListener(new ShareDialogExtDismissListener(this));
		// Missing labels are set to an empty string, so the layout's own button text is always
		// overwritten.
		if (this.leftText != null && !"".equals(this.leftText)) {
			this.leftButton.setText(this.leftText);
		} else {
			this.leftButton.setText("");
		}
		if (this.rightText != null && !"".equals(this.rightText)) {
			this.rightButton.setText(this.rightText);
		} else {
			this.rightButton.setText("");
		}
		// A supplied listener takes over entirely; a click on a content view never closes a Dialog
		// by itself, so that listener must dismiss it when needed.
		if (this.leftListener == null) {
			this.leftButton.setOnClickListener(new ShareDialogExtLoggingDismissListener(this));
		} else {
			this.leftButton.setOnClickListener(this.leftListener);
		}
		if (this.rightListener == null) {
			this.rightButton.setOnClickListener(new ShareDialogExtButtonListener(this));
		} else {
			this.rightButton.setOnClickListener(this.rightListener);
		}
	}

}
