package com.welrolio.movies.activity;

import android.content.DialogInterface;

final class PayMethodClickListener
    implements android.content.DialogInterface.OnClickListener
{

    private BaseSubmitOrderActivity activity;

    PayMethodClickListener(BaseSubmitOrderActivity basesubmitorderactivity)
    {
        activity = basesubmitorderactivity;
    }

    /**
     * i indexes the string array, so the dialog must list its items in the same order.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        String items[] = activity.getResources().getStringArray(0x7f0e0007);
        activity.sessionTag = items[i];
    }
}
