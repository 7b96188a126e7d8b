/*
 * Records the payment method chosen in a dialog. Item index i selects the matching entry of
 * R.array.pay_ways, which is stored in activity.selectedPayMethodLabel.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

import com.welrolio.movies.R;

final class PayMethodClickListener
    implements android.content.DialogInterface.OnClickListener
{

    private BaseSubmitOrderActivity activity;

    PayMethodClickListener(BaseSubmitOrderActivity basesubmitorderactivity)
    {
        activity = basesubmitorderactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The array is read again on each click. Index i must fall within it: item 2 picks the
        // third label, while a negative button code such as -1 would throw
        // ArrayIndexOutOfBoundsException.
        String items[] = activity.getResources().getStringArray(R.array.pay_ways);
        activity.selectedPayMethodLabel = items[i];
    }
}
