package com.melnodex.widget.scrolltabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可横向滚动的一排标签，点击标签即选中它并通知onRefreshListener。
 */
public class ScrollableTabView extends HorizontalScrollView {

	private LinearLayout container;
	private TabAdapter adapter;
	private onRefreshListener listener;
	private List<String> titles = new ArrayList<String>();
	private ArrayList<View> tabViews = new ArrayList<View>();
	private int selectedIndex;

	public ScrollableTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public final void setAdapter(TabAdapter adapter) {
		this.adapter = adapter;
	}

	public final void setOnRefreshListener(onRefreshListener listener) {
		this.listener = listener;
	}

	/** 建标签前调用，标出开始选中的标签 */
	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
		markSelected();
	}

	/** 按标题重建标签，每个标签的视图由TabAdapter给出 */
	public final void setTabTitles(List<String> titles) {
		this.titles = titles;
		container.removeAllViews();
		tabViews.clear();
		for (int i = 0; i < titles.size(); i++) {
			View tab = adapter.getView(i);
			tab.setOnClickListener(new TabSelectListener(this, i));
			container.addView(tab);
			tabViews.add(tab);
		}
		if (selectedIndex >= titles.size()) {
			selectedIndex = 0;
		}
		markSelected();
	}

	public final ArrayList<View> getTabViews() {
		return tabViews;
	}

	/** 选中标签并通知监听器 */
	public final void selectTab(int index) {
		if (index < 0 || index >= tabViews.size()) {
			return;
		}
		selectedIndex = index;
		markSelected();
		View tab = tabViews.get(index);
		smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		if (listener != null) {
			listener.onTabSelect(titles.get(index));
		}
	}

	private void markSelected() {
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setSelected(i == selectedIndex);
		}
	}
}
