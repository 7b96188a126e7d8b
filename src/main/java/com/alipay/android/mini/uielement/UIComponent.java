/*
 * A container component. Its binding only applies visibility and, when an "image" URL was parsed,
 * loads that image asynchronously as the parent view's background through GroupBackgroundTarget.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONObject;

import unnamed.GroupBackgroundTarget;

public class UIComponent extends BaseComponent {
	private String imageUrl;

	protected UIComponent() {
	}

	@Override
    protected final int getLayoutId() {
		return ResUtils.layout("mini_ui_component");
	}

	@Override
	public final void bindViews(ViewGroup parentView, Activity context, boolean explicitBindToView) {
		// 0 and 8 are View.VISIBLE and View.GONE.
		setVisibility(this.visible ? 0 : 8);
		if (!TextUtils.isEmpty(this.imageUrl))
			UIPropUtil.loadDrawable(this.imageUrl, new GroupBackgroundTarget(parentView));
	}

	@Override
	public final void parseJson(JSONObject obj) {
		super.parseJson(obj);
		if (obj.has("image"))
			this.imageUrl = obj.optString("image");
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
