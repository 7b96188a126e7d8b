/*
 * Dialog button handler that dispatches the holder's negative actions on the holder's activity,
 * whichever dialog or button index fired.
 */
package unnamed;

import android.content.DialogInterface;

final class SecondOptionClickListener implements DialogInterface.OnClickListener {
    private DialogShowRunnable holder;

    SecondOptionClickListener(DialogShowRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.activity.dispatchActions(this.holder.negativeActions);
    }
}
