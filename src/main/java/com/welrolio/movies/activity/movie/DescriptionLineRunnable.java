/*
 * Shows introToggleIcon only when introText spans more than three lines and hides it otherwise, so
 * a description of exactly three lines gets no icon.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;

import com.melnodex.utils.LogUtils;

/**
 * 修改影片描述的显示的Runnable
 */

final class DescriptionLineRunnable implements Runnable {
    private MovieDetailActivity2 activity;

    DescriptionLineRunnable(MovieDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // getLineCount reflects the last layout pass, and it returns 0 if introText has not been
        // laid out yet, which hides the icon.
        int lineCount = activity.introText.getLineCount();
        LogUtils.logInfo("lineCount:" + lineCount);
        if (lineCount <= 3) {
            activity.introToggleIcon.setVisibility(View.GONE);
        } else {
            activity.introToggleIcon.setVisibility(View.VISIBLE);
        }
    }

}
