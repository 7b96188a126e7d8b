/*
 * Renders the element's raw value as a button label, using the element's text size and color;
 * submit data is only what createSubmitData builds.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONObject;

public class UISubmit extends BaseElement {
    protected UISubmit() {

    }

    @Override
    public void dispose() {
        super.dispose();

    }

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_button");
    }

    @Override
    public final int getViewId() {
        // Returns 0 without assigning an id to the button.
        return 0;
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        Button button = (Button) view;
        // A null rawValue leaves the layout's own label in place.
        if (this.rawValue != null) {
            button.setText(this.rawValue.toString());
        }

        // The size is in dip units, so it scales with screen density.
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.getTextSize());
        // An empty color keeps the layout's color; a parse failure is logged and the label keeps
        // its color.
        if (!TextUtils.isEmpty(this.getTextColor())) {
            try {
                button.setTextColor(UIPropUtil.parseColor(this.getTextColor()));
            } catch (Exception e) {
                LogUtils.printExceptionStackTrace(e);
            }
        }

    }

    @Override
    public final JSONObject getSubmitData() {
        return createSubmitData();
    }
}
