/*
 * Wraps a YearMonthPicker, inflated from the mini_express_year_month_picker layout, in an alert
 * dialog with fixed confirm and cancel labels. The constructor initialises the picker and prepares
 * one builder that holds the view. Callers set listeners and the year and month, then call show,
 * which may be called again on the same instance.
 */
package com.alipay.android.mini.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.alipay.android.app.util.ResUtils;

public class YearMonthPickerDialog {
    public YearMonthPicker picker;

    private AlertDialog.Builder builder = null;

    private View contentView;
    
    private String positiveText;
    private String negativeText;

    public YearMonthPickerDialog(String title,Context context) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(
            ResUtils.getLayoutId("mini_express_year_month_picker"), null, false);
        picker = (YearMonthPicker) view.findViewById(ResUtils.getId("datePicker1"));
        picker.init();

        builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        
        builder.setView(view);
        // Kept so that show can detach the view from the dialog it was last shown in.
        contentView = view;
        
        positiveText = "确定";
        negativeText = "取消";
    }

    /**
     * 重置
     */
    public final void resetPicker() {
        picker.reset();
    }
    
    /**
     * 设置年月
     * 
     * @param year
     * @param month
     */
    public final void setYearMonth(int year,int month){
        picker.setYearMonth(year, month);
    }
    
    /**
     * Must be called before show, since each show builds a new dialog from the builder's current
     * settings.
     */
    public final void setPositiveListener(DialogInterface.OnClickListener linstener) {
        builder.setPositiveButton(positiveText, linstener);
    }
    
    public final void show(){
        ViewParent parent = contentView.getParent();
        // A view that still has a parent cannot be placed in a new dialog, so a repeat show first
        // removes it from the previous one.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(contentView);
        }
        builder.show();
    }
    
    public final void setNegativeListener(DialogInterface.OnClickListener linstener) {
        builder.setNegativeButton(negativeText, linstener);
    }

}
