/*
 * Rounded confirm dialog for leaving seat selection; confirming sets result code 2000 on the seat
 * activity and finishes it, so an activity that started it for a result gets 2000.
 */
package com.welrolio.movies.activity.movie;

import android.content.Context;

import com.welrolio.movies.views.WelrolioDialogRound;

final class ChooseSeatExitDialog extends WelrolioDialogRound
{
    private ChooseSeatActivity activity;

    ChooseSeatExitDialog(ChooseSeatActivity activity, Context context, String message)
    {
        super(context, message);
        this.activity = activity;
    }

    @Override
    public final void onConfirm()
    {
        this.activity.setResult(2000);
        this.activity.finish();
    }
}
