/*
 * Synchronizes the local tid with one from a shared content provider. It reads the first row's
 * tid, key and timestamp, and adopts and saves the external values when they are at least as new
 * as the local ones. Errors are printed and swallowed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.app.helper.TidHelper;
import com.alipay.android.app.tid.TidInfo;

/**
 * <pre>
 * tid 同步流程
 * 
 * </pre>
 * 
 */
public final class TidSyncTask implements Runnable {

    private Context context;

    public TidSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // TidHelper.beginSync() is paired with endSync() and c() in finally, which run even when
            // the query or parsing throws.
            TidHelper.beginSync();
            
            // 当前tid
            TidInfo tidInfo = TidInfo.getTidInfo();

            // The shared provider is read only when TidHelper.canReadSharedTid allows it for this
            // context.
            if (TidHelper.canReadSharedTid(this.context)) {
                // 获取外部tid
                Cursor cursor = this.context.getContentResolver().query(
                        Uri.parse("content://com.alipay.android.app.gphone.share"),
                        new String[] { "tid", "key", "timestamp" }, null, null,
                        null);
                // A null cursor means no provider result, so the local tid stays as it is.
                if (cursor != null) {
                    // These defaults stay in place when the cursor has no row, and an empty tid
                    // then blocks any update.
                    String tid = "";
                    String key = "";
                    long timestamp = 0;
                    try {
                    if (cursor.moveToFirst()) {
                        // 读取外部tid
                        tid = cursor.getString(0);
                        key = cursor.getString(1);
                        String timeStr = cursor.getString(2);
                        if (!TextUtils.isEmpty(timeStr)) {
                            // A non-numeric timestamp makes parseLong throw, which is caught
                            // below, so the local tid is kept.
                            timestamp = Long.parseLong(timeStr);
                        }
                    }
                    } finally {
                        // Closing in finally releases the cursor even when reading a column or
                        // parsing fails.
                        cursor.close();
                    }

                    // Ties go to the external tid: local timestamp 100 and external 100 gives 100
                    // <= 100, so the external values replace and are saved.
                    if (!TextUtils.isEmpty(tid)
                            && tidInfo.getTimestamp() <= timestamp) {
                        // 外部tid为最新，更新
                        tidInfo = TidInfo.create(tid, key, timestamp);
                        // 保存本地
                        tidInfo.save(this.context);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TidHelper.endSync();
            TidHelper.c();
        }

    }
}
