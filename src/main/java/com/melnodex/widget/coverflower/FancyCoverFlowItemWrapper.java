package com.melnodex.widget.coverflower;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包住封面流的一项，按FancyCoverFlow给出的饱和度画出它（0为全灰，1为原色）。
 * 子视图的布局参数原样保留，FancyCoverFlow据此布局。
 */
public class FancyCoverFlowItemWrapper extends ViewGroup {

	private float saturation = 1;
	private final Paint paint = new Paint();
	private final ColorMatrix colorMatrix = new ColorMatrix();

	public FancyCoverFlowItemWrapper(Context context) {
		super(context);
	}

	final void setSaturation(float saturation) {
		if (saturation != this.saturation) {
			this.saturation = saturation;
			colorMatrix.setSaturation(saturation);
			paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
					getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			width = Math.max(width, child.getMeasuredWidth());
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (saturation == 1) {
			super.dispatchDraw(canvas);
		} else {
			int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);
			super.dispatchDraw(canvas);
			canvas.restoreToCount(saved);
		}
	}
}
