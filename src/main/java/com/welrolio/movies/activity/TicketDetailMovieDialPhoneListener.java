/*
 * Opens the dialer for the phone number picked in a list dialog. Index i selects the entry from
 * the array given at construction.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class TicketDetailMovieDialPhoneListener
	implements android.content.DialogInterface.OnClickListener
{

	private TicketDetailMovieActivity activity;
	private String phones[];

	TicketDetailMovieDialPhoneListener(TicketDetailMovieActivity ticketActivity, String numbers[])
	{
		activity = ticketActivity;
		phones = numbers;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		// ACTION_DIAL only fills in the dialer and does not place the call. Hyphens are removed
		// first, so "12-345" becomes "tel:12345". An i outside the array, such as a button code,
		// throws.
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder("tel:")).append(phones[i].replace("-", "")).toString()));
		activity.startActivity(intent);
	}
}
