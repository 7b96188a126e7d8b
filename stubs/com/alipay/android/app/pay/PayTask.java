// Stand-in for the payment SDK's PayTask, the entry the app calls: binds the SDK's pay service,
// which opens the cashier (MiniPayActivity) for the order, and hands the listener the result
// when the cashier ends: its resultStatus, memo and result.
package com.alipay.android.app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.MspService;
import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.StringUtil;

import unnamed.PayCallback;
import unnamed.PayConnection;

public class PayTask {
    public Activity activity;
    public IAlixPay alixPay;
    public final Object lock = new Object();
    private final OnPayListener listener;

    public interface OnPayListener {
        void onPaySuccess(Context context, String resultStatus, String memo, String result);

        void onPayFailed(Context context, String resultStatus, String memo, String result);
    }

    public PayTask(Activity activity, OnPayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Starts the pay in the background and returns at once; the listener hears on the UI thread. */
    public void pay(final String orderInfo) {
        GlobalContext.getInstance().init(activity, MspConfig.getInstance());
        new Thread("msp-pay") {
            @Override
            public void run() {
                final String result = payAndWait(StringUtil.stripSlotParam(orderInfo));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String status = Result.field(result, "resultStatus");
                        String memo = Result.field(result, "memo");
                        String data = Result.field(result, "result");
                        if ("9000".equals(status))
                            listener.onPaySuccess(activity, status, memo, data);
                        else
                            listener.onPayFailed(activity, status, memo, data);
                    }
                });
            }
        }.start();
    }

    private String payAndWait(String orderInfo) {
        Context app = activity.getApplicationContext();
        PayConnection connection = new PayConnection(this);
        try {
            synchronized (lock) {
                app.bindService(new Intent(app, MspService.class), connection, Context.BIND_AUTO_CREATE);
                if (alixPay == null)
                    lock.wait();
            }
            PayCallback callback = new PayCallback(this);
            alixPay.registerCallback(callback);
            String result = alixPay.Pay(orderInfo);
            alixPay.unregisterCallback(callback);
            return result;
        } catch (Exception e) {
            LogUtils.printException(e);
            return Result.format(ResultStatus.FAILED.getCode(), ResultStatus.FAILED.getMessage(), "");
        } finally {
            app.unbindService(connection);
        }
    }
}
