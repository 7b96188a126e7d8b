package com.welrolio.movies.activity;

import com.melnodex.utils.ShowMessage;
import com.melnodex.vo.NotifyObject;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;

/**
 * Told when the cache is cleared: says so and asks for the cache size again.
 */
final class SettingRequestNotify implements NotifyObject {

    private SettingActivity activity;
    private ApiRequestListener listener;

    SettingRequestNotify(SettingActivity activity, ApiRequestListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onNotify() {
        ShowMessage.show(activity, "缓存已清除");
        new AppApi().runRequestTask(activity, listener);
    }
}
