// Stand-in for the payment SDK's BaseComponent: an element that holds elements, read from its
// "elements" array and bound into its own view group. Its subclasses override it under two sets
// of names (parseJson or parseComponentJson, bindViews or inflateView), so each pair is one step.
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.app.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseComponent extends BaseElement implements IUIComponet {
    public List elements = new ArrayList();
    private String height;

    @Override
    protected int getLayoutId() {
        return getComponentLayoutId();
    }

    protected int getComponentLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_block");
    }

    @Override
    public int getViewId() {
        return 0;
    }

    @Override
    public void parseJson(JSONObject obj) {
        parseComponentJson(obj);
    }

    public void parseComponentJson(JSONObject obj) {
        super.parseJson(obj);
        height = obj.optString("height", height);
        JSONArray children = obj.optJSONArray("elements");
        for (int i = 0; children != null && i < children.length(); i++) {
            BaseElement child = ElementFactory.create(children.optJSONObject(i), form, this);
            if (child != null)
                elements.add(child);
        }
    }

    @Override
    public void bindViews(ViewGroup parent, Activity activity, boolean explicitBindToView) {
        inflateView(parent, activity, explicitBindToView);
    }

    /** Inflates the component and binds its elements into it. */
    protected void inflateView(ViewGroup parent, Activity activity, boolean fillRoot) {
        super.bindViews(parent, activity, fillRoot);
        for (Object child : elements)
            ((BaseElement) child).bindViews((ViewGroup) getView(), activity, fillRoot);
    }

    public String getHeight() {
        return height;
    }

    @Override
    public void dispose() {
        for (Object child : elements)
            ((BaseElement) child).dispose();
        super.dispose();
    }
}
