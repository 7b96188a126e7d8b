/*
 * Horizontal row of tabs inflated from one item layout per title. Each tab takes an equal share of
 * the width. A click on a tab calls setCurrentTab and then tells the listener, if one is set.
 * setCurrentTab colours each tab's text and shows the underline only for the matching index.
 */
package com.melnodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.R;

/**
 * 顶部的一排标签，当前标签的文字高亮并显示下划线；点击标签时选中它并通知OnTopIndicatorListener。
 */
public class TopIndicator extends LinearLayout {

	public static interface OnTopIndicatorListener {
		void onIndicatorSelected(int index);
	}

	private OnTopIndicatorListener listener;

	public TopIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public final void setOnTopIndicatorListener(OnTopIndicatorListener listener) {
		this.listener = listener;
	}

	public final void setTabTitles(CharSequence[] titles) {
		// Existing tabs are removed, so calling again replaces the row; an empty array leaves no
		// tabs.
		removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < titles.length; i++) {
			View tab = inflater.inflate(R.layout.top_indicator_item, this, false);
			((TextView) tab.findViewById(R.id.tv_content)).setText(titles[i]);
			// Copied to a final local so each click listener keeps its own index.
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentTab(index);
					if (listener != null) {
						listener.onIndicatorSelected(index);
					}
				}
			});
			// A width of 0 with weight 1 splits the row equally between tabs.
			addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// The first tab starts selected, and with no tabs this does nothing.
		setCurrentTab(0);
	}

	/**
	 * An index outside the tab range leaves every tab unselected.
	 */
	public final void setCurrentTab(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			((TextView) tab.findViewById(R.id.tv_content)).setTextColor(i == index ? 0xFFE53935 : 0xFF333333);
			tab.findViewById(R.id.indicator).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
