/*
 * Label-and-price widget: the constructors inflate a layout into this LinearLayout, and
 * setTitleAndPrice rewrites the title into two lines before showing it beside a ¥-prefixed
 * formatted price.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.StringFormatUtil;

import java.util.Arrays;
import java.util.List;

public class WelrolioPriceView extends LinearLayout {
	private TextView titleView;
	private TextView priceView;

	public WelrolioPriceView(Context context) {
		super(context);
		this.init(context);
	}

	public WelrolioPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	private void init(Context context) {
		View v = View.inflate(context, R.layout.view_welrolio_price, this);
		this.titleView = (TextView)v.findViewById(R.id.priceview_title);
		this.priceView = (TextView)v.findViewById(R.id.priceview_price);
	}

	/**
	 * The size is in raw pixels (COMPLEX_UNIT_PX), not sp, so callers pass an already converted
	 * pixel value.
	 */
	public final void setTitleTextSize(float size) {
		this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	/**
	 * Known price types get a fixed two-line label; other titles longer than
	 * four characters are broken after the fourth character.
	 */
	public final void setTitleAndPrice(String title, String price) {
		
		String[] s = getContext().getResources().getStringArray(R.array.product_price_type);
		
		List<String> sList = Arrays.asList(s);
		
		// indexOf returns the first match, or -1 when the title is not in the product_price_type
		// array, and -1 goes to default.
		switch (sList.indexOf(title)) {
		case 0: 
			title = "示例\n特价";
			break;
		case 1: 
			title = "新用户\n价格";
			break;
		case 2: 
			title = "客户端\n专享";
			break;
		case 3: 
			title = "指定用\n户专享";
			break;
		case 4: 
			title = "\n最低";
			break;
		default:
			// Example: the six-character title "ABCDEF" becomes "ABCD\nEF"; a title of four
			// characters or fewer stays as it is.
			if (title.length() > 4) {
				title = title.substring(0, 4) + "\n" + title.substring(4, title.length());
			}
			
			break;
		}

		this.titleView.setText(title);
		this.priceView.setText("¥" + StringFormatUtil.formatMoney(price));
	}

	public final void setPriceTextSize(float size) {
		this.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
	
}
