/*
 * Sends push-library log output to Android debug logging under the application's tag, with or
 * without the throwable.
 */
package com.welrolio.movies;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

final class AppLogger implements LoggerInterface{

    @Override
    public final void log(String content) {
        Log.d(GroupBuyApplication.logTag, content);
    }


    @Override
    public final void log(String content, Throwable t) {
        Log.d(GroupBuyApplication.logTag, content, t);
    }


}
