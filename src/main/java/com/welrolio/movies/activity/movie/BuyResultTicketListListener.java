/*
 * Records the view-code analytics event, then opens TicketListActivity with a plain intent; no
 * ticket or order data is put into it.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.TicketListActivity;
import com.welrolio.movies.utils.RecordUtils;

// get ticket
final class BuyResultTicketListListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultTicketListListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        RecordUtils.onEvent(this.activity, "M_Pay_Result_Reservation_View_Code");
        Intent intent = new Intent(this.activity, TicketListActivity.class);
        this.activity.startActivity(intent);
    }
}
