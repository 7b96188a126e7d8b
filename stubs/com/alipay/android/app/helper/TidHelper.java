// Stand-in for the payment SDK's TidHelper: guards a tid sync, one at a time.
package com.alipay.android.app.helper;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

public class TidHelper {
    private static final ReentrantLock lock = new ReentrantLock();

    /** Begins a sync. */
    public static void beginSync() {
        lock.lock();
    }

    /** Whether the wallet's shared tid may be read: its provider is installed. */
    public static boolean canReadSharedTid(Context context) {
        return context.getPackageManager()
                .resolveContentProvider("com.alipay.android.app.gphone.share", 0) != null;
    }

    /** Ends the sync. */
    public static void endSync() {
        if (lock.isHeldByCurrentThread())
            lock.unlock();
    }

    /** Nothing is cached beyond the sync. */
    public static void c() {
    }
}
