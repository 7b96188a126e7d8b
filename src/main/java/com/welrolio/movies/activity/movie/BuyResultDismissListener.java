/*
 * Closes the buy-result activity's popWindow on click; popWindow must already be set, or the call
 * throws a NullPointerException.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

final class BuyResultDismissListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultDismissListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.popWindow.dismiss();
    }

}
