package com.welrolio.movies.activity.movie;

import android.view.View;

final class BuyResultRetryListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultRetryListener(BuyResultActivity paramBuyResultActivity)
    {
        this.activity = paramBuyResultActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Delegates entirely to the activity's retry; the clicked view is not used.
        this.activity.showCollectTicketGuide();
    }
}
