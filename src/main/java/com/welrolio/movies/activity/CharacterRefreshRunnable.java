/*
 * Ends the pull-to-refresh state of the character activity's list each time it runs.
 */
package com.welrolio.movies.activity;

final class CharacterRefreshRunnable implements Runnable {
    private CharacterClassificationActivity activity;

    CharacterRefreshRunnable(CharacterClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.pullListView.onRefreshComplete();
    }
}
