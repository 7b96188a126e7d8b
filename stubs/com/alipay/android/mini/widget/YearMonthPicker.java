// Stand-in for the payment SDK's picker of a card's expiry: a year and a month, from this month on.
package com.alipay.android.mini.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class YearMonthPicker extends LinearLayout {
    private NumberPicker year;
    private NumberPicker month;

    public YearMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void init() {
        year = new NumberPicker(getContext());
        month = new NumberPicker(getContext());
        month.setMinValue(1);
        month.setMaxValue(12);
        addView(month);
        addView(year);
        reset();
    }

    /** Back to this month. */
    public final void reset() {
        Calendar now = Calendar.getInstance();
        year.setMinValue(now.get(Calendar.YEAR));
        year.setMaxValue(now.get(Calendar.YEAR) + 20);
        setYearMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    public final void setYearMonth(int y, int m) {
        year.setValue(y);
        month.setValue(m);
    }

    public final int getYear() {
        return year.getValue();
    }

    /** The month as two digits. */
    public final String getMonth() {
        return String.format("%02d", month.getValue());
    }
}
