package com.welrolio.movies.activity;

import android.content.Intent;

/**
 * Receiver for results handed on from an activity's onActivityResult.
 */
public interface TicketListActivity$OnActivityResultListener {

    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
