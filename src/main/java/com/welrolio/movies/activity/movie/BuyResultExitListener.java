package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.MainActivity;

final class BuyResultExitListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultExitListener(BuyResultActivity paramBuyResultActivity)
    {
        this.activity = paramBuyResultActivity;
    }

    @Override
    public final void onClick(View paramView)
    {
        // Exit only starts MainActivity; this activity is not finished and no flags are set.
        Intent localIntent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(localIntent);
    }
}
