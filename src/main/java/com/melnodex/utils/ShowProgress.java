/*
 * Holds at most one indeterminate, non-cancelable ProgressDialog in a static field and closes any
 * previous one before showing a new one.
 */
package com.melnodex.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 不可取消的加载框，与 ShowProgressDialog 的等待框相互独立。
 */
public class ShowProgress {

	private static ProgressDialog progress;

	public static void show(Context context, String message) {
		dismiss();
		// The arguments give no title, an indeterminate spinner, and a dialog the user cannot
		// cancel.
		progress = ProgressDialog.show(context, null, message, true, false);
	}

	public static void dismiss() {
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		// The field is cleared even when the dialog was already hidden.
		progress = null;
	}

	public static void dismissProgress() {
		dismiss();
	}
}
