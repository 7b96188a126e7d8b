// Stand-in for the payment SDK's business context of one pay: its order, the cashier screen
// showing it (its activity holder) and its controller, which asks the payment server for the
// cashier's forms, sends what the cashier submits and ends the pay with a result.
package com.alipay.android.app.data;

import android.app.Activity;

import com.alipay.android.app.encrypt.TriDes;
import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.pay.Result;
import com.alipay.android.app.pay.ResultStatus;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.JsonUtils;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.lib.plusin.protocol.RequestUtils;
import com.alipay.android.mini.window.MiniWindowManager;

import org.json.JSONObject;

public class BizContext {
    private final int bizId;
    private final String orderInfo;
    private Activity activity;
    private MiniWindowManager windowManager;
    private JSONObject lastRequest;
    private String result;
    private boolean ended;

    BizContext(int bizId, String orderInfo) {
        this.bizId = bizId;
        this.orderInfo = orderInfo;
    }

    public final int getBizId() {
        return bizId;
    }

    public final String getOrderInfo() {
        return orderInfo;
    }

    public final BizContext getActivityHolder() {
        return this;
    }

    public final BizContext getController() {
        return this;
    }

    public final synchronized void setActivity(Activity activity) {
        this.activity = activity;
        notifyAll();
    }

    /** The cashier screen, once it has opened. */
    public final synchronized Activity waitActivity() throws InterruptedException {
        while (activity == null && !ended)
            wait();
        return activity;
    }

    public final void setWindowManager(MiniWindowManager windowManager) {
        this.windowManager = windowManager;
    }

    /** The payment server's answer to the action on this pay. */
    private JSONObject send(JSONObject action) throws Exception {
        String key = GlobalContext.getEncryptKey();
        JSONObject request = new JSONObject().put("action", action).put("order", orderInfo);
        JSONObject data = new JSONObject().put("namespace", "com.alipay.mobilecashier")
                .put("api_name", "com.alipay.quickpay").put("api_version", GlobalConstant.API_VERSION)
                .put("params", new JSONObject().put("req_data", JsonUtils.encrypt(key, request.toString())));
        String answer = RequestUtils.readResponse(RequestUtils.post(GlobalContext.getInstance().getContext(),
                MspConfig.getInstance().getGatewayUrl(), new JSONObject().put("data", data).toString()));
        return new JSONObject(TriDes.decrypt(key,
                new JSONObject(answer).getJSONObject("data").getJSONObject("params").getString("res_data")));
    }

    /** Sends an action to the payment server and shows the form it answers, or ends the pay. */
    public final void request(JSONObject action) {
        lastRequest = action;
        try {
            JSONObject answer = send(action);
            JSONObject form = answer.optJSONObject("form");
            if (form != null)
                windowManager.showForm(form);
            else
                returnData(answer.optString("code"), answer.optString("memo"));
        } catch (Exception e) {
            LogUtils.printException(e);
            windowManager.handleException(e);
        }
    }

    /** The window is gone: the forms it showed go with it. */
    public final void reset() {
        if (windowManager != null)
            MiniWindowManager.releaseForms(windowManager);
    }

    public final boolean redo() {
        if (lastRequest == null)
            return false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                request(lastRequest);
            }
        }).start();
        return true;
    }

    /** Leaving the cashier ends the pay. */
    public final boolean back() {
        exit();
        return true;
    }

    /** There is no full cashier beyond this one. */
    public final boolean switchFull() {
        return false;
    }

    public final void returnData(String code, String memo) {
        setResult(Result.format(Integer.parseInt(code), memo, ""));
        exit();
    }

    public final synchronized void setResult(String result) {
        this.result = result;
    }

    /** Ends the pay (cancelled unless it has a result) and closes its window. */
    public final void exit() {
        synchronized (this) {
            if (ended)
                return;
            ended = true;
            if (result == null) {
                ResultStatus status = ResultStatus.getDefault();
                result = Result.format(status.getCode(), status.getMessage(), "");
            }
            notifyAll();
        }
        if (windowManager != null)
            windowManager.dispose();
    }

    /** The result, once the pay has ended. */
    public final synchronized String waitResult() throws InterruptedException {
        while (!ended)
            wait();
        return result;
    }
}
