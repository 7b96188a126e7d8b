/*
 * Horizontal line element that inflates its own layout, switches to a software layer on newer API
 * levels and uses the element image as its background when one is set; it reports no view id and
 * no JSON.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONObject;

import unnamed.ViewBackgroundTarget;

/**
 * 横线
 *
 */
public class UILine extends BaseElement {
    @Override
    public final int getViewId() {
        return 0;
    }

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutId("mini_ui_line");
    }

    @Override//API level > 11
    protected final void bindView(Activity mActivity, View root) {
        // SDK_INT above 11 means API 12 or later; older levels skip the call.
        if (Build.VERSION.SDK_INT > 11) {
            root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (!TextUtils.isEmpty(getImage())) {
            UIPropUtil.loadImage(getImage(), new ViewBackgroundTarget(root));
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

}
