/*
 * Handles a click in the account list dialog. It reads the RBindInfo at the dialog's selected
 * index in bindList and, if that entry's id is not null, logs in through loginByUsername with that
 * id.
 */
package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.entity.RBindInfo;

import java.util.List;

/* package */final class BindLoginClickListener implements View.OnClickListener {

	private LoginActivity activity;
	private List bindList;

	/* package */BindLoginClickListener(LoginActivity activity, 
			List bindList) {
		this.activity = activity;
		this.bindList = bindList;
	}

	@Override
	public void onClick(final View v) {
		// A null or empty list skips the login, but the dialog is still dismissed below on every
		// click.
		if (this.bindList != null && this.bindList.size() > 0) {
			if (((RBindInfo)this.bindList.get(this.activity.accountListDialog.getSelectedIndex())).getId() != null) {
				this.activity.loginByUsername(((RBindInfo)this.bindList.get(this.activity.accountListDialog.getSelectedIndex())).getId());
			}
		}
		this.activity.accountListDialog.dismiss();
	}
}
