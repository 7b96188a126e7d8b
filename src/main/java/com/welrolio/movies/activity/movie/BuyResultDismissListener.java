package com.welrolio.movies.activity.movie;

import android.view.View;

final class BuyResultDismissListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultDismissListener(BuyResultActivity paramBuyResultActivity)
    {
        this.activity = paramBuyResultActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Assumes popWindow has been created before this listener can fire.
        this.activity.popWindow.dismiss();
    }

}
