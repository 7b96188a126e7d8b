package com.alipay.android.app.widget;

import android.widget.AbsListView;

/**
 * Called on each header drag step and on each animated header or footer reset step.
 */
public abstract interface CustomListView$OnXScrollListener
  extends AbsListView.OnScrollListener
{
  public abstract void onXScroll();
}
