/*
 * Records the reservation-result go-home event, then starts MainActivity with a plain intent that
 * carries no extras.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.MainActivity;
import com.welrolio.movies.utils.RecordUtils;

final class BuyResultRecordHomeListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultRecordHomeListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        RecordUtils.onEvent(this.activity, "M_Pay_Result_Reservation_Gohome");
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
