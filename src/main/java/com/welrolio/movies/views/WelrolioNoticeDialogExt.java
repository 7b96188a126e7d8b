/*
 * Notice dialog with an icon, a title and an optional subtitle, shown either through the normal
 * show or through showTimed, which also schedules a NoticeDialogDismissRunnable. A tap on the
 * container runs a NoticeDialogDismissClickListener.
 */
package com.welrolio.movies.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;

public class WelrolioNoticeDialogExt extends Dialog {
	private ImageView iconView;
	private TextView titleView;
	private TextView subtitleView;
	private LinearLayout container;
	private int iconResId;
	private String title;
	private String subtitle;

	{
		// Instance initializers run before the constructor body, and nothing in the class
		// reassigns this field, so the icon is always the close drawable.
		this.iconResId = R.drawable.icon_close;
	}

	public WelrolioNoticeDialogExt(Context context, String title, String subtitle) {

		super(context, R.style.property_dialog);

		this.title = title;
		this.subtitle = subtitle;
	}
	/**
	 * Shows the dialog and posts a delayed task that runs after two seconds.
	 */
	public final void showTimed() {
		
		super.show();
		
		// The no-argument Handler binds to the calling thread's Looper, so showTimed must be
		// called on a thread that has one, normally the main thread.
		new Handler().postDelayed(new NoticeDialogDismissRunnable(this), 2000);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressbar_notice_ext);
		this.iconView = (ImageView)findViewById(R.id.notice_icon);
		this.titleView = (TextView)findViewById(R.id.dialog_title);
		this.subtitleView = (TextView)findViewById(R.id.dialog_content);
		this.container = (LinearLayout)findViewById(R.id.dialog_container);
		this.container.setOnClickListener(new NoticeDialogDismissClickListener(this));

		if (this.iconView != null && !"".equals(this.iconView)) {
			this.iconView.setImageResource(this.iconResId);
		}

		if (this.title != null && !"".equals(this.title)) {
			this.titleView.setText(this.title);
		}

		if (this.subtitle != null && !"".equals(this.subtitle)) {
			this.subtitleView.setText(this.subtitle);
		} else {
			// GONE rather than INVISIBLE, so a missing subtitle takes no room in the layout.
			this.subtitleView.setVisibility(View.GONE);
		}

	}
}
