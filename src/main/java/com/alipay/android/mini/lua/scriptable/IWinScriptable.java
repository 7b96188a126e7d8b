package com.alipay.android.mini.lua.scriptable;

import android.app.Activity;

/**
 * Window controls for scripts: show, hide, messages, dialogs, alerts and the hosting Activity.
 */
public interface IWinScriptable {
	void hide();
	void showMessage(String title);
	void showDialog(String info, String btn);
	void show();
	void showAlert(String msg, String title);
	Activity getActivity();
}
