package com.melnodex.widget.gallery.zoomGallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放大浏览图片用的ViewPager：缩放图片的多指手势可能让ViewPager判断触摸时抛出IllegalArgumentException，
 * 这里不拦截这样的事件，交给图片处理。
 */
public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			return super.onInterceptTouchEvent(event);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
