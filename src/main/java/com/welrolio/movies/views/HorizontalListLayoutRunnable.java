/*
 * Posted task that asks a HorizontalListView for a new layout pass when it runs.
 */
package com.welrolio.movies.views;

final class HorizontalListLayoutRunnable implements Runnable {
    private HorizontalListView listView;
    
    HorizontalListLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        listView.requestLayout();
    }
}
