// Stand-in for the payment SDK's BaseElement: an element of a form, read from its JSON, bound to
// the view its layout inflates, and giving its value to the form's submit. Its subclasses, the
// SDK's element types, call several members under two names; each pair is one member here.
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.scriptable.INodeScriptable;

import org.json.JSONObject;
import org.luaj.vm2.LuaValue;

import unnamed.ElementClickListener;
import unnamed.ElementLayoutListener;
import unnamed.LuaClickListener;

public abstract class BaseElement extends IUIElement implements INodeScriptable, IDispose {
    protected String id;
    protected String name;
    protected String text;
    protected String image;
    protected String color;
    protected String hint;
    protected float fontSize = 14;
    protected Object value;
    protected Object rawValue;
    protected boolean visible = true;
    protected boolean focusable = true;
    protected boolean grouped;
    protected boolean underline;
    protected boolean modified;
    protected View.OnClickListener onClickListener;
    private View view;
    private boolean laidOut;

    protected abstract int getLayoutId();

    public abstract int getViewId();

    /** Binds the element's own view; a type does that in bindView. */
    protected void bindView(Activity activity, View view) {
    }

    /** Whether the element has had its first layout. */
    public static boolean isLaidOut(BaseElement element) {
        return element.laidOut;
    }

    public static void setLaidOut(BaseElement element) {
        element.laidOut = true;
    }

    /** Inflates the element into parent and binds it. */
    public void bindViews(ViewGroup parent, Activity activity, boolean explicitBindToView) {
        view = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
        parent.addView(view);
        bindView(activity, view);
        bindClick();
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ElementLayoutListener(this));
    }

    protected void bindClick() {
        bindClickListener();
    }

    protected void bindClickListener() {
        if (view != null && getAction() != null) {
            setClickListener(new ElementClickListener(this));
            view.setOnClickListener(onClickListener);
        }
    }

    protected final void setClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void parseJson(JSONObject obj) {
        readProperties(obj);
    }

    public void readProperties(JSONObject obj) {
        id = obj.optString("id", id);
        name = obj.optString("name", name);
        text = obj.optString("text", text);
        image = obj.optString("image", image);
        color = obj.optString("color", color);
        hint = obj.optString("hint", hint);
        fontSize = (float) obj.optDouble("size", fontSize);
        visible = obj.optBoolean("display", visible);
        grouped = obj.optBoolean("group", grouped);
        underline = obj.optBoolean("underline", underline);
        if (obj.has("value"))
            value = rawValue = obj.opt("value");
        ElementAction action = ElementAction.parse(obj, "action");
        if (action != null)
            event = action;
    }

    protected final JSONObject createJson() {
        return new JSONObject();
    }

    protected final JSONObject createSubmitData() {
        return createJson();
    }

    public JSONObject toJson() {
        return createJson();
    }

    /** What the element adds to the form's submit. */
    public JSONObject getSubmitData() {
        return toJson();
    }

    public String getAttribute(String key) {
        return getProperty(key);
    }

    public boolean setAttribute(String key, String value) {
        return setProperty(key, value);
    }

    public String getProperty(String key) {
        if ("id".equalsIgnoreCase(key))
            return id;
        if ("name".equalsIgnoreCase(key))
            return name;
        if ("value".equalsIgnoreCase(key))
            return value == null ? null : value.toString();
        if ("display".equalsIgnoreCase(key))
            return String.valueOf(visible);
        return null;
    }

    public boolean setProperty(String key, String value) {
        if ("value".equalsIgnoreCase(key)) {
            setValue(value);
            return true;
        }
        if ("display".equalsIgnoreCase(key)) {
            setVisibility(Boolean.parseBoolean(value) ? View.VISIBLE : View.GONE);
            return true;
        }
        return false;
    }

    public final String getAttr(String key) {
        return getAttribute(key);
    }

    public final void setAttr(String key, LuaValue value) {
        if (value.isfunction() && view != null)
            view.setOnClickListener(new LuaClickListener(value));
        else
            setAttribute(key, value.toString());
    }

    public final boolean hasAttr(String key, String value) {
        return value != null && value.equals(getAttribute(key));
    }

    public final void setValue(String value) {
        this.value = this.rawValue = value;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getText() {
        return text;
    }

    public final String getImage() {
        return image;
    }

    public final String getHint() {
        return hint;
    }

    public final String getColor() {
        return color;
    }

    public final String getTextColor() {
        return getColor();
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final float getTextSize() {
        return getFontSize();
    }

    public final boolean isUnderline() {
        return underline;
    }

    public final boolean isGrouped() {
        return grouped;
    }

    public View getView() {
        return view;
    }

    public final View getContentView() {
        return getView();
    }

    /** A link's url is its value. */
    public final Object getUrl() {
        return value;
    }

    /** Width and height of the element's view. */
    public final int getViewWidth() {
        return view == null ? 0 : view.getWidth();
    }

    public final int getViewHeight() {
        return view == null ? 0 : view.getHeight();
    }

    public final boolean isVisible() {
        return visible;
    }

    public void setVisibility(int visibility) {
        visible = visibility == View.VISIBLE;
        if (getView() != null)
            getView().setVisibility(visibility);
    }

    public final void requestFocus() {
        if (getView() != null)
            getView().requestFocus();
    }

    public final void setModified(boolean modified) {
        this.modified = modified;
    }

    public boolean isAvailable() {
        return visible;
    }

    /** Whether a required element has what it needs. */
    public boolean isRequirementMet() {
        return true;
    }

    public boolean isComplete() {
        return isRequirementMet();
    }

    public boolean isValid() {
        return checkValue();
    }

    protected final boolean checkValue() {
        return isComplete();
    }

    /** Starts what the element does after a submit; only SMS buttons have something. */
    public void startCountdown() {
    }

    /** Refreshes the element once it is laid out, or when asked. */
    public final void refresh() {
        onRefresh();
    }

    protected void onRefresh() {
        if (getView() != null)
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void dispose() {
        view = null;
        onClickListener = null;
    }
}
