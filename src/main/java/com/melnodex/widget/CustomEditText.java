/*
 * Quantity stepper made of an inflated text field between minus and plus buttons, bounded by the
 * string fields minValue and maxValue. The buttons step the parsed number by one and clamp it at
 * the bounds. Each button's background is swapped to show whether it can still move. Every text
 * change, whether typed or set by code, is passed to an optional Handler. onFinishInflate must run
 * before any other method, because it finds the child views. setMaxValue must come before setValue
 * and before any click, because maxValue starts null and Integer.parseInt(null) throws
 * NumberFormatException.
 */
package com.melnodex.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.melnodex.R;

/**
 * 自定义的数量输入框，由输入框和+、-按钮一起组成了这个自定义的CustomEditText
 */
public class CustomEditText extends LinearLayout implements View.OnClickListener {
	private String defaultValue = "1";
	EditText editText;
	ImageButton plusButton;
	ImageButton minusButton;
	Handler handler;
	String tag;
	String maxValue;
	String minValue = "0";
	/**
	 * Set to 1 by each button step and each text change; onFinishInflate resets it to 0.
	 */
	int changed = 0;
	boolean unlimited = false;
	
	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final String getText(){
		return editText.getText().toString();
	}
	
	public final void setHandler(Handler handler){
		this.handler = handler;
	}

	public final void setHandlerAndTag(Handler handler, String tag){
		this.handler = handler;
		this.tag = tag;
	}
	
	/**
	 * Input of "0", empty or "null" resets minValue to "0", and "null" is shown as "0". Example
	 * with maxValue "10": value "12" is shown, then 12 >= 10 rewrites it to "10" and gives plus
	 * its limit background. Each setText also sends a Handler message.
	 */
	public final void setValue(String value){		
		if("0".equals(value) || TextUtils.isEmpty(value) || "null".equals(value)){
			minValue = "0";
		}
		defaultValue = "null".equals(value) ? "0" : value;
		editText.setText(defaultValue);
		if(editText.getText().toString()!=null&&!"".equals(editText.getText().toString())){
			int num = Integer.valueOf(editText.getText().toString());
			if(num > Integer.parseInt(minValue)){
				minusButton.setBackgroundResource(R.drawable.btn_minus);
			}else{
				minusButton.setBackgroundResource(R.drawable.btn_minus_a);
			}
			
			if(num >= Integer.parseInt(maxValue)){
				editText.setText(maxValue);
				plusButton.setBackgroundResource(R.drawable.btn_plus_c);
			}else{
				plusButton.setBackgroundResource(R.drawable.btn_plus);
			}
		}
		
	}
	
	public final EditText getEditText(){
		return editText;
	}

	/**
	 * "0", empty and "null" all mean no upper limit, stored as the decimal text of
	 * Integer.MAX_VALUE.
	 */
	public final void setMaxValue(String maxValue) {
		if("0".equals(maxValue) || TextUtils.isEmpty(maxValue) || "null".equals(maxValue)){
			this.maxValue = Integer.MAX_VALUE+"";
		}else{
			this.maxValue = maxValue;
		}
	}
	
	/**
	 * After this the minus button stops at 0 instead of minValue and no longer updates either
	 * background.
	 */
	public final void disableMinLimit() {
		unlimited = true;
	}
	
