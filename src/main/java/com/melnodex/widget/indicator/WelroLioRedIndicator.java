package com.melnodex.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

import com.melnodex.R;

/**
 * 红色圆点的页面指示器。
 */
public class WelroLioRedIndicator extends WelroLioIndicator {

	public WelroLioRedIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		markResId = R.drawable.adv_gallery_red_mark;
		unmarkResId = R.drawable.adv_gallery_red_unmark;
	}
}
