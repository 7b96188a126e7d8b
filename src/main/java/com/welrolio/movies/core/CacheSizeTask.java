/*
 * Measures the app's cache storage in doInBackground and passes the formatted size string to
 * onPostExecute, which reports it to the listener under SUM_CACHE_SIZE.
 */
package com.welrolio.movies.core;

import android.content.Context;

import com.melnodex.core.CompatibleAsyncTask;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.FileSizeUtils;

final class CacheSizeTask extends CompatibleAsyncTask {

    private Context context;
    private ApiRequestListener listener;

    CacheSizeTask(Context cx, ApiRequestListener l) {
        this.context = cx;
        this.listener = l;
    }

    /**
     * Any exception while locating or measuring the cache leaves the "0.0K" default, so the
     * listener gets that string instead of an error.
     */
    private String getCacheSize() {
        String catchSize = "0.0K";

        try {
            catchSize = FileSizeUtils.formatFileSize(AppUtils.getStoragePath(context, AppUtils.StorageFile.cache));
        } catch (Exception e) {
            // keep the default size when the cache can't be measured
        }

        return catchSize;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return getCacheSize();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The cast holds because doInBackground returns only getCacheSize's String. The listener
        // is not null-checked.
        String size = (String) result;
        listener.onSuccess(AppApi.Action.SUM_CACHE_SIZE, size);
    }
}
