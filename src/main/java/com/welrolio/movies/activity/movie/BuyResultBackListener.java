package com.welrolio.movies.activity.movie;

import android.view.View;

/**
 * 出票状况
 */
final class BuyResultBackListener implements View.OnClickListener
{

    private BuyResultActivity activity;

    BuyResultBackListener(BuyResultActivity paramBuyResultActivity)
    {
        this.activity = paramBuyResultActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // This click does not leave the screen; it asks for the ticket status again.
        this.activity.requestTicketStatus();
    }

}
