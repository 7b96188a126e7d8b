/*
 * Builds one styled text from a JSON array of segments, each with its own text, color, decoration
 * and size. parseJson joins the segment texts into text and records each segment's character
 * range, starting where the previous segment ended. bindView lays a RichTextSpan over each range
 * and sets the view's base size to the largest segment size. parseJson must run before bindView,
 * because bindView iterates segments.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;
import com.alipay.android.mini.widget.RichTextSpan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UIRichText extends BaseElement {
    protected UIRichText() {
    }

    @Override
    public void dispose() {
        super.dispose();
        this.segments = null;
        this.text = null;
    }

    private String text = "";
    /**
     * RichTextSegment entries in text order; each start equals the previous end, so the ranges
     * cover text without gaps.
     */
    private List segments;

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_richtext");
    }

    @Override
    public final int getViewId() {
        return 0;
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        if (jsonObject.has("value")) {
            JSONArray array = jsonObject.optJSONArray("value");
            this.segments = new ArrayList();
            RichTextSegment segment = null;
            int count = array.length();
            for (int i = 0; i < count; i++) {
                RichTextSegment richSegment = new RichTextSegment();
                JSONObject obj = array.optJSONObject(i);
                final String t = obj.optString("text");
                String c = obj.optString("color");
                String d = obj.optString("text-decoration");
                String s = obj.optString("size");

                // Example: segments "ab" then "cde" get ranges 0..2 and 2..5, and text becomes
                // "abcde".
                if (segment == null) {
                    richSegment.start = 0;
                    richSegment.end = t.length();
                } else {
                    richSegment.start = segment.end;
                    richSegment.end = richSegment.start + t.length();
                }
                // An empty size string leaves textSize unset here.
                if (!TextUtils.isEmpty(s)) {
                    richSegment.textSize = UIPropUtil.parseTextSize(s);
                }
                richSegment.decoration = d;
                richSegment.color = UIPropUtil.parseColor(c);
                // text grows in the same order the ranges are computed, so each range stays
                // aligned with its own characters.
                this.text += t;
                this.segments.add(richSegment);
                segment = richSegment;
            }
        }
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        TextView textView = (TextView) view;
        float textSize = -1;
        SpannableString textSpan = new SpannableString(this.text);
        float tempSize = -1;
        for (Object aSegment : this.segments) {
            RichTextSegment segment = (RichTextSegment) aSegment;
            // Each span's size is scaled by the activity's text scale, while the base size set
            // below uses the unscaled maximum.
            RichTextSpan span = new RichTextSpan(segment.color, segment.textSize * UIPropUtil.getTextScale(activity), segment.decoration);
            textSpan.setSpan(span, segment.start, segment.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Keeps a running maximum: sizes 12, 16 and 14 leave textSize at 16.
            textSize = tempSize < segment.textSize ? segment.textSize
                    : tempSize;
            tempSize = textSize;
        }
        // If no segment has a positive size, textSize stays -1 and the view keeps its layout's
        // size.
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        textView.setText(textSpan);
        textView.requestLayout();

    }

    @Override
    public final JSONObject getSubmitData() {
        return createSubmitData();
    }
}
