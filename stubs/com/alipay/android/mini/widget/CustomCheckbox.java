// Stand-in for the payment SDK's check box and switch: a tap turns it; checked, it shows its
// check mark (or its switch drawable in the checked state).
package com.alipay.android.mini.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CustomCheckbox extends ImageView implements View.OnClickListener {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    private boolean checked;
    private Drawable checkMark;
    private OnCheckedChangeListener listener;

    public CustomCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public final void setCheckMark(Drawable drawable) {
        checkMark = drawable;
        refresh();
    }

    public final void setSwitchDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        refresh();
        if (changed && listener != null)
            listener.onCheckedChanged(checked);
    }

    public final void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public final void setOnCheckedListener(OnCheckedChangeListener listener) {
        setOnCheckedChangeListener(listener);
    }

    private void refresh() {
        if (checkMark != null)
            setImageDrawable(checked ? checkMark : null);
        setImageState(checked ? new int[] {android.R.attr.state_checked} : new int[0], false);
    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }
}
