/*
 * Manual refresh button: records an analytics event, then does the same two steps as
 * BuyResultRefreshTask, sending the refresh message before requesting the ticket status.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class BuyResultRefreshListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultRefreshListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        RecordUtils.onEvent(this.activity, "M_Pay_Result_Reservation_Refresh");
        this.activity.sendRefreshMessage();
        this.activity.requestTicketStatus();
    }
}
