/*
 * A footer view that inflates a layout and exposes its content view's bottom margin as the amount
 * the list has been stretched; CustomListView drags and animates that margin.
 */
package com.alipay.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.app.util.ResUtils;

public class CustomListViewFooter extends LinearLayout {
	private View contentView;
	private Context context;

	public CustomListViewFooter(Context context) {
		super(context);
		init(context);
	}

	public CustomListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		LinearLayout moreView = (LinearLayout) LayoutInflater.from(
				this.context).inflate(ResUtils.getLayoutId("msp_widget_listview_footer"), null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(ResUtils.getId("xlistview_footer_content"));
		moreView.findViewById(ResUtils.getId("xlistview_footer_progressbar"));
		moreView.findViewById(ResUtils.getId("xlistview_footer_hint_textview"));
	}

	/**
	 * The cast requires the content view's layout params to be LinearLayout.LayoutParams, which
	 * holds when its parent is a LinearLayout.
	 */
	public final int getBottomMargin() {
		return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
	}

	public final void setBottomMargin(int n) {
		// Negative values are ignored, so the margin never goes below 0, and an overshooting value
		// leaves the last margin in place.
		if (n >= 0) {
			LayoutParams layoutParams = (LayoutParams) contentView.getLayoutParams();
			layoutParams.bottomMargin = n;
			contentView.setLayoutParams(layoutParams);
		}
	}
}
