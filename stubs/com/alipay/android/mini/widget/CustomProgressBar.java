// Stand-in for the payment SDK's step selector: a row of items, one of them selected; tapping an
// item tells the listener.
package com.alipay.android.mini.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomProgressBar extends LinearLayout {
    public interface SelectionChangeListener {
        void onSelectionChanged(String item);
    }

    private SelectionChangeListener listener;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnSelectListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    public final void setItems(String[] items) {
        removeAllViews();
        for (int i = 0; items != null && i < items.length; i++) {
            final TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setPadding(16, 8, 16, 8);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onSelectionChanged(item.getText().toString());
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public final void setSelectedItem(String selected) {
        select(selected);
    }

    public final void select(String selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setSelected(item.getText().toString().equals(selected));
        }
    }
}
