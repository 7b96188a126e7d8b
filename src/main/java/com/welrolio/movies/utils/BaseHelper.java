/*
 * Builds and shows an alert with a single confirm button. The click closes the dialog first, then
 * calls the listener only if one was given. It passes back the caller's code, so one listener can
 * serve several dialogs.
 */
package com.welrolio.movies.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welrolio.movies.listener.DialogDismissListener;

/**
 * 提示对话框
 */
public class BaseHelper {

	/** The ok button hands what to the listener's onOkBtnClick. */
	public static void showDialog(Activity context, String title, String message, int icon,
			final DialogDismissListener listener, final int what) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (listener != null) {
							listener.onOkBtnClick(what);
						}
					}
				}).show();
	}
}
