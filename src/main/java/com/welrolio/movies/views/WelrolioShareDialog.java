/*
 * Share-result dialog with a fixed icon, a title and an optional subtitle. Its show override posts
 * a ShareDialogCancelOnTouchRunnable, while showTimed calls Dialog's show directly, skipping that
 * runnable, and instead posts a ShareDialogDismissRunnable after 2000 ms.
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

public class WelrolioShareDialog extends Dialog {
	private ImageView iconView;
	private TextView titleView;
	private TextView subtitleView;
	private LinearLayout container;
	private int iconResId;
	private String title;
	private String subtitle;

	{
		// Set before the constructor body and never reassigned in this class, so the icon is
		// always the share_succ drawable.
		this.iconResId = R.drawable.share_succ;
	}

	public WelrolioShareDialog(Context context, String title, String subtitle) {
		super(context, R.style.property_dialog);
		this.title = title;
		this.subtitle = subtitle;
	}

	public final void showTimed() {
		super.show();
		// Needs a thread with a Looper, since the no-argument Handler binds to the caller's.
		new Handler().postDelayed(new ShareDialogDismissRunnable(this), 2000);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progressbar_share_ext);
		this.iconView = (ImageView)findViewById(R.id.share_icon);
		this.titleView = (TextView)findViewById(R.id.dialog_title);
		this.subtitleView = (TextView)findViewById(R.id.dialog_content);
		this.container = (LinearLayout)findViewById(R.id.dialog_container);
		this.container.setOnClickListener(new ShareDialogDismissClickListener(this));
		if (this.iconView != null && !"".equals(this.iconView)) {
			this.iconView.setImageResource(this.iconResId);
		}
		if (this.title != null && !"".equals(this.title)) {
			this.titleView.setText(this.title);
		}
		if (this.subtitle != null && !"".equals(this.subtitle)) {
			this.subtitleView.setText(this.subtitle);
		} else {
			this.subtitleView.setVisibility(View.GONE);
		}
	}

	@Override
	public void show() {
		super.show();
		// A zero delay still defers the runnable to a later pass of the message loop, after the
		// current show call has returned.
		new Handler().postDelayed(new ShareDialogCancelOnTouchRunnable(this), 0);
	}
}
