/*
 * Dialog button handler that dispatches the holder's positive actions on the holder's activity,
 * whichever dialog or button index fired.
 */
package unnamed;

import android.content.DialogInterface;

final class FirstOptionClickListener implements DialogInterface.OnClickListener {
    private DialogShowRunnable holder;

    FirstOptionClickListener(DialogShowRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.holder.activity.dispatchActions(this.holder.positiveActions);
    }
}
