/*
 * Lists coupons and, in change mode, shows a checkbox on each for choosing one. selectedPosition
 * records the choice. getView checks the box only at that position and remembers that box in
 * selectedCheckBox, and setSelectedPosition unchecks the remembered box before moving the choice.
 * Each row shows the price as a size-styled amount, the use condition, and an HTML expiry line
 * built by buildExpireText. Outside change mode the checkbox is hidden and a status view is shown
 * instead.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melnodex.utils.DateUtil;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.CouponItem;

import java.util.List;

public class ChangeCouponAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<CouponItem> coupons;
	/**
	 * -1 means nothing is selected, and getSelectedItem returns null for it.
	 */
	private int selectedPosition = -1;
	/**
	 * The box last bound at the selected position, kept so setSelectedPosition can uncheck it
	 * without rebinding the list.
	 */
	CheckBox selectedCheckBox;
	private boolean changeMode;

	public ChangeCouponAdapter(Context context, List<CouponItem> coupons, boolean changeMode) {
		this.context = context;
		this.coupons = coupons;
		this.changeMode = changeMode;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Builds an HTML string. The part of expireDate from index 11 onward goes to
	 * DateUtil.convertDate with pattern yyyy.MM.dd inside a font tag after a label prefix, and a
	 * non-blank expireMsg is appended in parentheses in a second font tag. An exception in the
	 * date step, such as from a null or too-short expireDate, leaves that part empty rather than
	 * failing the row.
	 */
	private static String buildExpireText(String expireDate, String expireMsg) {
		String result = "";
		try {
			result = "有效期: 至 <font color=\"#464545\">"
					+ DateUtil.convertDate(expireDate.substring(11), "yyyy.MM.dd")
					+ "</font>";
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Blank messages, including whitespace-only ones, add nothing.
		if (false == TextUtils.isEmpty(expireMsg) && false == "".equals(expireMsg.trim())) {
			try {
				result += " <font color=\"#FE6802\">(" + expireMsg + ") </font>";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public final int getSelectedPosition() {
		return selectedPosition;
	}

	public final void setSelectedPosition(int selectedPosition) {
		if (this.selectedCheckBox != null) {
			this.selectedCheckBox.setChecked(false);
		}
		this.selectedPosition = selectedPosition;
	}

	public final CouponItem getSelectedItem() {
		return selectedPosition == -1 ? null : coupons.get(selectedPosition);
	}

	@Override
	public int getCount() {
		return coupons == null ? 0 : coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons == null ? null : coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (null == context) {
			return null;
		}

		// A missing or empty list, or a position past its end, gives no view.
		if (null == coupons || true == coupons.isEmpty() || coupons.size() <= position) {
			return null;
		}

		CouponItemHolder couponItemHolder = null;

		if (null == convertView) {
			couponItemHolder = new CouponItemHolder();
			convertView = inflater.inflate(R.layout.item_coupon_list, parent, false);
			couponItemHolder.nameView = (TextView) convertView.findViewById(R.id.item_coupon_coupon_name);
			couponItemHolder.expireView = (TextView) convertView.findViewById(R.id.item_coupon_condition);
			couponItemHolder.priceView = (TextView) convertView.findViewById(R.id.item_coupon_coupon_price);
			couponItemHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_coupon_checkbox);
			couponItemHolder.statusView = (TextView) convertView.findViewById(R.id.item_coupon_coupon_id);

			convertView.setTag(couponItemHolder);
		} else {
			couponItemHolder = (CouponItemHolder) convertView.getTag();
		}

		CouponItem couponItem = coupons.get(position);
		final String couponPrice = couponItem.getPrice();
		// Whole amounts drop the decimals: "25.00" shows as "￥25" with no size spans.
		if (couponPrice.endsWith(".00")) {
			final String couponPriceN = couponPrice.substring(0, couponPrice.indexOf("."));
			couponItemHolder.nameView.setText("￥" + couponPriceN);
		} else {
			// Otherwise the text is sized in three parts: for "￥12.50" the sign at index 0 is
			// 18dp, "12" (index 1 up to the dot at 3) is 24dp, and ".50" is 16dp.
			SpannableString spanString = new SpannableString("￥" + couponPrice);
			spanString.setSpan(new AbsoluteSizeSpan(18, true), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			final int dotIndex = spanString.toString().indexOf(".");
			spanString.setSpan(new AbsoluteSizeSpan(24, true), 1, dotIndex,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			final int dotIndexFinal = spanString.toString().indexOf(".");
			spanString.setSpan(new AbsoluteSizeSpan(16, true), dotIndexFinal, spanString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			couponItemHolder.nameView.setText(spanString);
		}

		couponItemHolder.priceView.setText(couponItem.getCondition());
		couponItemHolder.expireView.setText(Html.fromHtml(buildExpireText(couponItem.getExpire(),
				couponItem.getExpire_msg())));

		// Change mode colours the amount and shows the checkbox; otherwise the condition text
		// takes the hint colour and the status view takes the checkbox's place.
		if (changeMode) {
			couponItemHolder.nameView.setTextColor(context.getResources().getColor(R.color.red));
			couponItemHolder.checkBox.setVisibility(View.VISIBLE);
			couponItemHolder.statusView.setVisibility(View.GONE);
		} else {
			couponItemHolder.priceView.setTextColor(context.getResources().getColor(
					R.color.total_hint_color));
			couponItemHolder.checkBox.setVisibility(View.GONE);
			couponItemHolder.statusView.setVisibility(View.VISIBLE);
		}

		// Binding the selected position points selectedCheckBox at the box now showing it, since
		// recycling can move the selection to a different view.
		if (position == selectedPosition) {
			couponItemHolder.checkBox.setChecked(true);
			this.selectedCheckBox = couponItemHolder.checkBox;
		} else {
			couponItemHolder.checkBox.setChecked(false);
		}
		// A fresh listener bound to this adapter replaces the one left on a recycled box.
		couponItemHolder.checkBox.setOnCheckedChangeListener(new CouponCheckChangeListener(this));

		return convertView;
	}
}
