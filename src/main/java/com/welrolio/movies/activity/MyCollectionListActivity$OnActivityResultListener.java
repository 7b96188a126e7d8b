package com.welrolio.movies.activity;

import android.content.Intent;

/**
 * Receives an activity result with the same three arguments as onActivityResult.
 */
public interface MyCollectionListActivity$OnActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
