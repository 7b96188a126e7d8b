/*
 * Lists payment methods with a name, an optional intro with one part in red, an optional badge
 * icon and a picture, and checks the row at selectedIndex. The picture comes from the method's
 * icon URL through PictureUtils, or from a bundled drawable chosen by the numeric pay id when no
 * icon is given. Recent methods show a title view in place of the picture. setSelectedIndex moves
 * the check and rebinds, and binding the checked row also sends an analytics event.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.utils.PictureUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class PayWaysListAdapter extends BaseAdapter{

	private Context context;
	private List<Payway> payways;
	/**
	 * Defaults to the first row, so one method is checked before the user picks any.
	 */
	private int selectedIndex = 0;
	private LayoutInflater inflater;

	 private PictureUtils pictureUtils = null;
     private BitmapDisplayConfig displayConfig;
	public PayWaysListAdapter(final Context context, List<Payway> payways) {
		super();
		this.context = context;
		this.payways = payways;
		pictureUtils = PictureUtils.getInstance(this.context);
		displayConfig = new BitmapDisplayConfig();
		this.inflater = LayoutInflater.from(context);
		displayConfig
		.setLoadFailedDrawable(this.context.getResources().getDrawable(
				R.drawable.love_channel_default));
		displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(
				R.drawable.love_channel_default));
	}

	/**
	 * Only records the index and refreshes; getView applies the checked state.
	 */
	public final void setSelectedIndex(int index) {
		this.selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return payways == null ? 0 : payways.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns null when there is no list, in line with getCount giving zero.
		return payways == null ? null : payways.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckableGoodsViewHolder holder = null;

		if (convertView == null) {
			holder = new CheckableGoodsViewHolder();

			// Inflated against the parent without attaching, so the parent's layout params apply;
			// the children are then cached in the holder.
			convertView = inflater.inflate(R.layout.item_paylist, parent, false);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.item_payway_title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_payway_imageview);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_payway_pay_text_view);
			holder.introView = (TextView) convertView.findViewById(R.id.item_payway_pay_offer_view);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_payway_pay_service);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_payway_checkbox);
			
			convertView.setTag(holder);
		} else {
			holder = (CheckableGoodsViewHolder) convertView.getTag();
		}

		Payway payway = payways.get(position);

		// Reset to the default drawable first, so a recycled row does not show the previous
		// method's picture while the new one loads.
		holder.imageView.setImageResource(R.drawable.love_channel_default);

		holder.nameView.setText(payway.getPayName());
		
		
		String intro = payway.getIntro();
		String introHighlight = payway.getIntroHighlight();
		// The intro is hidden when it is empty or when the method is marked recent.
		if(TextUtils.isEmpty(intro) || payway.isRecently() ){
			holder.introView.setVisibility(View.GONE);
		}else{
			holder.introView.setVisibility(View.VISIBLE);
			// The first occurrence of introHighlight in intro is coloured red, e.g. intro "save 5
			// now" with highlight "5" colours index 5 to 6.
			if(!TextUtils.isEmpty(introHighlight)) {
				int main_s = intro.indexOf(introHighlight);
				int sub_e = main_s+introHighlight.length();
				SpannableStringBuilder style = new SpannableStringBuilder(intro);
				style.setSpan(new ForegroundColorSpan(Color.RED), main_s, sub_e, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					holder.introView.setText(style);
			} else {
				holder.introView.setText(intro);
			}
		
		}
		
		
		// titleExt "1" shows the iconView badge; any other value hides it.
		if("1".equals(payway.getTitleExt())){
			//显示优惠角标;
			holder.iconView.setVisibility(View.VISIBLE);
			
		}else{
			//隐藏优惠角标;
			holder.iconView.setVisibility(View.GONE);
		} 
		
		
		if(payway.isRecently()){
			holder.imageView.setVisibility(View.GONE);
			holder.titleView.setVisibility(View.VISIBLE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.titleView.setVisibility(View.GONE);
		}
			
		// A missing or non-numeric pay id stays 0 and goes to the default case.
		int payway_id = 0;
		
		try {
			payway_id = Integer.parseInt(payway.getPayId());
		} catch (Exception e) {
		}
		
		// Each listed id uses its icon URL when non-empty and otherwise its own bundled drawable;
		// ids 1 and 11 share one drawable, as do 2 and 5.
		switch (payway_id) {
		case 1:
		case 11:
			if(TextUtils.isEmpty(payway.getIcon())){
				holder.imageView.setImageResource(R.drawable.user_bitmap2);
			} else {
				pictureUtils.display(holder.imageView, payway.getIcon(), displayConfig);
			}
			break;
		case 2:
		case 5:
			if(TextUtils.isEmpty(payway.getIcon())){
				holder.imageView.setImageResource(R.drawable.addbanks__zhifubao);
			} else {
				pictureUtils.display(holder.imageView, payway.getIcon(), displayConfig);
			}
			break;
		case 4:
			if(TextUtils.isEmpty(payway.getIcon())){
				
				holder.imageView.setImageResource(R.drawable.addbanks__yinlian);
			} else {
				pictureUtils.display(holder.imageView, payway.getIcon(), displayConfig);
			}
			break;
		case 6:
			if(TextUtils.isEmpty(payway.getIcon())){
				holder.imageView.setImageResource(R.drawable.addbanks__weixin);
			} else {
				pictureUtils.display(holder.imageView, payway.getIcon(), displayConfig);
			}
			break;
		case 8:
			if(TextUtils.isEmpty(payway.getIcon())){
				holder.imageView.setImageResource(R.drawable.user_bitmap1);
			} else {
				pictureUtils.display(holder.imageView, payway.getIcon(), displayConfig);
			}
			break;
		default:
			// The default case checks only for null, so an empty icon string is still passed to
			// PictureUtils.display.
			if (payway.getIcon()!= null) {
				pictureUtils.display(holder.imageView, payway.getIcon(), displayConfig);
			} else {
				holder.imageView.setImageResource(R.drawable.love_channel_default);
			}
			break;
		}
		
		if (selectedIndex == position) {
			// The event fires every time the checked row is bound, including when it is scrolled
			// back into view.
			MobclickAgent.onEvent(context, "M_Submit_Orders_Pay_Method");
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}

	
}
