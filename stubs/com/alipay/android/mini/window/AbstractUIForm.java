// Stand-in for the payment SDK's form: read from the form JSON the payment server sends (its
// "blocks" of elements, "menus" and an "onload" lua script), shown in the cashier window, with
// its events handled by the SDK's MiniEventHandleHelper. Lua scripts see it as their document
// and window.
package com.alipay.android.mini.window;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alipay.android.app.data.BizUiData;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.lib.plusin.script.ScriptExcutorCreator;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.lua.LuaScriptExcutor;
import com.alipay.android.mini.lua.scriptable.IDocScriptable;
import com.alipay.android.mini.lua.scriptable.IWinScriptable;
import com.alipay.android.mini.uielement.BaseComponent;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.uielement.ElementFactory;
import com.alipay.android.mini.uielement.IUIComponet;
import com.alipay.android.mini.uielement.IUIElement;
import com.alipay.android.mini.util.ActionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbstractUIForm extends IUIForm implements IDocScriptable, IWinScriptable {
    /** Set while a sub form turns in. */
    public static boolean subFormRotating;
    protected final BizUiData uiData;
    protected final IFormShower window;
    protected final JSONObject json;
    private final List<IUIComponet> components = new ArrayList<IUIComponet>();
    private final MiniEventHandleHelper helper;
    private IUIForm preForm;
    private Activity activity;
    private ViewGroup group;
    private Object submitSource;

    public AbstractUIForm(BizUiData uiData, IFormShower window, JSONObject json) {
        this.uiData = uiData;
        this.window = window;
        this.json = json;
        this.menus = json.optJSONArray("menus");
        this.helper = new MiniEventHandleHelper(json.optBoolean("keep"), json.optString("return_url", null),
                json.optBoolean("block_back"), json.optBoolean("silent"), json.optBoolean("strict"));
        JSONArray blocks = json.optJSONArray("blocks");
        for (int i = 0; blocks != null && i < blocks.length(); i++) {
            BaseElement block = ElementFactory.create(blocks.optJSONObject(i), this, null);
            if (block instanceof IUIComponet)
                components.add((IUIComponet) block);
        }
    }

    public final List<IUIComponet> getComponents() {
        return components;
    }

    final void setPreForm(IUIForm preForm) {
        this.preForm = preForm;
    }

    @Override
    public void attach(Activity activity, ViewGroup group) {
        this.activity = activity;
        this.group = group;
        group.removeAllViews();
        ScrollView scroll = new ScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);
        group.addView(scroll);
        for (IUIComponet component : components)
            ((BaseElement) component).bindViews(content, activity, true);
        String script = json.optString("onload");
        if (!TextUtils.isEmpty(script)) {
            int bizId = uiData.getBizContext().getBizId();
            ScriptExcutorCreator.getInstance().remove(bizId);
            ScriptExcutorCreator.getInstance().put(bizId, new LuaScriptExcutor(this, script));
            ScriptExcutorCreator.getInstance().get(bizId).execute();
        }
    }

    @Override
    public final boolean onEvent(Object source, MiniEventArgs args) {
        return helper.handleEvent(source, args, window, activity, uiData, this);
    }

    @Override
    public final boolean isKeepBackground() {
        return json.optBoolean("keep_background");
    }

    @Override
    public final boolean isKeepPrevious() {
        return json.optBoolean("keep_previous");
    }

    private static void collect(List<IUIElement> out, List elements) {
        for (Object element : elements) {
            out.add((IUIElement) element);
            if (element instanceof BaseComponent)
                collect(out, ((BaseComponent) element).elements);
        }
    }

    @Override
    public final List<IUIElement> getElements() {
        List<IUIElement> all = new ArrayList<IUIElement>();
        collect(all, components);
        return all;
    }

    @Override
    public final BaseElement findElement(String id) {
        for (IUIElement element : getElements())
            if (id != null && id.equals(((BaseElement) element).getId()))
                return (BaseElement) element;
        return null;
    }

    @Override
    public final void performActions(IUIForm form, ActionType[] actions) {
        for (ActionType action : actions)
            form.onEvent(form, new MiniEventArgs(action));
    }

    @Override
    public final void findPassword(ActionType action) {
        openWeb(action);
    }

    @Override
    public final void openUri(String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            LogUtils.printException(e);
        }
    }

    /** Opens the action's page in the SDK's web window. */
    @Override
    public final void openWeb(ActionType action) {
        String[] params = ActionUtil.parseParams(action.getParams());
        if (params == null || params.length == 0)
            return;
        Intent intent = new Intent(activity, MiniWebActivity.class);
        intent.putExtra("url", params[0]);
        activity.startActivity(intent);
    }

    @Override
    public final void showAlert(MiniEventArgs args) {
        window.showDialog(null, args.getValue("message"), activity.getString(ResUtils.getStringId("msp_btn_ok")),
                new ActionType[0], null, null);
    }

    @Override
    public final void showLoading() {
        window.showButtons();
    }

    @Override
    public final void showToast(String[] texts) {
        window.setTitle(texts[0]);
    }

    /** The form is done: the pay ends with what the server answered. */
    @Override
    public final void onSuccess() {
        uiData.getController().exit();
    }

    @Override
    public final void readBankCard() {
        window.setTitle(activity.getString(ResUtils.getStringId("mini_card_no")));
    }

    /** The form itself takes no back step; the pay does. */
    @Override
    public final boolean onBack(boolean strict) {
        return false;
    }

    @Override
    public final IUIForm getPreForm() {
        return preForm;
    }

    @Override
    public final void showPreForm() {
        destroy();
        window.setFormEventListener(preForm);
        window.addForm(preForm, 0);
    }

    @Override
    public final void onDismiss() {
        window.reset();
    }

    @Override
    public final void close() {
        if (preForm != null)
            showPreForm();
        else
            uiData.getController().exit();
    }

    /** Every element that is shown must have what it needs. */
    @Override
    public final boolean checkInput(ActionType action) {
        for (IUIElement element : getElements()) {
            BaseElement e = (BaseElement) element;
            if (e.isAvailable() && !e.isValid()) {
                window.setTitle(activity.getString(ResUtils.getStringId("mini_no_input")));
                return false;
            }
        }
        return true;
    }

    /** Sends what the elements hold to the payment server, which answers with what comes next. */
    @Override
    public final boolean checkSubmit(ActionType action) {
        final JSONObject data = new JSONObject();
        try {
            for (IUIElement element : getElements()) {
                JSONObject part = ((BaseElement) element).getSubmitData();
                for (Iterator it = part == null ? null : part.keys(); it != null && it.hasNext();) {
                    String key = (String) it.next();
                    data.put(key, part.get(key));
                }
            }
            final JSONObject request = new JSONObject().put("type", "cashier").put("method", "submit")
                    .put("action", action.getActionName()).put("data", data);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uiData.getController().request(request);
                }
            }).start();
            return true;
        } catch (Exception e) {
            LogUtils.printException(e);
            return false;
        }
    }

    @Override
    public final void setSubmitSource(Object source) {
        submitSource = source;
    }

    @Override
    public final void prepareSwitchFull() {
    }

    @Override
    public final boolean onValueChanged() {
        return false;
    }

    @Override
    public final void destroy() {
        ScriptExcutorCreator.getInstance().remove(uiData.getBizContext().getBizId());
        for (IUIComponet component : components)
            ((BaseElement) component).dispose();
        if (group != null)
            group.removeAllViews();
    }

    // the form as lua scripts' document

    @Override
    public final Object getRoot() {
        return this;
    }

    @Override
    public final BaseElement getById(String id) {
        return findElement(id);
    }

    @Override
    public final List getByAttr(String attr, String value) {
        List<BaseElement> found = new ArrayList<BaseElement>();
        for (IUIElement element : getElements())
            if (((BaseElement) element).hasAttr(attr, value))
                found.add((BaseElement) element);
        return found;
    }

    // the form as lua scripts' window

    @Override
    public final void hide() {
        group.setVisibility(android.view.View.GONE);
    }

    @Override
    public final void show() {
        group.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void showMessage(String title) {
        window.setTitle(title);
    }

    @Override
    public final void showDialog(String title, String message) {
        window.showDialog(title, message, activity.getString(ResUtils.getStringId("msp_btn_ok")),
                new ActionType[0], null, null);
    }

    @Override
    public final void showAlert(String message, String title) {
        showDialog(title, message);
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }
}
