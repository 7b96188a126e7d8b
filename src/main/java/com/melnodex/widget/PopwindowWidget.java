/*
 * PopupWindow sized to the full parent width and the content's height, focusable so it receives
 * key events, with an optional dismiss listener.
 */
package com.melnodex.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 与屏幕同宽的弹出窗口，点击窗口外或按返回键时关闭。
 */
public class PopwindowWidget extends PopupWindow {

	public PopwindowWidget(View contentView) {
		this(contentView, null);
	}

	public PopwindowWidget(View contentView, PopupWindow.OnDismissListener dismissListener) {
		// The final true makes the window focusable, so the back key reaches it and closes it.
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 有背景时点击窗口外才会关闭
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
		if (dismissListener != null) {
			setOnDismissListener(dismissListener);
		}
	}
}
