/*
 * Click handler that opens MainActivity from the buy-result screen. It keeps the activity it was
 * built with and uses it both as the intent's context and to start the new screen.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.MainActivity;

// back to home
final class BuyResultBackHomeListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultBackHomeListener(BuyResultActivity
                                             activity)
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
