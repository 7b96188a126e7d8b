/*
 * Wraps a CustomCheckbox whose checked state, required flag and submitted value come from JSON.
 * parseJson must run before bindView, which sizes the box to the text height, applies the stored
 * checked state and attaches a CheckBoxChangeListener. Validation passes a required box only when
 * it is checked. toJson adds the value under the element name only for a checked box.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;
import com.alipay.android.mini.widget.CustomCheckbox;

import org.json.JSONObject;

import unnamed.CheckBoxChangeListener;

public class UICheckBox extends BaseElement {
	private CustomCheckbox checkBox;
	private boolean checked;
	/**
	 * Required by default. The "must" key can turn this off.
	 */
	private boolean must = true;

	protected UICheckBox() {
		this.focusable = false;
	}

	@Override
    protected final int getLayoutId() {
		return ResUtils.layout("mini_ui_checkbox");
	}

	@Override
	public final int getViewId() {
		View temp = this.checkBox;
		ElementFactory.ensureViewId(temp);
		return temp != null ? temp.getId() : 0;
	}

	@Override
	public final String getAttribute(String key) {
		String value = super.getAttribute(key);
		if (value != null)
			return value;

		// Covers keys the base class did not handle. "checked" reads the live view as "true" or
		// "false", "value" returns the stored value as a string, and any other key gives null.
		if ("checked".equalsIgnoreCase(key)) {
			if (this.checkBox.isChecked())
				value = "true";
			else
				value = "false";
		}else if("value".equalsIgnoreCase(key))
			if(this.value==null)
				value=null;
			else
				value=this.value.toString();
		return value;
	}

	@Override
	protected final void bindView(Activity context, View view) {
		this.checkBox = ((CustomCheckbox) view);
		ViewGroup.LayoutParams params = this.checkBox.getLayoutParams();

		// The box is a square whose side equals the font's line height. For example, the 12
		// fallback times a scaled density of 2.0 gives a 24 px paint size, and descent minus
		// ascent of that font becomes both the width and the height.
		float textSize = getFontSize();
		if (!(textSize > 0.0F)) {
			textSize = 12.0F;
		}
		Paint p = new Paint();
		p.setTextSize(textSize * UIPropUtil.getScaledDensity(context));
		Paint.FontMetrics fm = p.getFontMetrics();
		int rect = (int) (fm.descent - fm.ascent);
		params.width = rect;
		params.height = rect;

		this.checkBox.setCheckMark(context.getResources().getDrawable(
				ResUtils.drawable("mini_ui_check_mark")));
		this.checkBox.setChecked(this.checked);

		this.checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this));
	}

	@Override
	public final void parseJson(JSONObject obj) {
		super.parseJson(obj);
		if (obj.has("must"))
			this.must = obj.optBoolean("must");

		// Unlike must, this is reset on every parse, so an absent key means unchecked.
		this.checked = obj.optBoolean("checked", false);
	}

	@Override
	public final boolean setAttribute(String key, String value) {
		boolean result = super.setAttribute(key, value);
		if (result)
			return result;

		result = true;
		if ("checked".equalsIgnoreCase(key)) {
			// Any value other than "true" (any case) unchecks the box.
			this.checked = ("true".equalsIgnoreCase(value));
			this.checkBox.setChecked(this.checked);
		}else if ("value".equalsIgnoreCase(key)) {
			this.value=value;
		} 
		else
			result = false;
		return result;
	}

	@Override
	public final boolean isRequirementMet() {
		// Met when the box is not required, not yet bound, hidden, or checked.
		return (!this.must) || (this.checkBox == null) || !isVisible()
				|| ((this.must) && (this.checkBox.isChecked()));
	}

	@Override
	public final boolean isComplete() {
		return isRequirementMet();
	}

	@Override
	public final JSONObject toJson() {
		JSONObject result = createJson();
		// An unchecked or unbound box contributes only the base JSON.
		if ((this.checkBox != null) && this.checkBox.isChecked())
			try {
				result.put(getName(), this.value==null?null:this.value.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		return result;
	}

	@Override
	public void dispose() {
		super.dispose();
		this.checkBox = null;
	}

}
