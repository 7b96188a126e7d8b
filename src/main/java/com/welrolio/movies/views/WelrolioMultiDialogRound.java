/*
 * Confirmation dialog with a title, a message and two buttons: the constructor only records
 * strings and listeners, and view lookup and setup wait for onCreate, which Dialog calls when it
 * is first shown or created. Until then the four view fields are null.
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
 * Same behaviour as WelrolioMultiDialog, with the custom_dialog style and the
 * progressbar_confirm_round layout.
 */
public class WelrolioMultiDialogRound extends Dialog {
	private TextView titleView;
	private TextView messageView;
	private Button leftButton;
	private Button rightButton;
	private String title;
	private String message;
	private String leftText;
	private String rightText;
	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;

	public WelrolioMultiDialogRound(Context context, String title, String message,
			String leftText, String rightText, android.view.View.OnClickListener leftListener, android.view.View.OnClickListener rightListener) {
		super(context, R.style.custom_dialog);
		this.title = title;
		this.message = message;
		this.leftText = leftText;
		this.rightText = rightText;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated before the findViewById calls below, which would otherwise find nothing.
		setContentView(R.layout.progressbar_confirm_round);
		this.titleView = (TextView)findViewById(R.id.dialog_title);
		this.messageView = (TextView)findViewById(R.id.dialog_content);
		this.leftButton = (Button)findViewById(R.id.btn_left);
		this.rightButton = (Button)findViewById(R.id.btn_right);

		// A null or empty title or message keeps the text already in the round layout.
		if (this.title != null && !"".equals(this.title)) {
			this.titleView.setText(this.title);
		}

		if (this.message != null && !"".equals(this.message)) {
			this.messageView.setText(this.message);
		}

		// A missing button label is written as an empty string, so the layout's own label is
		// always replaced.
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

		// Null listeners fall back to a WelrolioMultiDialogRoundDismissListener on the left and a
		// MultiDialogDismissClickListener on the right.
		if (this.leftListener == null) {
			this.leftButton.setOnClickListener(new WelrolioMultiDialogRoundDismissListener(this));
		} else {
			this.leftButton.setOnClickListener(this.leftListener);
		}

		// A supplied listener fully replaces the fallback; clicking a content view never closes a
		// Dialog on its own, so that listener has to call dismiss when the dialog should close.
		if (this.rightListener == null) {
			this.rightButton.setOnClickListener(new MultiDialogDismissClickListener(this));
		} else {
			this.rightButton.setOnClickListener(this.rightListener);
		}
	}
}
