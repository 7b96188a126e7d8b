/*
 * Handles a tap on the popup that TicketNumPwdItemClickListener shows for one Code. The tap shows
 * a toast and puts a fixed label plus the password, after Validator.decodeSafeSign, on the
 * clipboard. It then dismisses the popup. The owning listener supplies the activity that serves as
 * the Context for the toast and the clipboard service.
 */
package com.welrolio.movies.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.utils.Validator;

final class CopyPasswordClickListener
	implements android.view.View.OnClickListener
{

	private Code code;
	private TicketNumPwdItemClickListener owner;
	private PopupWindow window;

	CopyPasswordClickListener(TicketNumPwdItemClickListener owner, PopupWindow window, Code code)
	{
		this.owner = owner;
		this.window = window;
		this.code = code;
	}

	@SuppressLint("NewApi")
	public final void onClick(View view)
	{
		// A tap that arrives after the popup has closed does nothing, so the text is copied at
		// most once for each time the popup is shown.
		if (window.isShowing())
		{
			ShowMessage.show(owner.activity, "\u5df2\u590d\u5236\u6d88\u8d39\u5bc6\u7801\u5230\u526a\u8d34\u677f");
			// Android 3.0 (API 11) and later use android.content.ClipboardManager, and older
			// platforms use the android.text one. Both receive the same text.
			if (Build.VERSION.SDK_INT >= 11)
				((ClipboardManager)owner.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText((new StringBuilder("\u6d88\u8d39\u5bc6\u7801:")).append(Validator.decodeSafeSign(code.getPassword())).toString());
			else
				((android.text.ClipboardManager)owner.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText((new StringBuilder("\u6d88\u8d39\u5bc6\u7801:")).append(Validator.decodeSafeSign(code.getPassword())).toString());
			window.dismiss();
		}
	}
}
