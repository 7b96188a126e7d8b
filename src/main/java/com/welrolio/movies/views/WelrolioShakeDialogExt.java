/*
 * Two-panel dialog built from stored strings and listeners: onCreate inflates the layout, looks up
 * the views and applies the values. A non-empty subtitle selects the first panel; otherwise the
 * message goes into the tip view and the second panel is shown. The message also fills the content
 * view whenever it is non-empty, and a tap on the outer container runs a
 * ShakeDialogDismissListener. Null button listeners fall back to ShakeDialogCloseListener on the
 * left and ShakeDialogButtonListener on the right.
 */
package com.welrolio.movies.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrolio.movies.R;

public class WelrolioShakeDialogExt extends Dialog {
	private TextView titleView;
	private TextView messageView;
	private TextView tipView;
	private Button leftButton;
	private Button rightButton;
	private RelativeLayout firstPanel;
	private LinearLayout container;
	private String title;
	private String subtitle;
	private String message;
	private String leftText;
	private String rightText;
	private View.OnClickListener leftListener;
	private View.OnClickListener rightListener;
	private Context context;
	private TextView subtitleView;

	/**
	 * Leaves subtitle null, so a dialog built this way always ends up on the second panel.
	 */
	public WelrolioShakeDialogExt(Context context, String title, String message,
			String leftText, String rightText, android.view.View.OnClickListener leftListener, android.view.View.OnClickListener rightListener) {
		super(context, R.style.property_dialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.leftText = leftText;
		this.rightText = rightText;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}
	public WelrolioShakeDialogExt(Context context, String title,String subtitle,String message,
			String leftText, String rightText, android.view.View.OnClickListener leftListener, android.view.View.OnClickListener rightListener) {
		super(context, R.style.property_dialog);
		this.context = context;
		this.title = title;
		this.subtitle = subtitle;
		this.message = message;
		this.leftText = leftText;
		this.rightText = rightText;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}

	/**
	 * Shows exactly one of the first panel and the tip; INVISIBLE keeps the hidden view's space in
	 * the layout, so the dialog's size does not change between panels.
	 */
	private void switchPanel(int n) {
		switch (n) {
		case 1: {
			this.firstPanel.setVisibility(View.VISIBLE);
			this.tipView.setVisibility(View.INVISIBLE);
			break;
		}
		case 2: {
			this.firstPanel.setVisibility(View.INVISIBLE);
			this.tipView.setVisibility(View.VISIBLE);
			break;
		}
		// Any value other than 1 or 2 leaves both views as they were and shows a long toast;
		// onCreate only ever passes 1 or 2.
		default: {
			Toast.makeText(this.context, "格式错误", Toast.LENGTH_LONG).show();
		}
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressbar_shake_ext);
		this.titleView = (TextView)findViewById(R.id.shake_title);
		this.subtitleView = (TextView)findViewById(R.id.shake_subtitle);
		this.messageView = (TextView)findViewById(R.id.dialog_content);
		this.tipView = (TextView)findViewById(R.id.shake_tip);
		this.leftButton = (Button)findViewById(R.id.btn_left);
		this.rightButton = (Button)findViewById(R.id.btn_right);
		this.firstPanel = (RelativeLayout)findViewById(R.id.shake_panel_1);
		this.container = (LinearLayout)findViewById(R.id.dialog_container);
		this.container.setOnClickListener(new ShakeDialogDismissListener(this));

		if (this.title != null && !"".equals(this.title)) {
			this.titleView.setText(this.title);
		}
		if (this.subtitle != null && !"".equals(this.subtitle)) {
			this.subtitleView.setText(this.subtitle);
			switchPanel(1);
		} else {
			// The tip gets the raw message even when it is null or empty, unlike the content view
			// below, which is only set for non-empty text.
			this.tipView.setText(this.message);
			switchPanel(2);
		}
		if (this.message != null && !"".equals(this.message)) {
			this.messageView.setText(this.message);
		}
		// Missing button labels become empty strings, replacing the layout's text.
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
		if (this.leftListener == null) {
			this.leftButton.setOnClickListener(new ShakeDialogCloseListener(this));
		} else {
			this.leftButton.setOnClickListener(this.leftListener);
		}
		if (this.rightListener == null) {
			this.rightButton.setOnClickListener(new ShakeDialogButtonListener(this));
		} else {
			this.rightButton.setOnClickListener(this.rightListener);
		}

	}

}
