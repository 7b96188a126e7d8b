package com.welrolio.movies.activity;

import android.view.View;

/**
 * Receives the tapped hot-word view together with the word it shows.
 */
public interface SearchHotwordsHelper$onTextViewClickListener {
    void onTextViewClick(View v, String text);
}
