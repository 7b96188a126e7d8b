/*
 * On click, asks the owning BuyResultActivity to request the ticket status again; the clicked view
 * is ignored.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

/**
 * 出票状况
 */
final class BuyResultBackListener implements View.OnClickListener
{

    private BuyResultActivity activity;

    BuyResultBackListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.requestTicketStatus();
    }

}
