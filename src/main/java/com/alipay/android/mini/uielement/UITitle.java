/*
 * A block-layout component that adds no views and reports an empty height.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.view.ViewGroup;

import com.alipay.android.app.util.ResUtils;

import org.json.JSONObject;

public class UITitle extends BaseComponent {
    @Override
    protected final int getComponentLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_block");
    }

    @Override
    protected final void inflateView(ViewGroup viewGroup, Activity activity,
            boolean fillRoot) {

    }

    @Override
    public final void parseComponentJson(JSONObject jsonObject) {
        super.parseComponentJson(jsonObject);
        if (jsonObject.has("image")) {
            jsonObject.optString("image");
        }
        if (jsonObject.has("color")) {
            jsonObject.optString("color");
        }
    }

    @Override
    public final String getHeight() {
        // Callers that test the height with TextUtils.isEmpty, as UISelectButton does for its
        // parent, treat this result as no height given.
        return "";
    }
}
