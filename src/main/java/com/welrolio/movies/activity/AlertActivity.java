/*
 * Shows a dialog-style screen with a title and message taken from the launching intent's "title"
 * and "content" extras, and closes when the confirm button is tapped.
 */
package com.welrolio.movies.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrolio.movies.R;

@SuppressLint("NewApi")
public class AlertActivity extends Activity implements View.OnClickListener {
	private Button confirmButton;
	private TextView titleView;
	private TextView contentView;
	private String title;
	private String content;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_btn:
			this.finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Taps outside the window do not close the screen, so the user has to dismiss it with the
		// confirm button.
		setFinishOnTouchOutside(false);
		setContentView(R.layout.activity_alert);
		confirmButton = (Button) this.findViewById(R.id.confirm_btn);
		titleView = (TextView) this.findViewById(R.id.title_txt);
		contentView = (TextView) this.findViewById(R.id.content_txt);
		Intent intent = this.getIntent();
		if (intent != null) {
			title = intent.getStringExtra("title");
			content = intent.getStringExtra("content");
		}
		// A missing extra, or no intent at all, shows empty text rather than whatever the layout
		// holds.
		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setText("");
		}
		if (content != null) {
			contentView.setText(content);
		} else {
			contentView.setText("");
		}

		confirmButton.setOnClickListener(this);
	}

}
