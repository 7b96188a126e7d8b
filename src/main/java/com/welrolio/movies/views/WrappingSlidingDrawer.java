/*
 * A SlidingDrawer that sizes itself to its handle and content instead of filling its parent. Both
 * constructors read android:orientation (default 1, meaning vertical) and android:topOffset
 * (default 0) as plain ints. onMeasure measures the handle and gives the content what remains
 * along the sliding axis after the handle and topOffset. It then reports handle plus offset plus
 * content along that axis, and the larger of handle and content across it.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

public class WrappingSlidingDrawer extends SlidingDrawer {
  private boolean vertical;
  private int topOffset;

  public WrappingSlidingDrawer(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);

    int orientation = attrs.getAttributeIntValue(
        "http://schemas.android.com/apk/res/android", "orientation", 1);
    topOffset = attrs.getAttributeIntValue(
        "http://schemas.android.com/apk/res/android", "topOffset", 0);

    this.vertical = (orientation == 1);
  }

  public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
    super(context, attrs);

    int orientation = attrs.getAttributeIntValue(
        "http://schemas.android.com/apk/res/android", "orientation", 1);

    this.topOffset = attrs.getAttributeIntValue(
        "http://schemas.android.com/apk/res/android", "topOffset", 0);

    this.vertical = (orientation == 1);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // maxWidth and maxHeigth hold spec modes, not sizes. The content's sliding-axis spec reuses
    // the parent's mode.
    int maxWidth = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int maxHeigth = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // Throws on either unspecified mode, because the content's remaining space is derived from the
    // given size.
    if ((maxWidth == MeasureSpec.UNSPECIFIED) || (maxHeigth == MeasureSpec.UNSPECIFIED)) {
      throw new RuntimeException("SlidingDrawer cannot have UNSPECIFIED dimensions");
    }

    View handle = getHandle();
    View content = getContent();
    measureChild(handle, widthMeasureSpec, heightMeasureSpec);

    if (this.vertical) {
      // For example, with height 800, handle 60 and topOffset 20, the content may use 720, and the
      // drawer reports 80 plus the content's measured height.
      int contentMaxHeigth =
          heightSize - handle.getMeasuredHeight() - this.topOffset;
      content.measure(widthMeasureSpec,
          MeasureSpec.makeMeasureSpec(contentMaxHeigth, maxHeigth));

      int radius = handle.getMeasuredHeight() + this.topOffset;

      heightSize = radius + content.getMeasuredHeight();
      widthSize = content.getMeasuredWidth();

      // Width is whichever of content and handle is wider.
      if (handle.getMeasuredWidth() > widthSize) {
        widthSize = handle.getMeasuredWidth();
      }

    } else {
      // The same split as the vertical case, across the width: width 600, handle 50 and topOffset
      // 10 leave the content 540.
      int contentMaxWidth = widthSize - handle.getMeasuredWidth() - this.topOffset;
      content.measure(MeasureSpec.makeMeasureSpec(contentMaxWidth, maxWidth),
          heightMeasureSpec);

      int radius = handle.getMeasuredWidth() + this.topOffset;

      widthSize = radius + content.getMeasuredWidth();
      heightSize = content.getMeasuredHeight();

      if (handle.getMeasuredHeight() > heightSize) {
        heightSize = handle.getMeasuredHeight();
      }
    }

    setMeasuredDimension(widthSize, heightSize);
  }
}
