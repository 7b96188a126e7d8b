// Stand-in for the payment SDK's BizUiData: what the cashier's event handling reaches of a pay,
// its context and controller, and the processor that takes a result made outside the cashier.
package com.alipay.android.app.data;

import com.alipay.android.app.util.LogUtils;

public class BizUiData {
    private final BizContext context;

    public BizUiData(BizContext context) {
        this.context = context;
    }

    public final BizContext getBizContext() {
        return context;
    }

    public final BizContext getController() {
        return context;
    }

    public final BizUiData getDataProcessor() {
        return this;
    }

    public final void setResult(String result) {
        context.setResult(result);
    }

    /** The result is final: the pay ends with it. */
    public final void notifyResult() {
        context.exit();
    }

    public final void notifyFormShown() {
        LogUtils.traceFormAdd();
    }

    /** The pay goes on in the wallet app that was started. */
    public final void startApp() {
        LogUtils.info();
    }
}
