// Stand-in for the payment SDK's input element: a labelled field with its hint, a clear icon while
// it has text, and the SDK's format for a "bankcard" or "phone" input. It submits its text without
// the format's spaces.
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.keyboard.MiniKeyboardUtil;
import com.alipay.android.mini.widget.CustomEditText;
import com.alipay.android.mini.widget.FormatBankcard;
import com.alipay.android.mini.widget.FormatPhoneNO;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InputDoneListener;
import unnamed.InputFocusChangeListener;
import unnamed.InputFocusClickListener;
import unnamed.InputFocusColorListener;
import unnamed.InputIconClearListener;
import unnamed.InputTextSetter;
import unnamed.InputTextWatcher;

public class UIInput extends BaseElement {
    private CustomEditText editText;
    private TextView hintView;
    private Activity context;
    private String label;
    private String format;
    private boolean must;

    protected UIInput() {
    }

    public static CustomEditText getEditText(UIInput input) {
        return input.editText;
    }

    public static TextView getHintView(UIInput input) {
        return input.hintView;
    }

    public static Context getInputContext(UIInput input) {
        return input.context;
    }

    public static MiniKeyboardUtil getKeyboardManager(UIInput input) {
        return new MiniKeyboardUtil(input.editText);
    }

    public static void onTextEmpty(UIInput input, CustomEditText editText) {
        input.hintView.setVisibility(View.VISIBLE);
        updateIcon(input, editText);
    }

    public static void onTextEntered(UIInput input, CustomEditText editText) {
        updateIcon(input, editText);
    }

    /** The clear icon shows while the field is focused and has text. */
    public static void updateIcon(UIInput input, CustomEditText editText) {
        editText.setIconVisible(editText.hasFocus() && editText.length() > 0);
    }

    public final CustomEditText getEditText() {
        return editText;
    }

    public final void setInputText(String text) {
        editText.post(new InputTextSetter(this, text));
    }

    @Override
    protected int getLayoutId() {
        return ResUtils.getLayoutId("mini_ui_lable_input");
    }

    @Override
    public final int getViewId() {
        ElementFactory.ensureViewId(editText);
        return editText != null ? editText.getId() : 0;
    }

    @Override
    public void readProperties(JSONObject obj) {
        super.readProperties(obj);
        label = obj.optString("label", label);
        format = obj.optString("format", format);
        must = obj.optBoolean("must", must);
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        context = activity;
        editText = (CustomEditText) view.findViewById(ResUtils.getId("mini_input_et"));
        hintView = (TextView) view.findViewById(ResUtils.getId("mini_input_error_msg"));
        ((TextView) view.findViewById(ResUtils.getId("mini_input_lable"))).setText(label);
        hintView.setText(getHint());
        editText.setHint(getHint());
        if (value != null)
            editText.setText(value.toString());
        editText.addTextChangedListener(new InputTextWatcher(this));
        editText.setOnFocusChangeListener(new InputFocusChangeListener(this));
        editText.setOnDoneListener(new InputDoneListener(this));
        editText.setCustomOnFocusChangeListener(new InputFocusColorListener(this));
        editText.justInitIconListener(new InputIconClearListener(this, editText));
        view.setOnClickListener(new InputFocusClickListener(this));
        onBindInput();
    }

    /** Gives the field its format. */
    protected void onBindInput() {
        if ("bankcard".equals(format))
            new FormatBankcard().bindEditText(editText);
        else if ("phone".equals(format))
            new FormatPhoneNO().bindEditText(editText);
    }

    /** The text without the format's spaces. */
    private String text() {
        return editText == null ? null : editText.getText().toString().replace(" ", "");
    }

    @Override
    public String getProperty(String key) {
        return "value".equalsIgnoreCase(key) || "text".equalsIgnoreCase(key) ? text() : super.getProperty(key);
    }

    @Override
    public final boolean isRequirementMet() {
        return !must || editText == null || !TextUtils.isEmpty(text());
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = createJson();
        try {
            result.put(getName(), text());
        } catch (JSONException e) {
            return result;
        }
        return result;
    }

    @Override
    public void dispose() {
        super.dispose();
        editText = null;
    }
}
