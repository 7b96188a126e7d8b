package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.StringFormatUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Same title and price logic as WelrolioPriceView, but it inflates view_welrolio_vip_price and has no
 * text-size setters.
 */
public class WelrolioVipPriceView extends LinearLayout {
	private TextView titleView;
	private TextView priceView;

	public WelrolioVipPriceView(Context context) {
		super(context);
		this.init(context);
	}

	public WelrolioVipPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	private void init(Context context) {
		View v = View.inflate(context, R.layout.view_welrolio_vip_price, this);
		this.titleView = (TextView)v.findViewById(R.id.priceview_title);
		this.priceView = (TextView)v.findViewById(R.id.priceview_price);
	}

	/**
	 * Known price types get a fixed two-line label; other titles longer than
	 * four characters are broken after the fourth character.
	 */
	public final void setTitleAndPrice(String title, String price) {
		
		
		// Positions 0 to 4 of product_price_type decide the fixed labels, so keep that array's
		// order in step with the cases.
		String[] s = getContext().getResources().getStringArray(R.array.product_price_type);
		
		List<String> sList = Arrays.asList(s);
		
		// Unknown titles get -1 and go to default. A null title would fail on length().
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
			// Example: "ABCDEFG" becomes "ABCD\nEFG".
			if (title.length() > 4) {
				title = title.substring(0, 4) + "\n" + title.substring(4, title.length());
			}
			break;
		}
		this.titleView.setText(title);
		this.priceView.setText("¥" + StringFormatUtil.formatMoney(price));
	}
	
}
