/*
 * Shows and hides a full-screen loading overlay on an activity, one overlay per message key. show
 * either makes a cached overlay and its progress bar visible again, or inflates a new one, adds it
 * over the activity's content and caches it. hide only changes visibility, so an overlay stays
 * attached to the activity once added. The outer map is keyed by the fixed key given at
 * construction, so each instance uses only one inner map.
 */
package com.melnodex.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.melnodex.R;

import java.util.HashMap;

/** 自定义的加载等待提示框，已添加的加载视图按key缓存，再次显示时直接复用 */
public class LoadingWidget {
	private HashMap<String, HashMap<String, FrameLayout>> layoutCache = new HashMap<String, HashMap<String, FrameLayout>>();// 加载对象字典
	private String key;
	private Activity activity;

	public LoadingWidget(Activity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	public final void show(String messageKey) {
		LayoutInflater vi = LayoutInflater.from(activity);
		if (activity != null) {
			if (layoutCache.get(key) != null && layoutCache.get(key).get(messageKey) != null) {
				FrameLayout container = layoutCache.get(key).get(messageKey);
				ProgressBar progressbar = (ProgressBar) container.findViewById(R.id.progressbar);
				container.setVisibility(View.VISIBLE);
				progressbar.setVisibility(View.VISIBLE);
			} else {
				FrameLayout container = (FrameLayout) vi.inflate(R.layout.api_loading, null);
				FrameLayout.LayoutParams frame = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				ProgressBar progressbar = (ProgressBar) container.findViewById(R.id.progressbar);
				// A new overlay is attached and cached only when the inflated progress bar starts
				// out GONE; otherwise this call shows nothing and caches nothing.
				if (progressbar.getVisibility() == View.GONE) {
					progressbar.setVisibility(View.VISIBLE);
					activity.addContentView(container, frame);
					// The inner map is created on first use and stored back under key.
					HashMap<String, FrameLayout> map = layoutCache.get(key);
					if (map == null) {
						map = new HashMap<String, FrameLayout>();
					}
					map.put(messageKey, container);
					layoutCache.put(key, map);
				}
			}
		}
	}

	public final void hide(String messageKey) {
		if (activity != null) {
			// Message keys that were never shown are ignored.
			if (layoutCache.get(key) != null && layoutCache.get(key).get(messageKey) != null) {
				FrameLayout container = layoutCache.get(key).get(messageKey);
				if (container != null) {
					ProgressBar progressbar = (ProgressBar) container.findViewById(R.id.progressbar);
					container.setVisibility(View.GONE);
					progressbar.setVisibility(View.GONE);
				}
			}
		}
	}
}
