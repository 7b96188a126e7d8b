// Stand-in for the payment SDK's input field: while focused and not empty it shows an icon at its
// end (clearing the text, as the input sets it), and it tells its input when typing is done and
// when focus changes.
package com.alipay.android.mini.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

public class CustomEditText extends com.alipay.android.app.widget.CustomEditText {
    public interface OnIconClickListener {
        void onIconClick();
    }

    public interface OnDoneListener {
        void onDone();
    }

    public interface CustomOnFocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    private OnIconClickListener iconListener;
    private OnDoneListener doneListener;
    private CustomOnFocusChangeListener focusListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void justInitIconListener(OnIconClickListener listener) {
        iconListener = listener;
    }

    public final void setOnDoneListener(OnDoneListener listener) {
        doneListener = listener;
    }

    public final void setCustomOnFocusChangeListener(CustomOnFocusChangeListener listener) {
        focusListener = listener;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        setIconVisible(hasFocus && length() > 0);
        if (focusListener != null)
            focusListener.onFocusChanged(hasFocus);
    }

    public final void setIconVisible(boolean visible) {
        Drawable icon = visible ? getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (icon != null)
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        setCompoundDrawables(null, null, icon, null);
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (actionCode == EditorInfo.IME_ACTION_DONE && doneListener != null)
            doneListener.onDone();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawables()[2];
        if (icon != null && iconListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            iconListener.onIconClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
