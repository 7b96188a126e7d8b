/*
 * Renders a text label from a JSON element definition: readProperties reads alignment, encoding,
 * shadow, semicolon-separated background images and colors, text decoration, true/false actions
 * and marquee into fields, and bindView later applies them to the inflated CustomTextView. Text
 * always passes through setHtmlText, which can URL-decode it as UTF-8 before parsing it as HTML,
 * and setProperty reuses that path to change the text after binding. readProperties must run
 * before bindView, and bindView before text is set or read, because those calls touch the bound
 * view.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;
import com.alipay.android.mini.widget.CustomTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.LabelBackgroundTarget;
import unnamed.LabelClickListener;

/**
 * 标签
 */
public class UILabel extends BaseElement {
    private CustomTextView   textView;
    private String[]         images;
    private String[]         colors;
    private String           textAlign;
                             /**
                              * choices: true, false url encoded
                              */
    private boolean          encoded;
    /**
     * Besides the JSON "shadow" key, bindView turns this on when no color was given at all.
     */
    private boolean          shadow           = false;

    private String           trueAction;
    private String           falseAction;
    private boolean          marquee          = false;
    private boolean          visible          = true;
    private String           textDecoration;

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutId("mini_ui_label");
    }

    @Override
    protected final void bindView(Activity mActivity, View root) {
        TextView t = (TextView) root;
        textView = (CustomTextView) t;
        // Marquee scrolling needs a single line, MARQUEE ellipsizing and focus; a repeat limit of
        // -1 keeps it scrolling without end.
        if (marquee) {
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setMarqueeRepeatLimit(-1);
            textView.setFocusableInTouchMode(true);

        }
        // 标签背景
        if (images != null) {
            // Two or more names, e.g. "a.png;b.png", become one state-list drawable, and a null
            // result keeps the current background; exactly one name is loaded asynchronously into
            // a LabelBackgroundTarget bound to this label.
            if (images.length > 1) {
                StateListDrawable sd = UIPropUtil.createStateListDrawable(mActivity,
                    images);
                if (sd != null) {
                    textView.setBackgroundDrawable(sd);
                }
            } else if (images.length == 1) {
                // 单张图片
                UIPropUtil.loadImage(getImage(), new LabelBackgroundTarget(
                    this));
            } else {

                // An empty array, e.g. from splitting ";", which yields no entries, clears the
                // background.
                textView.setBackgroundDrawable(null);
            }
        } else {
            textView.setBackgroundDrawable(null);
        }
        // Text comes from the base text field, and the font size is read as dip.
        setHtmlText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
        //白色字体，文字阴影
        if (colors != null && colors.length > 1) {
            // Several colors, e.g. "#ffffff;#000000", become a ColorStateList; a null result
            // leaves the layout's color.
            ColorStateList c = UIPropUtil.createColorStateList(colors);
            if (c != null) {
                textView.setTextColor(c);
            }
        } else {
            // A single color goes through parseColor; any exception is logged and the layout's
            // color is kept.
            if (!TextUtils.isEmpty(getColor())) {
                try {
                    t.setTextColor(UIPropUtil.parseColor(getColor()));
                } catch (Exception e) {
                    LogUtils.printException(e);
                }
            } else {
                // With no color at all the shadow is forced on, even if JSON set "shadow" to
                // false.
                shadow = true;
            }
        }
        if (shadow) {//有阴影
            UIPropUtil.setTextShadow(t, mActivity.getResources().getColor(
                ResUtils.getColorId("mini_text_shadow")));
        }
        if (!TextUtils.isEmpty(textAlign)) {
            int textGrav = UIPropUtil.parseGravity(textAlign);
            // A result of 0 means the alignment string was not recognised, so the layout's gravity
            // stays.
            if (textGrav != 0) {
                t.setGravity(textGrav);
            }
        }

        // The bit is ORed onto the paint's current flags so existing flags are kept; any other
        // decoration value leaves the paint as it is.
        if (TextUtils.equals(textDecoration, "line-through")) {
            t.getPaint().setFlags(t.getPaint().getFlags() | 16);
        } else if (TextUtils.equals(textDecoration, "underline")) {
            t.getPaint().setFlags(t.getPaint().getFlags() | 8); //下划线--
        }
    }

    /**
     * Null or empty input clears the text. When encoded is set, the value is URL-decoded first,
     * e.g. "%3Cb%3Ehi%3C%2Fb%3E" becomes "<b>hi</b>" and then renders bold; a malformed escape
     * throws IllegalArgumentException, which is logged, and the previous text stays on screen.
     */
    private void setHtmlText(String value) {
        // 默认值
        if (value == null || "".equals(value)) {
            textView.setText("");
        } else {
            if (encoded) {
                try {
                    String result = URLDecoder.decode(value.toString(), "UTF-8");
                    textView.setText(Html.fromHtml(result));
                } catch (UnsupportedEncodingException e) {
                    LogUtils.printException(e);
                } catch (IllegalArgumentException e) {
                    LogUtils.printException(e);
                }
            } else {
                textView.setText(Html.fromHtml(value));
            }
        }
    }

    @Override
    protected final void bindClick() {
        super.bindClick();
        // 标签点击事件
        if (trueAction != null && falseAction != null) {
            textView.setOnClickListener(new LabelClickListener(this));
        }
    }

    public final View getView() {
        return textView;
    }

    @Override
    public final JSONObject toJson() {
        return createJson();
    }

    @Override
    public void dispose() {
        super.dispose();
        textView = null;
    }

    /**
     * Only the flag on the label changes, not the view's visibility; the passed value is returned.
     */
    public static boolean setVisible(UILabel a, boolean visible) {
        a.visible = visible;
        return visible;
    }

    public static boolean isVisible(UILabel a) {
        return a.visible;
    }

    @Override
    public final int getViewId() {
        View v = getView();
        // ensureViewId runs before the id is read; 0 is returned when no view is bound, such as
        // after dispose.
        ElementFactory.ensureViewId(v);
        return v != null ? v.getId() : 0;
    }

    public static CustomTextView getTextView(UILabel a) {
        return a.textView;
    }

    @Override
    public final void readProperties(JSONObject data) {
        super.readProperties(data);
        // Reset on every read, so a definition without the key is shown as plain HTML.
        encoded = false;
        if (data.has("text-align")) {
            textAlign = data.optString("text-align");
        }

        if (data.has("encoded")) {
            encoded = data.optBoolean("encoded");
        }

        if (data.has("shadow")) {
            // Read as a string, so only "true" in any case enables it; a JSON boolean true also
            // works because optString turns it into "true".
            shadow = Boolean.parseBoolean(data.optString("shadow"));
        }
        // 标签背景图片
        if (data.has("image")) {
            String bgImg = data.optString("image");
            if (!TextUtils.isEmpty(bgImg)) {
                // E.g. "bg_normal;bg_pressed" gives two entries; an empty string leaves images as
                // they were.
                images = bgImg.split(";");
            }

        }

        // 标签字体颜色
        if (data.has("color")) {
            String color = data.optString("color");
            if (!TextUtils.isEmpty(color)) {
                colors = color.split(";");
            }
        }
        //text-decoration
        if (data.has("text-decoration")) {
            textDecoration = data.optString("text-decoration");
        }
        // 事件处理
        if (data.has("action")) {
            // A non-object "action" value yields null and no action is read.
            JSONObject actionJson = data.optJSONObject("action");
            if (actionJson != null && actionJson.has("true")) {
                trueAction = actionJson.optString("true");
            }
            if (actionJson != null && actionJson.has("false")) {
                falseAction = actionJson.optString("false");
            }
        }

        if (data.has("marquee")) {
            marquee = data.optBoolean("marquee");
        }
    }

    @Override
    public final boolean setProperty(String name, String value) {
        boolean result = true;
        // The base class gets the first chance; only a name it rejects is checked for "text",
        // case-insensitively.
        if (!super.setProperty(name, value)) {
            if ("text".equalsIgnoreCase(name)) {
                text = value;
                setHtmlText(value);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final String getProperty(String name) {
        String res = super.getProperty(name);
        if (res == null && "text".equalsIgnoreCase(name)) {
            // Falls back to the displayed text, which after HTML parsing has its markup removed,
            // so it can differ from the string that was set.
            res = textView.getText().toString();
        }
        return res;
    }

    public static String getTrueAction(UILabel a) {
        return a.trueAction;
    }

    public static String getFalseAction(UILabel a) {
        return a.falseAction;
    }
}
