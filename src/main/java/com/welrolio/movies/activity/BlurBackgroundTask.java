/*
 * Blurs a loaded bitmap off the UI thread and shows the result in MainActivity's background
 * switcher, but only while the image's URL is still the activity's backgroundUrl.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import com.welrolio.movies.utils.FastBlur;

final class BlurBackgroundTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private MainActivity activity;
    private String imageUrl;

    public BlurBackgroundTask(MainActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        // Only params[0] is read, so execute must be given at least one bitmap; the blur uses the
        // value 12 and the flag false.
        return FastBlur.doBlurJniArray(params[0], 12, false);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A later load may have replaced backgroundUrl while this task ran; a stale result is then
        // dropped, so an older image never covers a newer one.
        if (this.imageUrl.equals(activity.backgroundUrl)) {
            if (activity.backgroundSwitcher.getVisibility() != View.VISIBLE)
                activity.backgroundSwitcher.setVisibility(View.VISIBLE);
            activity.backgroundSwitcher.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
