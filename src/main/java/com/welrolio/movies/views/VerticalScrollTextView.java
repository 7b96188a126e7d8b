/*
 * A TextView whose onDraw skips the superclass and draws the entries of lines instead, so the
 * TextView's own text is not painted, and nothing is drawn while lines is empty. Measuring demands
 * an exact width.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直滚动
 */
public class VerticalScrollTextView extends TextView {
    private List<String> lines = new ArrayList<String>();
    private float scrollOffset = 0.0F;

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.lines.size() != 0) {
            Paint linePaint = null;
            int len = lines.size();
            for (int i = 0; i < len; i++) {
                // Line i sits (i+1) text heights below the bottom edge, moved up by scrollOffset.
                canvas.drawText(lines.get(i), 0.0F, getHeight()
                        + (i + 1) * linePaint.getTextSize() - this.scrollOffset,
                        getPaint());
            }
            // Requests another frame from inside onDraw, so the offset advances once per frame
            // while lines is non-empty.
            this.invalidate();
            this.scrollOffset += 0.3000000119209289F;
            // The offset wraps to 0 once the view height plus all lines' heights have scrolled by.
            if (this.scrollOffset >= (float) getHeight() + (float) len
                    * linePaint.getTextSize()) {
                this.scrollOffset = 0.0F;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int mWidthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so an AT_MOST or UNSPECIFIED width mode throws.
        if (mWidthSpecMode != 1073741824) {
            throw new IllegalStateException(
                    "ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }
        String text = getText().toString();
        text.length();
    }
}
