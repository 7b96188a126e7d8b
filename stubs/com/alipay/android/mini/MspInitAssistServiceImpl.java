// Stand-in for the mini cashier's MspInitAssistService, which MspService loads by name. It starts
// the SDK's monitoring, tid sync and update check, and its binder pays an order: it opens the
// cashier (MiniPayActivity) through the caller's callback, shows the payment server's form there
// and returns the result once the cashier has ended.
package com.alipay.android.mini;

import android.content.Context;
import android.os.IBinder;

import com.alipay.android.app.AlarmReciver;
import com.alipay.android.app.MspInitAssistService;
import com.alipay.android.app.MspService;
import com.alipay.android.app.data.BizContext;
import com.alipay.android.app.data.BizDataSource;
import com.alipay.android.app.data.BizUiData;
import com.alipay.android.app.monitor.MonitorThread;
import com.alipay.android.app.monitor.TaskManager;
import com.alipay.android.app.pay.IAlixPay;
import com.alipay.android.app.pay.IAlixPayCallback;
import com.alipay.android.app.pay.Result;
import com.alipay.android.app.pay.ResultStatus;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.window.MiniPayActivity;
import com.alipay.android.mini.window.MiniUpdateManager;
import com.alipay.android.mini.window.MiniWindowManager;

import org.json.JSONObject;

import unnamed.CrashHandler;
import unnamed.TidSyncTask;

public class MspInitAssistServiceImpl extends MspInitAssistService {

    @Override
    public void initialize() {
        Context context = GlobalContext.getInstance().getContext();
        MonitorThread.startMonitor();
        AlarmReciver.scheduleMonitorAlarm(context);
        new Thread(new TidSyncTask(context)).start();
        TaskManager.getInstance().runTask("tid");
        TaskManager.getInstance().runTask("push");
    }

    @Override
    public void startService() {
        MiniUpdateManager.getInstance().checkForUpdate();
    }

    /** The monitor and tasks end with the process. */
    @Override
    public void stopService() {
    }

    @Override
    public IBinder onBind(final MspService service) {
        return new IAlixPay.Stub() {
            private IAlixPayCallback callback;

            @Override
            public String Pay(String orderInfo) {
                Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler(service));
                BizContext context = BizDataSource.getInstance().createBizContext(orderInfo);
                try {
                    callback.startActivity(service.getPackageName(), MiniPayActivity.class.getName(),
                            context.getBizId(), null);
                    new MiniWindowManager().showUi(new BizUiData(context));
                    context.request(new JSONObject().put("type", "cashier").put("method", "main"));
                    return context.waitResult();
                } catch (Exception e) {
                    LogUtils.printException(e);
                    // the cashier, once open, removes its pay on destroy (GlobalConstant.CLEAR_ON_DESTROY)
                    BizDataSource.getInstance().removeBizContext(context.getBizId());
                    return Result.format(ResultStatus.FAILED.getCode(), ResultStatus.FAILED.getMessage(), "");
                }
            }

            @Override
            public void registerCallback(IAlixPayCallback callback) {
                this.callback = callback;
            }

            @Override
            public void unregisterCallback(IAlixPayCallback callback) {
                if (this.callback == callback)
                    this.callback = null;
            }
        };
    }
}
