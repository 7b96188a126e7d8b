/*
 * Drives a custom progress-bar selector from a list of item strings, and submits the chosen item
 * only when it differs from the starting value. parseJson copies the "items" array into a String
 * array. bindView passes those items and the raw starting value to the progress bar and attaches a
 * listener built with this element. Through the static accessors the listener reaches the private
 * fields, and currentValue changes only via setCurrentValue, which getSubmitData compares against
 * value.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.view.View;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.widget.CustomProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RadioGroupSelectionListener;

public class UIRadioGroup extends BaseElement {
    private View view;
    private CustomProgressBar progressBar;
    private String[] items;
    private String value;

    // accessors used by the selection listener
    public static String getCurrentValue(UIRadioGroup group) {
        return group.currentValue;
    }

    public static String setCurrentValue(UIRadioGroup group, String currentValue) {
        group.currentValue = currentValue;
        return currentValue;
    }

    public static CustomProgressBar getProgressBar(UIRadioGroup group) {
        return group.progressBar;
    }

    public static String getValue(UIRadioGroup group) {
        return group.value;
    }

    @Override
    public final boolean isAvailable() {
        // A hidden or gone view counts as unavailable whatever the base class would say.
        if (this.view.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            return super.isAvailable();
        }
    }

    @Override
    public final int getViewId() {
        // Always reports 0, without assigning an id to any view.
        return 0;
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        this.view = view;
        // The bar is looked up inside the inflated layout, so the layout must contain this id or
        // the next line throws NullPointerException.
        progressBar = (CustomProgressBar) view.findViewById(ResUtils
                .getIdRes("setting_no_pwd_progress"));
        progressBar.setOnSelectListener(new RadioGroupSelectionListener(this));
        progressBar.setItems(this.items);
        // value keeps the starting selection unchanged for getSubmitData to compare against.
        value = (String) this.rawValue;
        progressBar.setSelectedItem(value);
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        if (jsonObject.has("items")) {
            // optJSONArray returns null when "items" is not an array, which leaves items as it
            // was.
            JSONArray array = jsonObject.optJSONArray("items");
            if (array != null) {
                int len = array.length();
                this.items = new String[len];
                for (int i = 0; i < len; i++) {
                    try {
                        this.items[i] = array.getString(i);
                    } catch (JSONException e) {
                        this.items = null;
                    }
                }
            }
        }
    }

    @Override
    public final JSONObject getSubmitData() {
        JSONObject result = createSubmitData();
        if (result != null) {
            try {
                // An unchanged selection adds nothing: start value "A" and current value "A" leave
                // only what createSubmitData put in result.
                if (!value.equals(this.currentValue)) {
                    result.put(getName(), this.currentValue);
                }
            } catch (JSONException e) {
            }
        }
        return result;
    }

    /**
     * Written only through setCurrentValue, and null until that is called.
     */
    private String currentValue;

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_radiogroup");
    }

}
