// Stand-in for the payment SDK's ActionType: one action of an element, parsed from its action
// name. An action name holds one or more actions separated by ';', each a type with its
// parameters in brackets, such as SetText('amount','12.50'); a type the SDK does not know is
// None, which ends the pay.
package com.alipay.android.mini.event;

import com.alipay.android.mini.uielement.ElementAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ActionType {
    public enum Type {
        None, Flush, SetText, ChangeSubmitValue, ChangeHint, tel, ShowSafeCode, ScanFinger, EditMode,
        OpenMenu, Sheet, FindPwd, LocalDismiss, Certificate, Alipay, ReadSms, Toast, WapPay, DownLoad,
        Alert, Confirm, Success, OpenUri, OpenWeb, Refresh, Redo, ReadBankCard, Cancel, Exit, Finish,
        ReturnData, Show, Hide, ValueChanged, Back, Dismiss, StartApp, DisableConfirm, Submit,
        Fullpay, SwitchFull, Update, Pick
    }

    public final Type type;
    private final String actionName;
    private final String params;
    private final JSONObject json;

    public ActionType(Type type) {
        this(type, type.name(), "", new JSONObject());
    }

    private ActionType(Type type, String actionName, String params, JSONObject json) {
        this.type = type;
        this.actionName = actionName;
        this.params = params;
        this.json = json;
    }

    private static Type typeOf(String name) {
        for (Type t : Type.values())
            if (t.name().equalsIgnoreCase(name))
                return t;
        return Type.None;
    }

    /** The actions an element action names, in order; none for no action. */
    public static ActionType[] fromElementAction(ElementAction action) {
        List<ActionType> list = new ArrayList<ActionType>();
        if (action != null && action.getName() != null) {
            for (String one : action.getName().split(";")) {
                one = one.trim();
                if (one.length() == 0)
                    continue;
                int open = one.indexOf('(');
                String name = open < 0 ? one : one.substring(0, open).trim();
                String params = open < 0 ? "" : one.substring(open + 1, one.lastIndexOf(')') < open
                        ? one.length() : one.lastIndexOf(')'));
                list.add(new ActionType(typeOf(name), name, params, action.getParams()));
            }
        }
        return list.toArray(new ActionType[list.size()]);
    }

    public final String getActionName() {
        return actionName;
    }

    /** The text between the brackets. */
    public final String getParams() {
        return params;
    }

    /** The JSON parameters the action came with. */
    public final JSONObject getJson() {
        return json;
    }
}
