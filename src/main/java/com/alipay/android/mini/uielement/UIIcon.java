/*
 * Image element whose picture comes from the image attribute, or from the value when no image is
 * set. bindView stores the view and loads the image, and refreshImage lets other classes reload
 * it. A click listener is attached only when an action or event exists.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONObject;

import unnamed.IconClickListener;
import unnamed.IconImageTarget;

public class UIIcon extends BaseElement {
	private View imageView;
	/**
	 * Read from the "filter" key and exposed only through getFilter.
	 */
	private String filter;

	protected UIIcon() {
	}

	public static void refreshImage(UIIcon uiIcon) {
		uiIcon.loadImage();
	}

	public static String getFilter(UIIcon uiIcon) {
		return uiIcon.filter;
	}

	@Override
    protected final int getLayoutId() {
		return ResUtils.layout("mini_ui_image");
	}

	@Override
	protected final void bindClickListener() {
		if (this.imageView == null || getAction() == null && event == null)
			return;
		this.setClickListener(new IconClickListener(this));
		this.imageView.setOnClickListener(this.onClickListener);
	}

	@Override
	public final int getViewId() {
		View temp = this.imageView;
		ElementFactory.ensureViewId(temp);
		return temp != null ? temp.getId() : 0;
	}

	@Override
	protected final void bindView(Activity context, View view) {
		this.imageView = view;

		loadImage();
	}

	private void loadImage() {
		String url = getImage();
		if (TextUtils.isEmpty(url)) {
			if (this.value != null)
				url = this.value.toString();
		}

		// A URL starting with "net" gets a time parameter, so each load requests a different URL.
		// For example, "net/a.png" becomes "net/a.png?time=<millis>", and a URL that already has
		// "?" gets "&time=" instead.
		if (!TextUtils.isEmpty(url)) {
			ImageView imageView = (ImageView) this.imageView;
			if (url.startsWith("local")) {
			} else if (url.startsWith("net")) {
				if (url.contains("?"))
					url = url + "&time=" + System.currentTimeMillis();
				else {
					url = url + "?time=" + System.currentTimeMillis();
				}
			}

			// The cast assumes the bound view is an ImageView. IconImageTarget receives both this
			// element and that view.
			UIPropUtil.displayImage(url, imageView, new IconImageTarget(this, imageView));
		}
	}

	@Override
	public final void parseJson(JSONObject obj) {
		super.parseJson(obj);
		if (obj.has("filter"))
			this.filter = obj.optString("filter");
	}

	@Override
	public final JSONObject toJson() {
		return createJson();
	}

	@Override
	public void dispose() {
		super.dispose();
		this.imageView = null;
	}
}
