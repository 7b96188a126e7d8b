/*
 * Handles a tap on an address row's delete control by only showing a fixed message through the
 * adapter's context; nothing is removed.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;

import com.melnodex.utils.ShowMessage;

final class AddressDeleteClickListener implements View.OnClickListener {

	private SettingCommonAddressAdapter adapter;

	AddressDeleteClickListener(SettingCommonAddressAdapter a) {
		this.adapter = a;
	}

	@Override
	public final void onClick(View v) {
		ShowMessage.show(adapter.context, "删除地址");
	}

}
