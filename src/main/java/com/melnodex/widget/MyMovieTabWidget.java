/*
 * Bottom tab bar that builds one tab per label read from the bottom_labels XML attribute, each an
 * inflated tab_item with an icon above its text. Every tab has weight 1, carries its index as the
 * text view's tag, and is kept in three parallel lists indexed by position. selectTab checks the
 * tab whose tag matches and unchecks the rest. Clicks go to a TabClickListener built with the
 * widget and the tab index. When the labels are missing, the XML constructors only log, and the
 * bar has no tabs.
 */
package com.melnodex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnodex.R;
import com.melnodex.exception.BaseException;
import com.melnodex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单栏自定义组件，类似于标签选项卡
 */
public class MyMovieTabWidget extends LinearLayout {
	private CharSequence[] labels;
	/**
	 * One icon per tab in label order. initTabs indexes this array by label position, so more than
	 * four labels throws ArrayIndexOutOfBoundsException.
	 */
	private int[] tabIcons = // 底部每个菜单的icon
	{ R.drawable.ic_movie_tab_home, R.drawable.ic_movie_tab_cinema, R.drawable.ic_movie_tab_my, R.drawable.ic_movie_tab_more };
	private List<CheckedTextView> tabTexts = new ArrayList<CheckedTextView>();
	private List<View> tabViews = new ArrayList<View>();
	private List<ImageView> indicators = new ArrayList<ImageView>();

	MyMovieTabWidget.OnTabSelectedListener listener;

	/**
	 * 使用代码建立一个新的视图时，使用这种构造方法
	 * 
	 * @param context
	 */
	public MyMovieTabWidget(Context context) {
		super(context);
		if (labels != null) {
			initTabs(context);
		}
	}

	/**
	 * XML Inflate的时候，默认使用的构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public MyMovieTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Defaults here come only from attrs; the three-argument constructor also passes defStyle.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabWidget, 0, 0);
		labels = typedArray.getTextArray(R.styleable.TabWidget_bottom_labels);
		if (labels == null || labels.length <= 0) {
			// The exception is thrown and caught right here just to print a stack trace and log
			// it; the caller sees no error.
			try {
				throw new BaseException("底部菜单的文字数组未添加...");
			} catch (BaseException e) {
				e.printStackTrace();
			} finally {
				LogUtils.logInfo(MyMovieTabWidget.class.getSimpleName() + " 出错");
			}
			typedArray.recycle();
		} else {
			// The array is recycled before initTabs, which needs only the labels already copied
			// out.
			typedArray.recycle();
			initTabs(context);
		}
	}

	/**
	 * 和上面的方法,主要是布局中有style文件时，内容扩充在这个方法中
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	@SuppressLint("NewApi")
	public MyMovieTabWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabWidget, defStyle, 0);
		labels = typedArray.getTextArray(R.styleable.TabWidget_bottom_labels);

		if (labels == null || labels.length <= 0) {
			try {
				throw new BaseException("底部菜单的文字数组未添加...");
			} catch (BaseException e) {
				e.printStackTrace();
			} finally {
				LogUtils.logInfo(MyMovieTabWidget.class.getSimpleName() + " 出错");
			}
			typedArray.recycle();
		} else {
			typedArray.recycle();
			initTabs(context);
		}
	}

	private void initTabs(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundResource(R.drawable.navigationbar_bg);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Weight 1 with wrap_content width splits the spare width evenly across the tabs.
		layoutParams.weight = 1;
		layoutParams.gravity = Gravity.CENTER;
		int length = labels.length;

		for (int i = 0; i < length; i++) {
			View view = layoutInflater.inflate(R.layout.tab_item, null);
			CheckedTextView item_name = (CheckedTextView) view.findViewById(R.id.item_name);
			item_name.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(tabIcons[i]), null, null);
			item_name.setText(labels[i]);
			ImageView indicate = (ImageView) view.findViewById(R.id.indicate_img);
			addView(view, layoutParams);

			// selectTab finds tabs by this tag, not by list position.
			item_name.setTag(Integer.valueOf(i));
			tabTexts.add(item_name);
			indicators.add(indicate);
			tabViews.add(view);
			view.setOnClickListener(new TabClickListener(this, context, i));

			// Only the first tab starts checked. The text color is white either way, so only the
			// checked state differs.
			if (i == 0) {
				item_name.setChecked(true);
				item_name.setTextColor(Color.WHITE);
			} else {
				item_name.setChecked(false);
				item_name.setTextColor(Color.WHITE);
			}

		}
	}

	public final void selectTab(int position) {
		int size = tabTexts.size();
		for (int i = 0; i < size; i++) {
			CheckedTextView checkedTextView = tabTexts.get(i);
			// Example with four tabs: selectTab(2) checks the third tab and unchecks the others. A
			// position with no matching tag unchecks every tab and logs nothing.
			if (((Integer) checkedTextView.getTag()).intValue() == position) {
				LogUtils.logInfo(labels[position] + " is selected...");
				checkedTextView.setChecked(true);
				checkedTextView.setTextColor(Color.WHITE);
			} else {
				checkedTextView.setChecked(false);
				checkedTextView.setTextColor(Color.WHITE);
			}
		}
	}

	public final void setOnTabSelectedListener(MyMovieTabWidget.OnTabSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

		// A non-exact spec contributes nothing, so the size measured by super is kept, and an
		// exact spec can only enlarge it. Example: EXACTLY 480 wide with super measuring 470 gives
		// 480, while AT_MOST 480 keeps 470.
		if (widthMode != MeasureSpec.EXACTLY) {
			maxWidth = 0;
		}
		if (heightMode != MeasureSpec.EXACTLY) {
			maxHeight = 0;
		}
		setMeasuredDimension(Math.max(getMeasuredWidth(), maxWidth), Math.max(getMeasuredHeight(), maxHeight));
	}

	/**
	 * Callback for a chosen tab index; setOnTabSelectedListener stores it in listener.
	 */
	public interface OnTabSelectedListener {
		void onTabSelected(int tabIndex);
	}
}
