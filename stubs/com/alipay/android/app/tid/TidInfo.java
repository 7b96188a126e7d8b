// Stand-in for the payment SDK's TidInfo: the terminal id the payment server gave this install,
// with its key and time, kept in the app's preferences.
package com.alipay.android.app.tid;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.app.sys.GlobalContext;

public class TidInfo {
    private final String tid;
    private final String key;
    private final long timestamp;

    private TidInfo(String tid, String key, long timestamp) {
        this.tid = tid;
        this.key = key;
        this.timestamp = timestamp;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("msp_tid", Context.MODE_PRIVATE);
    }

    /** The stored tid, or an empty one before the server has given one. */
    public static TidInfo getTidInfo() {
        SharedPreferences p = prefs(GlobalContext.getInstance().getContext());
        return new TidInfo(p.getString("tid", ""), p.getString("key", ""), p.getLong("timestamp", 0));
    }

    public static TidInfo create(String tid, String key, long timestamp) {
        return new TidInfo(tid, key, timestamp);
    }

    /** Stores this tid. */
    public final void save(Context context) {
        prefs(context).edit().putString("tid", tid).putString("key", key)
                .putLong("timestamp", timestamp).commit();
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getTid() {
        return tid;
    }
}
