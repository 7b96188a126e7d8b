/*
 * Asks for confirmation with a message and two buttons, and subclasses supply onConfirm. onCreate
 * points both buttons at this dialog's own onClick, which dismisses first and then calls onConfirm
 * only for btn_right.
 */
package com.welrolio.movies.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrolio.movies.R;

/**
 * 确认框: the left button closes it, the right one closes it and calls onConfirm.
 */
public abstract class WelrolioDialogRound extends Dialog implements View.OnClickListener {
	private String message;

	public WelrolioDialogRound(Context context, String message) {
		super(context, R.style.custom_dialog);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welrolio_dialog_round);
		((TextView) findViewById(R.id.dialog_content)).setText(message);
		findViewById(R.id.btn_left).setOnClickListener(this);
		findViewById(R.id.btn_right).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing before onConfirm means the callback runs with this dialog already closing,
		// whichever button was tapped.
		dismiss();
		if (v.getId() == R.id.btn_right) {
			onConfirm();
		}
	}

	public abstract void onConfirm();
}
