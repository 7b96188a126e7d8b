/*
 * An EditText that remembers the last measure specs it received and calls dispose whenever they
 * change; the other overrides only delegate to the superclass.
 */
package com.alipay.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alipay.android.app.sys.IDispose;

public class CustomEditText extends EditText implements IDispose {
	
    /**
     * These hold the raw MeasureSpec ints, with mode and size packed together, not pixel sizes;
     * both start at 0, so the first non-zero measure counts as a change.
     */
    private int lastWidth;
    private int lastHeight;
    
	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public void dispose() {
	}
	
	@Override
	public void onEditorAction(int actionCode) {
		super.onEditorAction(actionCode);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(lastWidth != widthMeasureSpec || lastHeight != heightMeasureSpec){
            lastWidth = widthMeasureSpec;
            lastHeight= heightMeasureSpec;
            // dispose is empty here, so this call only has an effect in a subclass that overrides
            // it.
            dispose();
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
