/*
 * Keeps one ProgressDialog in a static field. Every show call first dismisses the previous dialog,
 * then builds a new one that cannot be cancelled by touching outside it. Some variants can be
 * cancelled with back and one cannot. Failures while showing or dismissing are logged and leave
 * the field null.
 */
package com.melnodex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局唯一的等待框：再次显示时先关闭前一个。
 */
public class ShowProgressDialog {

	private static ProgressDialog dialog;

	private static void show(Context context, String message, boolean cancelable) {
		// The old dialog is closed even when the checks below stop a new one from being shown.
		dismiss();
		// A finishing activity gets no dialog, and the field stays null after the dismiss above.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		try {
			dialog.show();
		} catch (Exception e) {
			// 窗口已失效（非 Activity 的 Context）时不显示
			LogUtils.logWarn(e);
			dialog = null;
		}
	}

	/**
	 * show, showWithMessage and showMessage are identical; each makes a dialog that back can
	 * cancel.
	 */
	public static void show(Context context, String message) {
		show(context, message, true);
	}

	public static void showWithMessage(Context context, String message) {
		show(context, message, true);
	}

	public static void showMessage(Context context, String message) {
		show(context, message, true);
	}

	/**
	 * The only variant the back key cannot cancel.
	 */
	public static void showNotCancelable(Context context, String message) {
		show(context, message, false);
	}

	public static boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public static void dismiss() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				LogUtils.logWarn(e);
			}
			// Cleared even if dismiss threw, so isShowing reports false afterwards.
			dialog = null;
		}
	}
}
