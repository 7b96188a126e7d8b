package com.welrolio.movies.activity.movie;

import android.view.View;

final class BuyResultRetryListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultRetryListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Opens the activity's collect-ticket guide; the clicked view is not used.
        this.activity.showCollectTicketGuide();
    }
}
