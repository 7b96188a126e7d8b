/*
 * Single-line clickable TextView with helpers for the hint and the text.
 */
package com.melnodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示搜索内容的搜索框，点击后由调用者打开搜索。
 */
public class SearchTextView extends TextView {

	public SearchTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		// Made clickable in code so a click listener set by the caller fires without an XML
		// attribute.
		setClickable(true);
	}

	public final void setSearchHint(String hint) {
		setHint(hint);
	}

	public final void setSearchText(String text) {
		setText(text);
	}
}
