/*
 * Drop-down element: an optional label plus a Spinner whose options come from the element's value,
 * expected to be a JSONObject that maps displayed keys to submitted values. bindView fills the
 * option map and key list from that object, and preselects a key if one matches. toJson maps the
 * selected key back to its value under the element name. The options exist only after binding.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UICombox extends BaseElement {
	private String label;
	private Spinner spinner;
	/**
	 * Maps each displayed key to the value submitted for it. It is filled in bindView.
	 */
	private Map options;
	/**
	 * Keys in the JSON iteration order. The spinner shows this list, so selection positions index
	 * into it.
	 */
	private List optionKeys;

	protected UICombox() {
	}

	@Override
    protected final int getLayoutId() {
		return ResUtils.layout("mini_ui_combobox");
	}

	@Override
	public final int getViewId() {
		Spinner temp = this.spinner;
		ElementFactory.ensureViewId(temp);
		return temp != null ? temp.getId() : 0;
	}

	@Override
	protected final void bindView(Activity context, View view) {
		LinearLayout layout = (LinearLayout) view;

		this.spinner = ((Spinner) layout.findViewById(ResUtils.id("mini_combox_spinner")));

		TextView labelView = (TextView) layout.findViewById(ResUtils.id("mini_combox_label"));

		// An empty or missing label hides its TextView entirely.
		if (TextUtils.isEmpty(this.label)) {
			labelView.setVisibility(View.GONE);
		} else {
			labelView.setVisibility(View.VISIBLE);
			labelView.setText(this.label);
		}

		// The cast assumes a JSONObject value. With no value, no adapter or options are set, and
		// toJson adds nothing.
		JSONObject json = this.value==null?null:(JSONObject)this.value;
		if (json != null) {
			this.options = new HashMap();
			this.optionKeys = new ArrayList();
			Iterator it = json.keys();
			while (it.hasNext()) {
				String optionKey = (String) it.next();
				String optionValue = json.optString(optionKey);
				this.options.put(optionKey, optionValue);
				this.optionKeys.add(optionKey);
			}

			ArrayAdapter adapter = new ArrayAdapter(context,
					ResUtils.layout("mini_ui_label"), this.optionKeys);

			adapter.setDropDownViewResource(17367049);
			this.spinner.setAdapter(adapter);
			
			
			// Preselects the key equal to the value's string form. With no match, the spinner
			// keeps its default selection.
			int selected = this.optionKeys.indexOf(this.value.toString());
			if(selected >= 0)
			this.spinner.setSelection(selected);
		}
	}

	@Override
	public final void parseJson(JSONObject obj) {
		super.parseJson(obj);
		if (obj.has("label"))
			this.label = obj.optString("label");
	}

	@Override
	public final JSONObject toJson() {
		JSONObject result = createJson();
		if (result != null)
			try {
				if (this.options != null && this.spinner != null)
					result.put(getName(), this.options.get(this.spinner.getSelectedItem()));
			} catch (JSONException e) {
				LogUtils.logException(e);
			}
		return result;
	}

	@Override
	public void dispose() {
		super.dispose();
		this.spinner = null;
		this.label = null;
	}

}
