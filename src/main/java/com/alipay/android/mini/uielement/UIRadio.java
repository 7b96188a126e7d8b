/*
 * Turns a JSON object of label-to-value pairs into radio buttons inside a radio group, and on
 * submit reports the value of the checked button. bindView builds one button per key and gives
 * them ids 1, 2, 3 in iteration order. It records each id's value in itemValues, and getSubmitData
 * maps the group's checked id back through that same table. getViewId assigns and returns the
 * group's id, and dispose drops the group reference.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UIRadio extends BaseElement {
    /**
     * Maps each generated button id to its option's value string. Only bindView fills it, so
     * getSubmitData needs bindView to have run first.
     */
    private SparseArray itemValues;
    private RadioGroup radioGroup;

    @Override
    public void dispose() {
        super.dispose();
        radioGroup = null;
    }

    @Override
    public final int getViewId() {
        ElementFactory.assignViewId(this.radioGroup);
        return this.radioGroup != null ? this.radioGroup.getId() : 0;
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        RadioGroup radioGroup = (RadioGroup) view;
        this.itemValues = new SparseArray();
        this.radioGroup = radioGroup;

        // rawValue is cast straight to JSONObject, so a non-null rawValue of any other type throws
        // ClassCastException here.
        JSONObject items = this.rawValue == null ? null : (JSONObject) this.rawValue;

        int i;
        String itemValue;

        if (items != null) {
            Iterator keys = items.keys();
            i = 0;
            while (keys.hasNext()) {
                // Ids start at 1 and rise by one per key: keys "A" and "B" get ids 1 and 2.
                int buttonId = i + 1;
                String label = (String) keys.next();
                itemValue = items.optString(label);
                RadioButton radioButton = new RadioButton(activity);
                radioButton.setId(buttonId);
                radioButton.setText(label);
                // The size is in dip units, so it scales with screen density.
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize());
                
                if (!TextUtils.isEmpty(getTextColor())) {
                    // A color string that parseColor rejects is logged, and the button keeps its
                    // default color rather than stopping the loop.
                    try {
                        radioButton.setTextColor(UIPropUtil.parseColor(getTextColor()));
                    } catch (Exception e) {
                        LogUtils.printExceptionStackTrace(e);
                    }
                }
                

                radioGroup.addView(radioButton);
                this.itemValues.put(buttonId, itemValue);
                if (this.rawValue != null) {
                    if (TextUtils.equals(this.rawValue.toString(), itemValue)) {
                        radioButton.setChecked(true);
                    }
                }
                i = buttonId;
            }
        }

    }

    @Override
    public final JSONObject getSubmitData() {
        JSONObject result = createSubmitData();
        if (result != null) {
            // With no button checked, getCheckedRadioButtonId returns -1, which has no entry in
            // itemValues. The value is then null, and JSONObject.put treats null as removing the
            // key.
            try {
                result.put(getName(), this.itemValues.get(radioGroup
                    .getCheckedRadioButtonId()));
            } catch (JSONException e) {
                LogUtils.printExceptionStackTrace(e);
            }
        }
        return result;
    }

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_radio");
    }

}
