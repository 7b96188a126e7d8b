/*
 * Binds a custom checkbox drawn as a switch: its starting state comes from the raw value, and it
 * is submitted as the string "true" or "false". parseJson stores the action strings found under
 * the "true" and "false" keys of "action". The checked listener built in bindView receives this
 * element and reads checked, both actions and the checkbox through the static accessors. After
 * dispose drops the checkbox, getViewId returns 0 and getSubmitData adds no entry.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.widget.CustomCheckbox;

import org.json.JSONObject;

import unnamed.SwitchCheckedListener;

public class UISwitch extends BaseElement {
    protected UISwitch() {
    }

    @Override
    public void dispose() {
        super.dispose();
        this.checkbox = null;
    }

    private CustomCheckbox checkbox;
    /**
     * Starting state only: bindView sets it from rawValue, and nothing in this class updates it
     * when the user toggles.
     */
    private boolean checked = false;
    private String onTrueAction;
    private String onFalseAction;

    // accessors used by the checked listener
    public static boolean isSwitchChecked(UISwitch uis) {
        return uis.checked;
    }

    public static String getOnTrueAction(UISwitch uis) {
        return uis.onTrueAction;
    }

    public static String getOnFalseAction(UISwitch uis) {
        return uis.onFalseAction;
    }

    public static CustomCheckbox getCheckbox(UISwitch uis) {
        return uis.checkbox;
    }

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_checkbox");
    }

    @Override
    protected final void onRefresh() {
        super.onRefresh();
    }

    @Override
    public final int getViewId() {
        ElementFactory.assignViewId(checkbox);
        return checkbox != null ? checkbox.getId() : 0;
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);

        if (jsonObject.has("must")) {
            jsonObject.optBoolean("must");
        }

        if (jsonObject.has("action")) {
            JSONObject action = jsonObject.optJSONObject("action");
            // A missing or non-object "action" leaves both actions null.
            if (action != null && action.has("true")) {
                onTrueAction = action.optString("true");
            }
            if (action != null && action.has("false")) {
                onFalseAction = action.optString("false");
            }
        }
    }

    @Override
    public final boolean isValid() {
        // Validity rests entirely on checkValue.
        return this.checkValue();
    }

    @Override
    public final JSONObject getSubmitData() {
        JSONObject result = createSubmitData();
        if (checkbox != null && result != null) {
            try {
                // Submits the checkbox's live state rather than checked, so user toggles show up
                // as "true" or "false".
                result.put(getName(),
                        String.valueOf(checkbox.isChecked()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        checkbox = (CustomCheckbox) view;
        Drawable drawable = activity.getResources().getDrawable(ResUtils.getDrawableRes("mini_ui_switch"));
        checkbox.setSwitchDrawable(drawable);

        if (this.rawValue != null) {
            String value = this.rawValue.toString();
            // Only the exact string "true" turns the switch on; "TRUE", "1" or any other value
            // turns it off, and a null rawValue keeps checked as it was.
            if ("true".equals(value)) {
                this.checked = true;
            } else {
                this.checked = false;
            }
        }
        checkbox.setOnCheckedListener(new SwitchCheckedListener(this));
        checkbox.setChecked(checked);
    }
}
