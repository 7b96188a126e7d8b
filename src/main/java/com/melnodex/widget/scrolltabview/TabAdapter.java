/*
 * Returns the view to show for the tab at a given position.
 */
package com.melnodex.widget.scrolltabview;

import android.view.View;

/**
 * 为ScrollableTabView提供每个标签的视图
 */
public interface TabAdapter {
	View getView(int position);
}
