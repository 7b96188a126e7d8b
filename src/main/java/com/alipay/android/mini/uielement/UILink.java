/*
 * Clickable text link: bindView keeps the inflated TextView, forces wrap-content width, shows the
 * element text, underlined through an HTML <u> wrapper when isUnderline is set, and applies the
 * dip font size. bindClick then attaches a LinkClickListener, and toJson adds the element value
 * under the element's name.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LinkClickListener;

/**
 * 链接控件
 */
public class UILink extends BaseElement {
    private TextView linkView = null;

    @Override
    public final int getViewId() {
        int id = 0;
        if (linkView != null) {
            ElementFactory.ensureViewId(linkView);
            id = linkView.getId();
        }
        return id;
    }

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutId("mini_ui_link");
    }

    @Override
    protected final void bindView(Activity mActivity, View root) {
        TextView t = (TextView) root;
        linkView = t;
        ViewGroup.LayoutParams layParams = linkView.getLayoutParams();
        if (layParams != null) {
            // Overrides the width set by the layout so the view is only as wide as its text; a
            // view without layout params is left alone.
            layParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (getText() != null) {
            if (isUnderline()) {
                t.setText(Html.fromHtml("<u>" + getText() + "</u>"));
            } else {
                // Without underlining, the text is set as is and not parsed as HTML.
                t.setText(getText());
            }
        }
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
    }

    @Override
    protected final void bindClick() {
        // Nothing is attached before bindView or after dispose, when linkView is null.
        if (linkView != null) {
            linkView.setOnClickListener(new LinkClickListener(this));
        }
    }

    @Override
    public final void readProperties(JSONObject data) {
        super.readProperties(data);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = createJson();
        try {
            // A null or empty value adds nothing; a JSONException is only printed and the object
            // built so far is returned.
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                json.put(getName(), value.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void dispose() {
        super.dispose();
        linkView = null;
    }

}
