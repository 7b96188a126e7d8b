/*
 * Checks the buy-result activity's selected seats on click and either confirms them or shows a
 * toast explaining why not.
 */
package com.welrolio.movies.activity.movie;

import android.content.Context;
import android.view.View;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.utils.RecordUtils;

// sure seat
final class BuyResultConfirmSeatListener implements View.OnClickListener
{
    private BuyResultActivity activity;

    BuyResultConfirmSeatListener(BuyResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // The event is recorded on every click, before any check, so failed attempts are counted
        // too.
        RecordUtils.onEvent(this.activity, "M_Pay_Result_Reservation_Sure_Seat");
        if ((this.activity.selectedSeats != null) && (this.activity.selectedSeats.size() > 0))
        {
            // A null or empty selection skips to the final toast; otherwise checkSeatsValid
            // against seatTables decides between confirming and the lone-seat toast.
            if (this.activity.checkSeatsValid(this.activity.selectedSeats, this.activity.seatTables))
            {
                this.activity.confirmSeats();
                return;
            }
            ShowMessage.show((Context) this.activity, "选择的座位中间不要留下单独的座位");
            return;
        }
        ShowMessage.show((Context) this.activity, "您还没有选择座位！");
    }
}
