/*
 * Shows the element's raw value as read-only text in a TextView styled with the element's size and
 * color; submit data is only what createSubmitData builds.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONObject;

public class UISpan extends BaseElement {
    protected UISpan() {

    }

    @Override
    public void dispose() {
        super.dispose();

    }

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_span");
    }

    @Override
    public final int getViewId() {
        // Returns 0 without assigning an id to the text view.
        return 0;
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        TextView span = (TextView) view;
        // A null rawValue leaves the layout's own text in place.
        if (this.rawValue != null) {
            span.setText(this.rawValue.toString());
        }

        // The size is in dip units, so it scales with screen density.
        span.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.getTextSize());
        // An empty color keeps the layout's color; one that cannot be parsed is logged and also
        // leaves it unchanged.
        if (!TextUtils.isEmpty(this.getTextColor())) {
            try {
                span.setTextColor(UIPropUtil.parseColor(this.getTextColor()));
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
