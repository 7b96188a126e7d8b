/*
 * Character style that, when text is drawn, overrides the paint's color and text size and can add
 * a strike-through or underline.
 */
package com.alipay.android.mini.widget;

import android.graphics.Paint;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * 字体效果控制，包括颜色,大小,装饰
 * 
 */
public class RichTextSpan extends CharacterStyle implements ParcelableSpan, UpdateAppearance {

    /**
     * -1 marks the color as unset, so updateDrawState leaves the paint's color unchanged.
     */
    private int color = -1;
    private float textSize;
    private String decoration;

    public RichTextSpan(int color, float textSize, String decoration) {
        this.color = color;
        this.textSize = textSize;
        this.decoration = decoration;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Each attribute is applied only when set: a size of zero or less keeps the current size,
        // and decoration must equal one of two exact strings, otherwise (including null) no flag
        // is added.
        if (color != -1) {
            ds.setColor(color);
        }

        if (textSize > 0) {
            ds.setTextSize(textSize);
        }
        if (TextUtils.equals(decoration, "line-through")) {
            // Flags are ORed into the existing ones so other paint flags are kept.
            ds.setFlags(ds.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (TextUtils.equals(decoration, "underline")) {
            ds.setFlags(ds.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public int getSpanTypeId() {
        // Fixed type id, which getSpanTypeIdInternal also returns.
        return -100;
    }

    @Override
    public int getSpanTypeIdInternal() {
        return getSpanTypeId();
    }

    @Override
    public void writeToParcelInternal(Parcel parcel, int flags) {
        writeToParcel(parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

}
