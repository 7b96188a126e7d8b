// Stand-in for the payment SDK's form: one screen of the cashier, which takes the events of its
// elements. AbstractUIForm does the work.
package com.alipay.android.mini.window;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.event.OnFormEventListener;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.uielement.IUIElement;

import java.util.List;

import org.json.JSONArray;

public abstract class IUIForm implements OnFormEventListener {
    /** The form's menu entries, each {"text": ..., "action": ...}. */
    public JSONArray menus;

    public abstract void attach(Activity activity, ViewGroup group);

    public abstract boolean isKeepBackground();

    public abstract boolean isKeepPrevious();

    public abstract BaseElement findElement(String id);

    public abstract List<IUIElement> getElements();

    public abstract void performActions(IUIForm form, ActionType[] actions);

    public abstract void findPassword(ActionType action);

    public abstract void openUri(String uri);

    public abstract void openWeb(ActionType action);

    public abstract void showAlert(MiniEventArgs args);

    public abstract void showLoading();

    public abstract void showToast(String[] texts);

    public abstract void onSuccess();

    public abstract void readBankCard();

    public abstract boolean onBack(boolean strict);

    public abstract IUIForm getPreForm();

    public abstract void showPreForm();

    public abstract void onDismiss();

    public abstract void close();

    public abstract boolean checkInput(ActionType action);

    public abstract boolean checkSubmit(ActionType action);

    public abstract void setSubmitSource(Object source);

    public abstract void prepareSwitchFull();

    public abstract boolean onValueChanged();

    /** Takes the form's views down. */
    public abstract void destroy();
}
