// Stand-in for the payment SDK's BizDataSource: the pays in progress, by biz id.
package com.alipay.android.app.data;

import android.util.SparseArray;

public class BizDataSource {
    private static BizDataSource instance;
    private final SparseArray<BizContext> contexts = new SparseArray<BizContext>();
    private int lastId;

    public static synchronized BizDataSource getInstance() {
        if (instance == null)
            instance = new BizDataSource();
        return instance;
    }

    /** Starts a pay of the order and gives it an id. */
    public final synchronized BizContext createBizContext(String orderInfo) {
        BizContext context = new BizContext(++lastId, orderInfo);
        contexts.put(context.getBizId(), context);
        return context;
    }

    public final synchronized BizContext getBizContext(int bizId) {
        return contexts.get(bizId);
    }

    /** Drops a pay; one that had not ended ends cancelled. */
    public final void removeBizContext(int bizId) {
        BizContext context;
        synchronized (this) {
            context = contexts.get(bizId);
            contexts.remove(bizId);
        }
        if (context != null)
            context.exit();
    }

    public final synchronized int getBizCount() {
        return contexts.size();
    }
}
