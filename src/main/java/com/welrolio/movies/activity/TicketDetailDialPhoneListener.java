/*
 * Handles a choice in the phone-number dialog: the picked entry, with its dashes removed, becomes
 * a tel: URI for ACTION_DIAL, which opens the dialer without placing the call.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class TicketDetailDialPhoneListener implements DialogInterface.OnClickListener {
	private TicketDetailActivity activity;
	private String[] phoneNumbers;

	TicketDetailDialPhoneListener(TicketDetailActivity ticketDetailActivity,
			String[] phoneArray) {
		this.activity = ticketDetailActivity;
		this.phoneNumbers = phoneArray;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// which indexes phoneNumbers directly, so the array must follow the dialog's item order.
		// For example, "010-1234" is dialed as "0101234".
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri
				.parse("tel:"
						+ phoneNumbers[which].replace("-", "")));
		activity.startActivity(intent);
	}
}
