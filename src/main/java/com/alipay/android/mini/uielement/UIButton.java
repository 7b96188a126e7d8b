/*
 * Wraps an Android Button as a UI element configured from JSON. parseJson reads the tick interval,
 * submit flag, semicolon-separated image and color lists and the sms flag, and bindView later
 * applies them to the inflated view, so parsing has to come before binding. Clicks go through a
 * ButtonClickHandler wrapped in a ButtonClickListener. startCountdown disables an sms button while
 * a ButtonCountDownTimer runs. dispose drops the timer and view references.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import org.json.JSONObject;

import unnamed.ButtonBackgroundTarget;
import unnamed.ButtonCountDownTimer;
import unnamed.ButtonRefreshRunnable;
import unnamed.ButtonClickHandler;
import unnamed.ButtonClickListener;

public class UIButton extends BaseElement {
	private Button button;
	private boolean submit = false;
	/**
	 * Total countdown length in ms. It stays 0 until startCountdown sets it, and postSubmit does
	 * nothing while it is 0.
	 */
	private int countdownDuration;
	/**
	 * Tick length in ms, taken from the "time" key. startCountdown replaces a value of zero or
	 * below with 1000.
	 */
	private int countdownInterval;
	/**
	 * Background images from the "image" key, split on ';'. Null when the key is absent or its
	 * value is empty.
	 */
	private String[] images;
	private String[] colors;
	private boolean sms = false;
	private CountDownTimer countDownTimer;

	protected UIButton() {
	}

    /**
     * Exposes the private button field to other classes. It is null before bindView and after
     * dispose.
     */
    public static Button getButton(UIButton uiButton) {
        return uiButton.button;
    }

	@Override
	protected final void bindClickListener() {
		// && binds tighter than ||, so this skips when there is no view, or when neither an event
		// nor an action is set and a click would have nothing to trigger.
		if (this.button == null || event == null && getAction() == null)
			return;

		// The handler is built first and passed into the listener. The listener is then attached
		// through the onClickListener field.
		ButtonClickHandler handler = new ButtonClickHandler(this);
		setClickListener(new ButtonClickListener(this, handler));
		this.button.setOnClickListener(this.onClickListener);
	}

	public final boolean isSubmit() {
		return this.submit;
	}

	/* sms倒计时 */
	public final void postSubmit() {
		// There is nothing to refresh unless a countdown has been started.
		if (this.button == null || this.countdownDuration == 0)
			return;
		// Posting queues the refresh on the view's message queue instead of running it inline.
		this.button.post(new ButtonRefreshRunnable(this));
	}

	@Override
	protected final int getLayoutId() {
		return ResUtils.layout("mini_ui_button");
	}

	public final View getButtonView() {
		return this.button;
	}

	@Override
	public final int getViewId() {
		Button temp = this.button;
		// Gives the view an id if it needs one before the id is read. A missing view yields 0.
		ElementFactory.ensureViewId(temp);
		return temp != null ? temp.getId() : 0;
	}

	@Override
	public final String getAttribute(String name) {
		if (this.button == null)
			return null;
		// Base-class attributes take precedence. Only "text" (any case) falls back to the button's
		// current label, and other keys return null.
		String result = super.getAttribute(name);
		if (result != null)
			return result;
		if ("text".equalsIgnoreCase(name)) {
			result = this.button.getText().toString();
		}
		return result;
	}

	@Override
	protected final void bindView(Activity context, View view) {
		this.button = ((Button) view);
		// Two or more images become a state-list drawable, and a null result keeps the layout's
		// background. One image loads asynchronously into ButtonBackgroundTarget. No images clears
		// the background; this includes an empty array, since ";" splits to length 0.
		if (this.images != null)
			if (this.images.length > 1) {
				StateListDrawable d = UIPropUtil.createStateListDrawable(context, this.images);
				if (d != null) {
					this.button.setBackgroundDrawable(d);
				}
			} else if (this.images.length == 1) {
				UIPropUtil.loadDrawable(getImage(), new ButtonBackgroundTarget(this));
			} else
				this.button.setBackgroundDrawable(null);
		else {
			this.button.setBackgroundDrawable(null);
		}
		// Several colors become a ColorStateList. Otherwise a single color string is parsed, and a
		// parse failure is logged while the layout's color is kept.
		if ((this.colors != null) && (this.colors.length > 1)) {
			ColorStateList colorList = UIPropUtil.createColorStateList(this.colors);
			if (colorList != null)
				this.button.setTextColor(colorList);
		} else if (!TextUtils.isEmpty(getColor())) {
			try {
				this.button.setTextColor(UIPropUtil.parseColor(getColor()));
			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}

		this.button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());
		if (getText() != null)
			this.button.setText(getText());
	}

	@Override
	public final void parseJson(JSONObject obj) {
		super.parseJson(obj);
		if (obj.has("time")) {
			// "time" sets the tick interval, not the duration. 1000 is used only when the value
			// cannot be read as an int.
			this.countdownInterval = obj.optInt("time", 1000);
		}
		if (obj.has("submit"))
			this.submit = obj.optBoolean("submit");

		if (obj.has("image")) {
			// When the key is present, the old list is reset first, so an empty string clears it
			// instead of leaving the previous images.
			this.images = null;
			String temp = obj.optString("image");
			if (!TextUtils.isEmpty(temp))
				this.images = temp.split(";");
		}

		if (obj.has("color")) {
			this.colors = null;
			String temp = obj.optString("color");
			if (!TextUtils.isEmpty(temp))
				this.colors = temp.split(";");
		}
		if (obj.has("sms")) {
			this.sms = obj.optBoolean("sms");
		}
	}

	@Override
	public final boolean setAttribute(String key, String value) {
		if (this.button == null)
			return false;
		// Base attributes are handled first. "text" updates both the stored text and the label, so
		// a later bindView shows the same value.
		boolean result = super.setAttribute(key, value);
		if (result)
			return result;

		result = true;

		if ("text".equalsIgnoreCase(key)) {
			this.text = value;
			this.button.setText(value);
		} else
			result = false;
		return result;
	}

	@Override
	public final JSONObject toJson() {
		return createJson();
	}

	@Override
	public void dispose() {
		super.dispose();
		this.countDownTimer = null;
		this.button = null;
	}

	@Override
	public final void startCountdown() {
		// Only SMS buttons count down. The first sibling UIInput gets focus, then the button is
		// disabled for 60000 ms with a tick every "time" ms, or 1000 ms if unset. This expects the view
		// to be bound.
		if (this.sms) {
			// The cast assumes the parent is a BaseComponent. With no parent, the countdown still
			// starts without moving focus.
			BaseComponent parent = (BaseComponent) getParent();

			if (parent != null) {
				for (Object ele : parent.elements) {
					if (ele instanceof UIInput) {
						UIPropUtil.requestInputFocus(((UIInput) ele).getEditText());
						break;
					}
				}
			}

			this.countdownDuration = 60000;
			if (this.countdownInterval <= 0)
				this.countdownInterval = 1000;
			// Disabling the button first blocks further taps while the timer runs.
			this.button.setEnabled(false);
			this.countDownTimer = new ButtonCountDownTimer(this, this.countdownDuration, this.countdownInterval);
			this.countDownTimer.start();
		}
	}
}
