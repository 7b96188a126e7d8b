/*
 * Click handler that starts MainActivity from the buy-result screen with a plain intent carrying
 * no extras; the current activity is not finished here.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.MainActivity;

final class BuyResultExitListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultExitListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
