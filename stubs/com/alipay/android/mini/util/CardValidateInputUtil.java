// Stand-in for the payment SDK's input of a card's expiry: a picker dialog fills the date view
// with MM/YY and tells the form.
package com.alipay.android.mini.util;

import android.content.Context;
import android.widget.TextView;

import com.alipay.android.mini.event.OnFormEventListener;
import com.alipay.android.mini.widget.YearMonthPickerDialog;

import unnamed.CardDateDialogClickListener;

public class CardValidateInputUtil {
    private final YearMonthPickerDialog dateDialog;
    private final TextView dateView;
    private final OnFormEventListener eventHandler;
    private String month;
    private String year;
    private String shortYear;

    public CardValidateInputUtil(Context context, TextView dateView, OnFormEventListener eventHandler) {
        this.dateView = dateView;
        this.eventHandler = eventHandler;
        dateDialog = new YearMonthPickerDialog(dateView.getHint() == null ? "" : dateView.getHint().toString(), context);
        dateDialog.setPositiveListener(new CardDateDialogClickListener(this));
    }

    public static YearMonthPickerDialog getDateDialog(CardValidateInputUtil util) {
        return util.dateDialog;
    }

    public static TextView getDateView(CardValidateInputUtil util) {
        return util.dateView;
    }

    public static OnFormEventListener getEventHandler(CardValidateInputUtil util) {
        return util.eventHandler;
    }

    public static void setMonth(CardValidateInputUtil util, String month) {
        util.month = month;
    }

    public static String getMonth(CardValidateInputUtil util) {
        return util.month;
    }

    public static void setYear(CardValidateInputUtil util, String year) {
        util.year = year;
    }

    public static String getYear(CardValidateInputUtil util) {
        return util.year;
    }

    public static void setShortYear(CardValidateInputUtil util, String shortYear) {
        util.shortYear = shortYear;
    }

    public static String getShortYear(CardValidateInputUtil util) {
        return util.shortYear;
    }
}
