/*
 * Finishes the activity held by the MiniWebChromeClient it was built with.
 */
package unnamed;

final class FinishActivityRunnable implements Runnable {
    private MiniWebChromeClient holder;

    FinishActivityRunnable(MiniWebChromeClient holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.activity.finish();
    }
}
