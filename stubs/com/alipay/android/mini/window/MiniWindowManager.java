// Stand-in for the payment SDK's window manager of one pay: it shows the forms the payment
// server sends in the cashier window (the MiniPayActivity the pay opened), on the UI thread.
package com.alipay.android.mini.window;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.app.data.BizContext;
import com.alipay.android.app.data.BizUiData;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.exception.NetErrorException;
import com.alipay.android.lib.plusin.ui.IWindowManager;
import com.alipay.android.lib.plusin.ui.WindowData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ErrorDialogRunnable;
import unnamed.FormShowAndRefreshRunnable;
import unnamed.NetErrorDialogRunnable;
import unnamed.WindowResetRunnable;

public class MiniWindowManager implements IWindowManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BizContext bizContext;
    private BizUiData uiData;
    private IFormShower window;
    private List<IUIForm> forms = new ArrayList<IUIForm>();
    private IUIForm currentForm;

    public static BizContext getBizContext(MiniWindowManager manager) {
        return manager.bizContext;
    }

    public static IUIForm getCurrentForm(MiniWindowManager manager) {
        return manager.currentForm;
    }

    public static BizUiData getUiData(MiniWindowManager manager) {
        return manager.uiData;
    }

    public static IFormShower getWindow(MiniWindowManager manager) {
        return manager.window;
    }

    public static void releaseWindow(MiniWindowManager manager) {
        manager.window = null;
    }

    public static void releaseForms(MiniWindowManager manager) {
        manager.forms.clear();
    }

    public static void releaseCurrentForm(MiniWindowManager manager) {
        manager.currentForm = null;
    }

    public static void releaseUiData(MiniWindowManager manager) {
        manager.uiData = null;
    }

    public static void releaseBizContext(MiniWindowManager manager) {
        manager.bizContext = null;
    }

    public static void releaseHandler(MiniWindowManager manager) {
        manager.handler.removeCallbacksAndMessages(null);
    }

    /** Waits for the pay's cashier window to open. */
    @Override
    public void showUi(BizUiData data) {
        uiData = data;
        bizContext = data.getBizContext();
        bizContext.setWindowManager(this);
        try {
            window = (IFormShower) bizContext.waitActivity();
        } catch (InterruptedException e) {
            throw new AppErrorException(getClass(), "no window");
        }
    }

    @Override
    public void show(WindowData data) {
        if (window == null)
            return;
        AbstractUIForm form = new AbstractUIForm(uiData, window, ((FormWindowData) data).form);
        form.setPreForm(currentForm);
        forms.add(form);
        currentForm = form;
        window.setFormEventListener(form);
        handler.post(new FormShowAndRefreshRunnable(this, form, data.getType()));
    }

    public final void showForm(JSONObject form) {
        show(new FormWindowData(form));
    }

    @Override
    public void handleException(Exception e) {
        if (window == null)
            return;
        handler.post(e instanceof NetErrorException ? new NetErrorDialogRunnable(this, e.getMessage())
                : new ErrorDialogRunnable(this, e));
    }

    @Override
    public void handleResult(Object result) {
        uiData.getDataProcessor().setResult(String.valueOf(result));
        uiData.getDataProcessor().notifyResult();
    }

    @Override
    public void dispose() {
        handler.post(new WindowResetRunnable(this));
    }
}
