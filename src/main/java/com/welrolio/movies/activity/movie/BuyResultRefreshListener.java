package com.welrolio.movies.activity.movie;

import android.view.View;

import com.welrolio.movies.utils.RecordUtils;

final class BuyResultRefreshListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultRefreshListener(BuyResultActivity paramBuyResultActivity)
    {
        this.activity = paramBuyResultActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        RecordUtils.onEvent(this.activity, "M_Pay_Result_Reservation_Refresh");
        // Records the event, then resets before requesting status, the same order the refresh task
        // uses.
        this.activity.sendRefreshMessage();
        this.activity.requestTicketStatus();
    }
}