	public final void setMinValue(String minValue) {
		if("0".equals(minValue) || TextUtils.isEmpty(minValue) || "null".equals(minValue)){
			this.minValue = "0";
		}else{
			this.minValue = minValue;
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.minus_btn) {// 减去
			if(editText.getText().toString()!=null&&!"".equals(editText.getText().toString())){
				int number = Integer.valueOf(editText.getText().toString());
				if (unlimited) {
					if (number <= 0) {
						editText.setText("0");
						minusButton.setClickable(false);
					} else {
						changed = 1;
						number--;
						plusButton.setClickable(true);
						editText.setText(Integer.toString(number));
					}					
				} else {
					// Example with minValue "1": text "3" becomes "2" and minus stays active. Text
					// "1" is rewritten as "1" and minus is disabled.
					if (number <= Integer.valueOf(minValue)) {
						editText.setText(minValue);
						minusButton.setClickable(false);
					} else {
						changed = 1;
						number--;
						plusButton.setClickable(true);
						editText.setText(Integer.toString(number));
					}
					
					// number is the new value here, or the unchanged one when it was already at
					// the floor.
					if (number > Integer.parseInt(minValue)) {
						minusButton.setBackgroundResource(R.drawable.btn_minus);
						minusButton.setClickable(true);
					} else {
						minusButton.setBackgroundResource(R.drawable.btn_minus_a);
						minusButton.setClickable(false);
					}
					
					if (number >= Integer.parseInt(maxValue)) {
						editText.setText(maxValue);
						plusButton.setBackgroundResource(R.drawable.btn_plus_c);
					} else {
						plusButton.setBackgroundResource(R.drawable.btn_plus);
					}
				}
			}else{
				// Empty text is reset to minValue, with minus disabled and plus enabled.
				plusButton.setClickable(true);
				minusButton.setClickable(false);
				editText.setText(minValue);
			}
		} else if (id == R.id.plus_btn) {// 加上
			if(editText.getText().toString()!=null&&!"".equals(editText.getText().toString())){
				int number = Integer.valueOf(editText.getText().toString());
				// At or above maxValue the text is clamped and plus is made unclickable. Example
				// with maxValue "5": text "4" goes to "5" and gets the limit background, and only
				// the next click makes plus unclickable.
				if(number >= Integer.valueOf(maxValue)){
					editText.setText(maxValue);
					plusButton.setClickable(false);
				}else{
					changed = 1;
					number++;
					minusButton.setClickable(true);
					editText.setText(Integer.toString(number));
				}	
				if(number > Integer.parseInt(minValue)){
					minusButton.setBackgroundResource(R.drawable.btn_minus);					
				}else{
					minusButton.setBackgroundResource(R.drawable.btn_minus_a);					
				}
				
				if(number >= Integer.parseInt(maxValue)){
					editText.setText(maxValue);
					plusButton.setBackgroundResource(R.drawable.btn_plus_c);
				}else{
					plusButton.setBackgroundResource(R.drawable.btn_plus);
				}
			}else{
				plusButton.setClickable(true);
				minusButton.setClickable(false);
				editText.setText(minValue);
			}
		}
		
	}

	private TextWatcher textWatcher = new TextWatcher() {

		/*
		 * (非 Javadoc) <p>Title: beforeTextChanged</p> <p>Description: 例如customEditText原始值为34，将4删除后要变成30之前触发，还没变</p>
		 * 
		 * @param s
		 * 
		 * @param start
		 * 
		 * @param count
		 * 
		 * @param after
		 * 
		 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
		 * int, int, int)
		 */
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {


		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {}

		/*
		 * (非 Javadoc) <p>Title: afterTextChanged</p> <p>Description:
		 * 例如customEditText原始值为34，点击-时先会触发这里，值一下就变成了3，利用一个变量changed来获取是直接修改值还是点击按钮来修改此字段</p>
		 * 
		 * @param s
		 * 
		 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
		 */
		@Override
		public void afterTextChanged(Editable s) {

			// Fires on every edit, typed or set by code, and tells the handler set by the screen,
			// with the tag it gave.
			changed = 1;
			// The message's what is 0 and its obj is tag, which stays null unless setHandlerAndTag
			// was used.
			if (handler != null) {
				handler.obtainMessage(0, tag).sendToTarget();
			}

		}
	};

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		super.onFinishInflate();
		// The child views exist only after this inflate, so the lookups below and every other
		// method depend on it.
		LayoutInflater.from(getContext()).inflate(R.layout.custom_edittext, this);
		editText = (EditText) findViewById(R.id.num_edit);
		plusButton = (ImageButton) findViewById(R.id.plus_btn);
		minusButton = (ImageButton) findViewById(R.id.minus_btn);

		// The text is set before the watcher is attached, so the initial value sends no Handler
		// message.
		editText.setText(defaultValue);

		plusButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		editText.addTextChangedListener(textWatcher);
		changed = 0;
	}
}
