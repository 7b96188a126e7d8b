/*
 * Dialog item handler that opens the phone dialer prefilled with the chosen number. ACTION_DIAL
 * does not place the call itself.
 */
package com.welrolio.movies.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PhoneDialListener implements DialogInterface.OnClickListener {

	private BrachListAdapter adapter;
	private String[] phones;

	PhoneDialListener(BrachListAdapter a, String[] p) {
		this.phones = p;
		this.adapter = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog index picks from the bound array, so the dialog's items must line up with
		// phones.
		Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which]));
		adapter.context.startActivity(phoneIntent);
	}

}
