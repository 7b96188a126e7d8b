/*
 * Lists paid orders, switching each row between a group-buy layout (otype "2") and a normal layout
 * that may show a comment button or a rating, depending on status and score, and loads one picture
 * per row. Besides binding rows, it runs a login round trip and a two-step purchase check.
 * onActivityResult starts a check-buy request, and onSuccess either opens SubmitOrderActivity at
 * once or first fetches order info. The checkBuy and tradeNo fields carry state between those two
 * callbacks, and onError dismisses the progress and shows a message. The context must be an
 * Activity, because login and error messages cast it to one.
 */
package com.welrolio.movies.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgress;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.MyCollectionListActivity.OnActivityResultListener;
import com.welrolio.movies.activity.SubmitOrderActivity;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.listener.CommentCompleteListener;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已购List适配器
 */
public class PaiedOrderListAdapter extends BaseAdapter implements
		OnActivityResultListener, ApiRequestListener ,CommentCompleteListener{
	
	/**
	 * Starts empty; setItems may replace it with the caller's list or with null, and getCount
	 * treats null as empty.
	 */
	private List<OrderItem> orderItems = new ArrayList<OrderItem>();
	
	/**
	 * Shared by every row, so all pictures use the same placeholder while loading and on failure;
	 * the constructor sets both.
	 */
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	
	private Session session;
	
	private PictureUtils pictureUtils;

	Context context;
	Button commentButton;
	RatingBar ratingBar;

	public PaiedOrderListAdapter(Context context) {

		this.context = context;
		session = Session.getInstance(context);
		pictureUtils = PictureUtils.getInstance(context);
		
		displayConfig.setLoadFailedDrawable(this.context.getResources().getDrawable(R.drawable.product_default_bg));
		displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(R.drawable.product_default_bg));
	}

	/**
	 * Group-buy and normal views share one layout; each bind hides one set and shows the other, so
	 * a recycled row does not keep the other type's views.
	 */
	private static void setGroupBuyViewsVisibility(OrderItemHolder holder, int visibility) {
		holder.productView.setVisibility(visibility);
		holder.groupTypeView.setVisibility(visibility);
		holder.totalFeeView.setVisibility(visibility);
		holder.shopNameView.setVisibility(visibility);
		holder.amountView.setVisibility(visibility);
		holder.groupExtraView.setVisibility(visibility);
	}
	
	private static void setNormalViewsVisibility(OrderItemHolder holder,int visibility) {
		holder.titleView.setVisibility(visibility);
		holder.commentButton.setVisibility(visibility);
		holder.ratingBar.setVisibility(visibility);
		holder.priceView.setVisibility(visibility);
		holder.countView.setVisibility(visibility);
		holder.tradeTypeView.setVisibility(visibility);
		holder.extraView.setVisibility(visibility);
	}
	
	/**
	 * Clears in place, so a list handed to setItems is also emptied for its owner.
	 */
	public final void clear() {
		if(orderItems != null) {
			orderItems.clear();
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * Stores the reference without copying; later changes the caller makes to that list show up
	 * after the next notifyDataSetChanged.
	 */
	public final void setItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
		
		notifyDataSetChanged();
	}
	
	/**
	 * Creates the list on demand when setItems left it null, then appends and refreshes.
	 */
	public final void addItems(List<OrderItem> orderItems) {
		if(this.orderItems == null) {
			 this.orderItems = new ArrayList<OrderItem>();
		}
		
		this.orderItems.addAll(orderItems);
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return orderItems == null ? 0 : orderItems.size();
	}

	@Override
	public Object getItem(int position) {
		return orderItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItemHolder holder = null;
		// The first bind inflates the row and caches every child view in an OrderItemHolder kept
		// as the tag; later binds read it back.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_paied_order_list, null);

			holder = new OrderItemHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.img);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.extraView = (TextView) convertView.findViewById(R.id.extra);
			holder.shopNameView = (TextView) convertView.findViewById(R.id.shop_name);
			convertView.findViewById(R.id.pro_extra);
			holder.productView = (TextView) convertView.findViewById(R.id.product);
			holder.totalFeeView = (TextView) convertView.findViewById(R.id.total_fee);
			holder.amountView = (TextView) convertView.findViewById(R.id.amount);
			holder.groupTypeView = (TextView) convertView.findViewById(R.id.pro_type);
			holder.groupExtraView = (TextView) convertView.findViewById(R.id.group_extra);
			
			holder.tradeTypeView = (TextView) convertView
					.findViewById(R.id.trade_type);
			holder.commentButton = (Button) convertView
					.findViewById(R.id.comment);
			holder.refundButton = (Button) convertView
					.findViewById(R.id.refund_ticket);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.ratingbar);
			holder.tradeTypeTagView = (TextView) convertView
					.findViewById(R.id.trade_type_tag);
			holder.tagLayout=(RelativeLayout)convertView.findViewById(R.id.tag_layout);

			convertView.setTag(holder);
		} else {
			holder = (OrderItemHolder) convertView.getTag();
		}
		//拓展信息
		holder.tradeTypeView.setVisibility(View.VISIBLE);
		//评论按钮
		holder.commentButton.setVisibility(View.GONE);
		//ratingbar
		holder.ratingBar.setVisibility(View.GONE);
		// The comment button and rating bar were just reset to hidden, and the status branches
		// below reveal them only when needed.
		final OrderItem orderItem=orderItems.get(position);
		
		String trade_type_str = orderItem.getTrade_type_str();
		// A non-empty trade type shows the tag; text longer than five characters is drawn at 12sp
		// and shorter text at 16sp, e.g. a three-character tag at 16sp.
		if(trade_type_str != null && !"".equals(trade_type_str)){
			holder.tagLayout.setVisibility(View.VISIBLE);
			holder.tradeTypeTagView.setText(orderItem.getTrade_type_str());
			if(trade_type_str.length() > 5){
				holder.tradeTypeTagView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12.0f);
				
			}else{
				holder.tradeTypeTagView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0f);
			}
		}else{
			holder.tagLayout.setVisibility(View.GONE);
		}
		
		// otype "2" uses the group-buy views; any other value, including null, uses the normal
		// views.
		if("2".equals(orderItem.getOtype())) {
			setNormalViewsVisibility(holder, View.GONE);
			setGroupBuyViewsVisibility(holder, View.VISIBLE);
			
			holder.shopNameView.setText(orderItem.getSname());
			
			holder.productView.setText(orderItem.getProduct());
			// Every ".00" is dropped, so "35.00" shows as "35" and "100.00" as "100", while
			// "35.50" is kept as it is.
			holder.totalFeeView.setText(context.getString(R.string.order_price_text, 
					orderItem.getTotal_fee().contains(".00") ? orderItem.getTotal_fee().replace(".00", "") : orderItem.getTotal_fee()));
			holder.amountView.setText(context.getString(R.string.order_count_text, orderItem.getAmount()));
			
			holder.refundButton.setVisibility(View.GONE);
			holder.groupTypeView.setText(trade_type_str);
		} else  {
			setGroupBuyViewsVisibility(holder, View.GONE);
			setNormalViewsVisibility(holder, View.VISIBLE);
			
			holder.titleView.setText(orderItem.getProduct());

			String status = orderItem.getStatus();
			// A missing or unparsable score stays 0.
			float score = 0;
			try {
				score = Float.parseFloat(orderItem.getScore());
			} catch (Exception e) {
			}
			// Status "8" with score 0 hides both views, and status "8" with a score up to 5, e.g.
			// 3.5, passes it to the rating bar. Status "8" with a score above 5, like 6, reaches
			// the last branch and hides both, while status "7" shows only the comment button.
			if (("8".equals(status)) && score == 0) {
				holder.commentButton.setVisibility(View.GONE);
				holder.ratingBar.setVisibility(View.GONE);
			} else if ("8".equals(status) && score <= 5) {
				holder.commentButton.setVisibility(View.GONE);
				holder.ratingBar.setVisibility(View.VISIBLE);
				holder.ratingBar.setRating(score);
			} else if ("7".equals(status)) {
				holder.commentButton.setVisibility(View.VISIBLE);
				holder.ratingBar.setVisibility(View.GONE);
			} else {
				holder.commentButton.setVisibility(View.GONE);
				holder.ratingBar.setVisibility(View.GONE);
			}
			
			holder.priceView.setText("¥"+(
					orderItem.getTotal_fee().contains(".00") ? orderItem.getTotal_fee().replace(".00","") : orderItem.getTotal_fee()));
			holder.countView.setText("数量: " + orderItem.getAmount());
			holder.tradeTypeView.setText(orderItem.getTrade_type_str());
			// A new listener is set on each bind with the current position, holder and item, so a
			// recycled button acts on the order now shown.
			holder.commentButton
					.setOnClickListener(new PaidOrderCommentClickListener(this,
							position, holder, orderItem));
			
			holder.refundButton.setVisibility(View.GONE);
		}
		
		// Takes the first image whose width string equals "220", ignoring case; if there is none,
		// imgUrl stays null and is passed to display as null.
		List<Image> images = orderItem.getImages();
		
		String imgUrl = null;
		if(images != null) {
			for (Image image : images) {
				if("220".equalsIgnoreCase(image.getWidth())) {
					imgUrl = image.getImage();
					break;
				}
			}
		}
		LogUtils.logInfo("paiedOrderListAdapter图片地址=="+imgUrl);
		pictureUtils.display(holder.imageView, imgUrl, displayConfig);

		return convertView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Acts only on request code 10003, the code startLogin uses, and only when the session has
		// a thinkId; progress is shown first so the reply callbacks can dismiss it.
		if(requestCode == 10003 && !TextUtils.isEmpty(session.getThinkId())){
			String mFlag=null;	
			String uid = session.getThinkId();
			if("2".equals(mFlag)){
					if(!Tools.isNull(uid)){
						ShowProgress.show(context, "请稍后"); 
						requestOrderList();
					}else{
						startLogin();
					}
			}else{
				ShowProgress.show(context, "请稍后"); 
				if(!Tools.isNull(uid)){							
					requestOrderList();
				}else{
						startLogin();
				}
			}
		}
	}

	/**
	 * Sends the city and uid with an explicit null goods_id; this adapter is the listener, so the
	 * reply comes to onSuccess or onError.
	 */
	private void requestOrderList() {
		HashMap<String, Object> params  = new HashMap<String, Object>();
		params.put("city_id", session.getCityId());
		params.put("uid", session.getUid());
		params.put("goods_id", null);
		AppApi.checkGoodsBuy(context, this, params);
	}

	/**
	 * Casts context to Activity and uses request code 10003, the value onActivityResult checks.
	 */
	private void startLogin() {
		Intent intent = new Intent(context, LoginActivity.class);

		((Activity) context).startActivityForResult(intent,
				10003);
	}
	
	@Override
	public void onCommentComplete() {
		commentButton.setVisibility(View.GONE);
		ratingBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onSuccess(Action action, Object responseObject) {
		switch (action) {
		// An empty trade number together with non-null goods info opens SubmitOrderActivity with
		// the CheckBuy. Any other case, including an empty trade number with null goods info,
		// stores the trade number and requests order info, and the progress stays up until that
		// second reply.
		case GOODS_DETAIL_CHECK_BUY_JSON:
			if(responseObject instanceof CheckBuy) {
				checkBuy =(CheckBuy)responseObject;
				
				String tradeNo = checkBuy.getTradeNo();
				List<GoodsAttribute> goods_info = checkBuy.getGoods_info();
				if(TextUtils.isEmpty(tradeNo) && goods_info!=null ){
					// 无对应的订单号，直接跳转到提交订单界面
					ShowProgress.dismiss();
					Intent intent = new Intent(context, SubmitOrderActivity.class);
					intent.putExtra("check_buy_extra", checkBuy);
					context.startActivity(intent);
				} else {
					this.tradeNo = tradeNo;
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("trade_no", tradeNo);
					params.put("uid", session.getUid());
					
					AppApi.getGoodsOrderInfo(context, this, params);
				}
			}	
			break;
		case GOODS_GET_ORDER_INFO_JSON:
			// Casts to ArrayList, so the list must be one. It relies on checkBuy and tradeNo
			// stored by the check-buy step, and adds the trade number extra only when it is
			// non-empty.
			if(responseObject instanceof List<?>) {
				ArrayList<?> orderItems = (ArrayList<?>)responseObject;
				ShowProgress.dismiss();
				Intent intent = new Intent(context, SubmitOrderActivity.class);
				intent.putExtra("order_info_extra", orderItems);
				intent.putExtra("check_buy_extra", checkBuy);
				if(!TextUtils.isEmpty(tradeNo)) {
					intent.putExtra("trade_no_extra", tradeNo);
				}
				
				context.startActivity(intent);
			}
			
			
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onError(Action action, Object responseMessage) {
		// Progress is dismissed for every action before any message is shown.
		ShowProgress.dismiss();
		switch (action) {
		case GOODS_DETAIL_CHECK_BUY_JSON:
			if (responseMessage instanceof ResponseErrorMessage) {
				ResponseErrorMessage error = (ResponseErrorMessage) responseMessage;
				ShowMessage.showActivityMessage((Activity)context, error.getMessage()); 
			}
			break;
		// A ResponseErrorMessage shows its text and breaks; any other object falls through to the
		// network-connection message.
		case GOODS_GET_ORDER_INFO_JSON:
			if (responseMessage instanceof ResponseErrorMessage) {
				ResponseErrorMessage error = (ResponseErrorMessage) responseMessage;
				ShowMessage.showActivityMessage((Activity)context, error.getMessage()); 
				break;
			}
		case NETWORK_FAILED:
			ShowMessage.show(context, "请检查网络连接");
			break;
		default:
			break;
		}
	}

	/**
	 * Written by the check-buy reply and read by the order-info reply, so the check-buy reply must
	 * come first.
	 */
	private CheckBuy checkBuy;

	/**
	 * Set only when the check-buy reply leads on to an order-info request.
	 */
	private String tradeNo = null;

	/** 点了评论按钮的那一行 */
	static int commentPosition;

	/**
	 * commentPosition is static, so one value is shared by every instance of this adapter.
	 */
	static void setCommentPosition(int position) {
		commentPosition = position;
	}

}
