/*
 * Backs a list that shows one order either as a single row or as one row per sub-trade. The
 * constructor and setOrderItem keep orderItem and subTrades in step, and getCount, getItem and
 * getView all branch on whether subTrades is empty, using the order itself as the single row in
 * that case. getView reuses rows through a holder stored in the view tag, fills titles and prices,
 * loads the picture through loadFirstImage and passes the refund labels to setRefundStatus.
 * setRefundStatus reads its flags from the sub-trade when one is given and from the order
 * otherwise.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.SubTrade;
import com.welrolio.movies.utils.BitmapDisplayConfigUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.utils.Utils;

import java.util.List;

public class UnpaiedOrderAdapter extends BaseAdapter {

	/**
	 * Image loader taken from PictureUtils.getInstance for this context.
	 */
	private PictureUtils pictureUtils;
	private Context context;
	private OrderItem orderItem;
	/**
	 * Sub-trades of orderItem; null or empty means the order itself is drawn as one row.
	 */
	private List<SubTrade> subTrades;
	
    public UnpaiedOrderAdapter(Context context, OrderItem orderItem) {
        super();
        this.context = context;
        this.pictureUtils = PictureUtils.getInstance(this.context);
        this.orderItem = orderItem;
        // With a null order subTrades stays unset and getCount returns 0, so no row is drawn.
        if(orderItem != null) {
        	this.subTrades = orderItem.getSub_trade();
        }
    }
    
    /**
     * Sets the seven-day and timeout refund labels from three string flags. A non-null subTrade
     * takes precedence; otherwise orderItem is read and must not be null. Example: seven flag "1"
     * with goods type "2" picks seven_refund_enter and the enter drawable, while "1" with any
     * other type picks seven_refund_always_enter.
     */
    private static void setRefundStatus(Context context, TextView SevenTV, TextView timeTV, SubTrade subTrade, OrderItem orderItem){
		
		String sevenWord = "";
		String goodsWord = "";
		String timeWord = "";
		if(subTrade!=null){
			sevenWord = subTrade.getSeven_refund();
			goodsWord = subTrade.getGoods_type();
			timeWord = subTrade.getTimeout_refund();
		}else{
			sevenWord = orderItem.getSeven_refund();
			goodsWord = orderItem.getGoods_type();
			timeWord = orderItem.getTimeout_refund();
		}
		
		// If the seven flag is neither "0" nor "1", no branch runs and the label keeps the text
		// and drawable it already had, which on a reused row is the previous row's.
		if("0".equals(sevenWord) && "2".equals(goodsWord)){
			SevenTV.setText(context.getResources().getString(R.string.seven_refund_no));
			SevenTV.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.corner_bottom_bnt_hui), null, null, null);
		}else if("0".equals(sevenWord) && !"2".equals(goodsWord)){
			SevenTV.setText(context.getResources().getString(R.string.seven_refund_always_no));
			SevenTV.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.corner_bottom_bnt_hui), null, null, null);
		}else if("1".equals(sevenWord) && "2".equals(goodsWord)){
			SevenTV.setText(context.getResources().getString(R.string.seven_refund_enter));
			SevenTV.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.corner_bottom_bnt_enter), null, null, null);
		}else if("1".equals(sevenWord) && !"2".equals(goodsWord)){
			SevenTV.setText(context.getResources().getString(R.string.seven_refund_always_enter));
			SevenTV.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.corner_bottom_bnt_enter), null, null, null);
		}
		
		// 过期退款
		if("1".equals(timeWord)){
			timeTV.setText(context.getResources().getString(R.string.timeout_refund_enter));
			timeTV.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.corner_bottom_bnt_enter), null, null, null);
		}else{
			// Any timeout flag other than "1", null included, shows timeout_refund_no with the
			// corner_bottom_bnt_hui drawable.
			timeTV.setText(context.getResources().getString(R.string.timeout_refund_no));
			timeTV.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.corner_bottom_bnt_hui), null, null, null);
		}
	}
    
    /**
     * Displays the first image whose width string equals "220", ignoring case. When the list is
     * null, nothing matches or Utils.shouldShowImage returns false, the view is not touched and
     * keeps its current bitmap.
     */
    private void loadFirstImage(Context context, List<Image> image, ImageView imageView){
		
		if(image != null) {
			String first = null;
			for(Image i: image) {
				if("220".equalsIgnoreCase(i.getWidth())) {
					first = i.getImage();
					break;
				}
			}
			if(first != null && Utils.shouldShowImage(this.context)) {
				this.pictureUtils.display(imageView, first, 
						BitmapDisplayConfigUtils.getDefaultBitmapDisplayConfig(context));
			}
		}
	}
    
    /**
     * Replaces the order and redraws. A null order keeps the old subTrades, but getCount still
     * returns 0 because it tests orderItem first.
     */
    public final void setOrderItem(OrderItem orderItem) {
    	this.orderItem = orderItem;
    	if(orderItem != null) {
        	this.subTrades = orderItem.getSub_trade();
        }
    	this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
		// No order means an empty list, whatever subTrades still holds.
		if(this.orderItem == null) {
			return 0;
		}
    	// An order without sub-trades is still one row; for example 3 sub-trades give 3 rows.
    	if(this.subTrades == null || this.subTrades.size() == 0) {
    		return 1;
    	} else {
    		return this.subTrades.size();
    	}
    }

    @Override
    public Object getItem(int position) {
    	// Mirrors getCount: the order stands in for the single row when there are no sub-trades,
    	// whatever the position.
    	if(this.subTrades == null || this.subTrades.size() == 0) {
    		return this.orderItem;
    	} else {
    		return this.subTrades.get(position);
    	}
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row uses item_order_detail; the branches below pick between order-level and sub-trade
     * data and set visibility for each l_display value.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// The holder created on first inflate is kept as the view's tag, so a reused view skips
    	// the findViewById calls.
    	OrderDetailHolder vh = null;
        if (convertView == null) {
        	convertView = View.inflate(context, R.layout.item_order_detail, null);;
        	vh = new OrderDetailHolder();
        	vh.imageView = (ImageView) convertView.findViewById(R.id.ticket_image);
        	vh.titleView = (TextView) convertView.findViewById(R.id.ticket_name);
        	vh.subtitleView = (TextView) convertView.findViewById(R.id.ticket_subname);
        	vh.detailLayout = (android.widget.LinearLayout) convertView.findViewById(R.id.detail_layout);
        	vh.priceView = (TextView) convertView.findViewById(R.id.ticket_price);
        	vh.oldPriceView = (TextView) convertView.findViewById(R.id.ticket_price_old);
        	vh.bottomLayout = (android.widget.LinearLayout) convertView.findViewById(R.id.ticket_info_bottom);
        	vh.numberView = (TextView) convertView.findViewById(R.id.ticket_count_text);
        	vh.dateView = (TextView) convertView.findViewById(R.id.ticket_date_text);
        	vh.statusView = (TextView) convertView.findViewById(R.id.ticket_status);
        	vh.orderNoView = (TextView) convertView.findViewById(R.id.ticket_orderno);
        	vh.sevenRefundView = (TextView) convertView.findViewById(R.id.unpaied_order_edit);
        	vh.timeoutRefundView = (TextView) convertView.findViewById(R.id.unpaied_order_delete);
        	convertView.setTag(vh);
        } else {
        	vh =(OrderDetailHolder) convertView.getTag();
        }
        
        // Order-level branch: only position 0 exists here, so every field comes from orderItem.
        if(this.subTrades == null || this.subTrades.size() == 0) {
        	loadFirstImage(context, this.orderItem.getImages(), vh.imageView);
			vh.titleView.setText(Tools.notShowEmptyCharacter(this.orderItem.getProduct()));
			vh.subtitleView.setText(Tools.notShowEmptyCharacter(this.orderItem.getShort_title()));
			// l_display "0" hides the detail block, order number and status; "1" shows the detail
			// block and order number with the l_text price. Any other value leaves visibility as
			// the view already had it.
			if("0".equals(this.orderItem.getL_display())){
				vh.bottomLayout.setGravity(Gravity.LEFT);
				vh.detailLayout.setVisibility(View.GONE);
				vh.orderNoView.setVisibility(View.GONE);
				vh.statusView.setVisibility(View.GONE);
			}else if("1".equals(this.orderItem.getL_display())){
				vh.bottomLayout.setGravity(Gravity.RIGHT);
				vh.detailLayout.setVisibility(View.VISIBLE);
				vh.orderNoView.setVisibility(View.VISIBLE);
				vh.statusView.setVisibility(View.GONE);
				vh.priceView.setText(Tools.notShowEmptyCharacter(this.orderItem.getL_text()));
				// The price view's width in ems comes from StringFormatUtil.getWrapEms applied to
				// the label's length, so the width follows the text.
				vh.priceView.setEms(StringFormatUtil.getWrapEms(Tools.notShowEmptyCharacter(this.orderItem.getL_text()).length()));
				vh.oldPriceView.setText("￥" + Tools.notShowEmptyCharacter(this.orderItem.getL_price()));
			}
			// numberView shows the price and dateView the struck-through value; the strike flag is
			// OR-ed into the existing paint flags so the others are kept.
			vh.numberView.setText("￥" + StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(this.orderItem.getPrice())));
			vh.dateView.setText("￥" + StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(this.orderItem.getValue())));
			vh.dateView.getPaint().setFlags(vh.dateView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			// The amount goes into both statusView and orderNoView; l_display above decides which
			// of them is visible.
			vh.statusView.setText("数量：" + Tools.notShowEmptyCharacter(this.orderItem.getAmount()));
			vh.orderNoView.setText("数量：" + Tools.notShowEmptyCharacter(this.orderItem.getAmount()));
			// Passing null for the sub-trade makes setRefundStatus read the order's own flags.
			setRefundStatus(context, vh.sevenRefundView, vh.timeoutRefundView, null, this.orderItem);
        } else {
        	// Sub-trade branch: each position maps to subTrades.get(position).
        	loadFirstImage(context, this.subTrades.get(position).getImages(), vh.imageView);
        	vh.titleView.setText(Tools.notShowEmptyCharacter(this.subTrades.get(position).getProduct()));
        	// Sub-trade titles may wrap to three lines.
        	vh.titleView.setMaxLines(3);
			if("0".equals(this.subTrades.get(position).getL_display())){
				vh.bottomLayout.setGravity(Gravity.LEFT);
				// Unlike the order branch, "0" keeps the status line visible and makes the
				// subtitle INVISIBLE, which keeps its space, while "1" removes it with GONE.
				vh.subtitleView.setVisibility(View.INVISIBLE);
				vh.detailLayout.setVisibility(View.GONE);
				vh.orderNoView.setVisibility(View.GONE);
				vh.statusView.setVisibility(View.VISIBLE);
			}else if("1".equals(this.subTrades.get(position).getL_display())){
				vh.bottomLayout.setGravity(Gravity.RIGHT);
				vh.subtitleView.setVisibility(View.GONE);
				vh.detailLayout.setVisibility(View.VISIBLE);
				vh.orderNoView.setVisibility(View.VISIBLE);
				vh.statusView.setVisibility(View.GONE);
				vh.priceView.setText(Tools.notShowEmptyCharacter(this.subTrades.get(position).getL_text()));
				vh.priceView.setEms(StringFormatUtil.getWrapEms(Tools.notShowEmptyCharacter(this.subTrades.get(position).getL_text()).length()));
				vh.oldPriceView.setText(Tools.notShowEmptyCharacter(this.subTrades.get(position).getL_price()));
			}
			// Sub-trades show total_fee where the order branch shows price.
			vh.numberView.setText("￥" + StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(this.subTrades.get(position).getTotal_fee())));
			vh.dateView.setText("￥" + StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(this.subTrades.get(position).getValue())));
			vh.dateView.getPaint().setFlags(vh.dateView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			vh.statusView.setText("数量：" + this.subTrades.get(position).getAmount());
			vh.orderNoView.setText("数量：" + this.subTrades.get(position).getAmount());
			// With a non-null sub-trade, setRefundStatus never reads the order argument.
			setRefundStatus(context, vh.sevenRefundView, vh.timeoutRefundView, this.subTrades.get(position), null);
        }

        return convertView;
        
    }

}
