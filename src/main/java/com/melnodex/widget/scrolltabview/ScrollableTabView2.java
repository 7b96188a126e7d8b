/*
 * Adds no behaviour to ScrollableTabView; its only constructor passes the context and attributes
 * straight to the parent.
 */
package com.melnodex.widget.scrolltabview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 排期页的日期标签，用法同ScrollableTabView。
 */
public class ScrollableTabView2 extends ScrollableTabView {

	public ScrollableTabView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
