/*
 * Callback pair for OK and cancel buttons, each passed an int.
 */
package com.welrolio.movies.listener;

public interface DialogDismissListener {
	public void onOkBtnClick(int what);
	
	public void onCancelBtnClick(int what);
}
