// Stand-in for the AMap 3D MapView (the real one renders natively): a plain view holding the map, loaded once laid out, passing taps to it.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MapView extends View {
	private AMap map;

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AMap getMap() {
		if (map == null) {
			map = new AMap(this);
		}
		return map;
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
		if (map != null) {
			map.onDestroy();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		post(new Runnable() {
			@Override
			public void run() {
				getMap().onLoaded();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only finger lifts count, as taps; the drags and pinches that pan and zoom an AMap map do
		// nothing here.
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			boolean longPress = event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout();
			getMap().onTap(event.getX(), event.getY(), longPress);
		}
		return true;
	}
}
