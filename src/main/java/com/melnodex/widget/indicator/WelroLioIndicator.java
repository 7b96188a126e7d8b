package com.melnodex.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnodex.R;

/**
 * 页面指示器：一页一个圆点，当前页的圆点高亮。
 */
public class WelroLioIndicator extends LinearLayout {

	/** 当前页和其他页圆点的图片 */
	int markResId = R.drawable.adv_gallery_mark;
	int unmarkResId = R.drawable.adv_gallery_unmark;

	public WelroLioIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** 按页数重建圆点，第0页为当前页 */
	public final void setCount(int count) {
		removeAllViews();
		int margin = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			addView(dot, params);
		}
		setCurrentPage(0);
	}

	public final void setCurrentPage(int page) {
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == page ? markResId : unmarkResId);
		}
	}
}
