// Stand-in for the payment SDK's index blade: a column of letters; tapping one tells the listener.
package com.alipay.android.mini.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class AUBladeView extends LinearLayout {
    public interface OnItemClickListener {
        void onItemClick(String letter);
    }

    private OnItemClickListener listener;

    public AUBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public final void setLetters(List letters) {
        removeAllViews();
        for (int i = 0; letters != null && i < letters.size(); i++) {
            final String letter = (String) letters.get(i);
            TextView view = new TextView(getContext());
            view.setText(letter);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(letter);
                }
            });
            addView(view);
        }
    }
}
