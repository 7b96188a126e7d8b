/*
 * Single-line EditText with helpers that read the text, set the hint, and set the text with the
 * cursor placed after it.
 */
package com.melnodex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 单行的搜索输入框。
 */
public class SearchEidtText extends EditText {

	public SearchEidtText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
	}

	public final String getSearchText() {
		return getText().toString();
	}

	public final void setSearchHint(String hint) {
		setHint(hint);
	}

	/** 设置内容，光标放在末尾 */
	public final void setSearchText(String text) {
		setText(text);
		// length() is read after setText, so the selection uses the new text's length.
		setSelection(length());
	}
}
