package com.melnodex.widget.indicator.lineIndicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melnodex.R;

import java.util.List;

/**
 * 跟随ViewPager移动的下划线：宽度为一页所占的宽度，随页面滑动而移动；
 * 可带一组标题，当前页的标题用选中颜色，点击标题切换到该页。
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private List<TextView> labels;
	private int selectedTextColor;
	private int unselectedTextColor;
	private boolean fades;
	private boolean dragging;
	/** 选中的页 */
	private int selectedPage;
	/** 下划线的位置，以页为单位，滑动中带小数 */
	private float linePosition;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinePageIndicator);
		paint.setColor(a.getColor(R.styleable.UnderlinePageIndicator_selectedColor, 0xFF33B5E5));
		fades = a.getBoolean(R.styleable.UnderlinePageIndicator_fades, false);
		a.recycle();
	}

	public final void setViewPager(ViewPager pager) {
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		viewPager = pager;
		viewPager.addOnPageChangeListener(this);
		selectedPage = pager.getCurrentItem();
		linePosition = selectedPage;
		showLabels();
		invalidate();
	}

	/** 为true时下划线只在滑动时显示 */
	public final void setFades(boolean fades) {
		this.fades = fades;
		invalidate();
	}

	/** 下划线颜色 */
	public final void setSelectedColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public final void setSelectedTextColor(int color) {
		selectedTextColor = color;
		showLabels();
	}

	public final void setUnselectedTextColor(int color) {
		unselectedTextColor = color;
		showLabels();
	}

	/** 按页的顺序给出标题，点击标题切换到该页 */
	public final void setLabels(List<TextView> labels) {
		this.labels = labels;
		for (int i = 0; i < labels.size(); i++) {
			labels.get(i).setOnClickListener(new LabelClickListener(this, i));
		}
		showLabels();
	}

	final void selectPage(int page) {
		if (viewPager != null) {
			viewPager.setCurrentItem(page);
		}
	}

	private void showLabels() {
		if (labels == null) {
			return;
		}
		for (int i = 0; i < labels.size(); i++) {
			labels.get(i).setTextColor(i == selectedPage ? selectedTextColor : unselectedTextColor);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0
				|| (fades && !dragging)) {
			return;
		}
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
		float left = getPaddingLeft() + pageWidth * linePosition;
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		linePosition = position + positionOffset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		selectedPage = position;
		if (!dragging) {
			linePosition = position;
		}
		showLabels();
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		dragging = state != ViewPager.SCROLL_STATE_IDLE;
		invalidate();
	}
}
