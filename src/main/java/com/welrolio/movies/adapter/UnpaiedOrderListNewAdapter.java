/*
 * Lists unpaid orders, one row per OrderItem, and runs a two-step purchase flow. Each getView
 * rebuilds the row's inner card through addOrderItemView and attaches click, long-click and pay
 * listeners that receive this adapter, the trade number and the otype. The static checkBuy posts a
 * purchase check; onSuccess keeps the CheckBuy, stops when any goods entry has an empty or "0"
 * left count, then requests order info by tradeNo and finally starts SubmitOrderActivity with both
 * results. onError closes the progress dialog and shows the server message.
 */
package com.welrolio.movies.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.SubmitOrderActivity;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.utils.PictureUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 未支付订单列表
 */
public  class UnpaiedOrderListNewAdapter extends BaseAdapter implements ApiRequestListener{

	/**
	 * Shared display config; the constructor sets default_order as both the loading and the
	 * failure drawable.
	 */
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

	Context context;
	private PictureUtils pictureUtils;
	private List<OrderItem> orderItems;

    /**
     * Result of the last successful purchase check, sent to SubmitOrderActivity along with the
     * order info.
     */
    private CheckBuy checkBuy;
    private ArrayList<OrderInfo> orderInfos;
    /**
     * Trade number for the order-info request; onSuccess sends that request only when it is
     * non-empty.
     */
    String tradeNo;
    Session session;
	DelCallBack delCallBack;
	ToGetMoiveOrderBack orderCallBack;
	
	public UnpaiedOrderListNewAdapter(Context context,List<OrderItem> orderItems,DelCallBack delCallBack,
			ToGetMoiveOrderBack orderCallBack) {
		new ArrayList<OrderInfo>();
		this.context = context;
		this.orderItems = orderItems;
		this.delCallBack = delCallBack;
		this.orderCallBack = orderCallBack;
		this.pictureUtils = PictureUtils.getInstance(this.context);
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_order));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_order));
		// The session supplies the city id and uid for both requests.
		session = Session.getInstance(context);
	}
	
	
	/**
	 * Rebuilds the inner card on each call. The container is emptied first so a reused row never
	 * holds two cards, and a null order leaves it empty.
	 */
	private void addOrderItemView(OrderItem order,LinearLayout container,String otype) {
		container.removeAllViews();
		if(order != null){
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_list_new, null);
			ImageView ticket_image = (ImageView) itemView.findViewById(R.id.order_image);
			TextView ticket_name = (TextView) itemView.findViewById(R.id.ticket_name);
			TextView ticket_count_text = (TextView) itemView.findViewById(R.id.ticket_count_text);
			TextView ticket_count_rmb = (TextView) itemView.findViewById(R.id.ticket_count_rmb);
			TextView ticket_timer_no = (TextView) itemView.findViewById(R.id.ticket_timer_no);
			Button btn_Unpaid = (Button) itemView.findViewById(R.id.btn_pay);
			itemView.findViewById(R.id.reddot);
			TextView tv_red = (TextView) itemView.findViewById(R.id.tv_red);
			btn_Unpaid.setVisibility(View.VISIBLE);
			// Takes the first image whose width equals "220"; when none matches, null is passed on
			// to display.
			String image = null;
			List<Image> images = order.getImages(); 
			if(images != null) {
				for(Image i: images) {
					if("220".equalsIgnoreCase(i.getWidth())) {
						image = i.getImage();
						break;
					}
				}
			}
			pictureUtils.display(ticket_image, image,displayConfig);		
			ticket_name.setText(order.getProduct());
			String total_fee = order.getTotal_fee();
			// Every ".00" is removed, so "58.00" shows as ￥58 while "58.50" stays as it is. An
			// empty or null fee leaves the freshly inflated layout's default text.
			if (total_fee != null && !TextUtils.isEmpty(total_fee)) {
				try {
					if(total_fee.contains(".00")){
						total_fee = total_fee.replace(".00", "");
					}
					ticket_count_rmb.setText("￥" + total_fee);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// otype "2" puts the product in the red label, the sname in the title and shows a
			// countdown; any other otype shows product and amount and hides the timer.
			if ("2".equals(otype)) {
				tv_red.setText(order.getProduct());
				tv_red.setVisibility(View.VISIBLE);
				ticket_name.setText(order.getSname());	
				ticket_count_text.setText(order.getAmount() + "");
				// Only minutes and seconds reach the text: for example left 3725 gives hour 1, min
				// 2 and second 5, shown as 2分5秒.
				long left = order.getTimeLeft();
				long hour = left/3600;
	            long min=(left-(hour*3600))/60;
	            long second=left-(hour*3600)-(min*60);
	    	    String str = min + "分" + second + "秒";
				ticket_timer_no.setText(str + "");
				ticket_timer_no.setVisibility(View.VISIBLE);
			}else {
				ticket_name.setText(order.getProduct());
				ticket_count_text.setText(order.getAmount() + "");
				ticket_timer_no.setVisibility(View.GONE);
			}
			String url = order.getTrade_no();
			// The inner pay button gets its own listener with the same order, trade number and
			// otype as the outer button set in getView.
			btn_Unpaid.setOnClickListener(new OrderPayClickListener(this, order,url,otype));
			container.addView(itemView);
		}
		
	}
	
	// 校验商品是否可购买
	static void checkBuy(UnpaiedOrderListNewAdapter adapter, String goodsId) {
		// An empty goods id returns without showing a dialog. Otherwise the dialog stays up until
		// onSuccess or onError closes it, and since the adapter is the listener, the result comes
		// back to its own callbacks. uid is sent only when it is non-empty.
		if (!TextUtils.isEmpty(goodsId)) {
			ShowProgressDialog.show(adapter.context, adapter.context.getString(R.string.loading));
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("city_id", adapter.session.getCityId());
			if (!TextUtils.isEmpty(adapter.session.getUid())) {
				params.put("uid", adapter.session.getUid());
			}
			params.put("goods_id", goodsId);
			AppApi.checkGoodsBuy(adapter.context, adapter, params);
		}
	}
	
	/**
	 * Notifies only when there was something to clear.
	 */
	public final void clearOrders(){
		if(orderItems != null && orderItems.size() > 0){
			orderItems.clear();
			this.notifyDataSetChanged();
		}
	}
	
	/**
	 * position must be a valid index; a null or empty list is left alone.
	 */
	public final void removeOrder(int position){
		if(orderItems != null && orderItems.size() > 0){
			orderItems.remove(position);
			this.notifyDataSetChanged();
		}
	}
	
	/**
	 * Neither orderItems nor the argument is checked for null, so both must be non-null.
	 */
	public final void addOrders(List<OrderItem> orderItem){
		this.orderItems.addAll(orderItem);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (orderItems != null && orderItems.size() > 0) {
			return orderItems.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (orderItems != null && orderItems.size() > 0) {
			return orderItems.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Two recycle pools: otype "3" rows are type 0 and all others type 1, so the two kinds never
	 * share convert views, although both inflate the same layout.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return "3".equals(orderItems.get(position).getOtype()) ? 0 : 1;
	}
	
	/**
	 * position must be valid, because orderItems.get is called without a check.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderItem order = orderItems.get(position);
		OrderButtonsHolder btnHolder = null;
		if (convertView == null) {
			btnHolder = new OrderButtonsHolder();
			// Every row uses item_order_without_buttons; its card is rebuilt by addOrderItemView
			// on each bind.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_without_buttons, null);
			btnHolder.container = (LinearLayout) convertView.findViewById(R.id.ticket_info_container);
			btnHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.btnLayout);
			convertView.findViewById(R.id.tv_pricall);
			convertView.findViewById(R.id.tv_ticket_count);
			btnHolder.button = (Button) convertView.findViewById(R.id.btn_Unpaid);
			convertView.setTag(btnHolder);
		} else {
			btnHolder = (OrderButtonsHolder) convertView.getTag();
		}
		String otype = "0";
		if (order != null && !"".equals(order)) {
			LogUtils.logDebug("---aaa----"+order.getTrade_no());
			otype = order.getOtype();
			// The outer button layout is hidden, so payment is reached through the card's button;
			// both buttons still get a pay listener.
			btnHolder.relativeLayout.setVisibility(View.GONE);
			addOrderItemView(order, btnHolder.container, otype);
			btnHolder.button.setOnClickListener(new OrderPayClickListener(this, order,order.getTrade_no(),otype));
		}
		// Tap and long-press listeners are created on each bind, so they carry this row's
		// position, trade number and otype.
		convertView.setOnClickListener(new OrderDetailClickListener(this, order.getTrade_no(),otype));
		convertView.setOnLongClickListener(new OrderDeleteLongClickListener(this, position, order.getTrade_no(),otype));
		return convertView;
	}

	@Override
	public void onError(Action action, Object params) {
		// The dialog is closed for every action before any message is shown.
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}

		// Both known actions show the server text only when params is a ResponseErrorMessage with
		// a non-empty message; any other action only closes the dialog.
		switch (action) {
			case GOODS_DETAIL_CHECK_BUY_JSON:
				if (params instanceof ResponseErrorMessage) {
					ResponseErrorMessage message = (ResponseErrorMessage) params;
					if(!TextUtils.isEmpty(message.getMessage())) {
						ShowMessage.show(context, message.getMessage());
					}
				}
				break;
			case GOODS_GET_ORDER_INFO_JSON:
				if (params instanceof ResponseErrorMessage) {
					ResponseErrorMessage message = (ResponseErrorMessage) params;
					if(!TextUtils.isEmpty(message.getMessage())) {
						ShowMessage.show(context, message.getMessage());
					}
				}
				break;
			default:
				break;
		}


	}

	@Override
	public void onSuccess(Action action, Object object) {
		switch (action) {
			case GOODS_DETAIL_CHECK_BUY_JSON:
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
				if (object instanceof CheckBuy) {
					CheckBuy buy = (CheckBuy) object;
					if (buy != null) {
						checkBuy = buy;
						// An empty goods list ends the flow quietly once checkBuy has been stored.
						if (buy.getGoods_info() != null && buy.getGoods_info().size() > 0) {
							boolean isOutOfStock = false;
							for (GoodsAttribute attribute : buy.getGoods_info()) {
								// One sold-out entry is enough: left values "3" and "0" mark the
								// goods out of stock, show the message and stop the flow.
								if (TextUtils.isEmpty(attribute.getLeft()) ||
									"0".equals(attribute.getLeft())) {
									isOutOfStock = true;
								}
							}
							if (isOutOfStock) {
								ShowMessage.show(context, "团购已卖光已卖光，你无法购买");
								return;
							}

							if (!TextUtils.isEmpty(tradeNo)) {
								String goodsId = tradeNo;
								if (!TextUtils.isEmpty(goodsId)) {
									HashMap<String, Object> params = new HashMap<String, Object>();
									params.put("trade_no", goodsId);
									params.put("uid", session.getUid());
									// A second progress dialog covers the order-info request until
									// onSuccess or onError closes it.
									ShowProgressDialog.show(context, context.getString(R.string.loading));
									AppApi.getGoodsOrderInfo(context, this, params);
								}
							}
						}
					}
				}
				break;
			case GOODS_GET_ORDER_INFO_JSON:
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
				if (object instanceof List<?>) {
					// The cast assumes the API delivers an ArrayList of OrderInfo; an empty list
					// starts nothing.
					orderInfos = (ArrayList<OrderInfo>)object;
					if (orderInfos != null && orderInfos.size() > 0) {
						Intent submitIntent = new Intent(context, SubmitOrderActivity.class);
						// The CheckBuy extra is the one stored by the check-buy step, so this
						// branch depends on that step having succeeded first.
						submitIntent.putExtra("order_info_extra", orderInfos);
						submitIntent.putExtra("check_buy_extra", checkBuy);
						((Activity)context).startActivityForResult(submitIntent, 555);
					}
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * 删除订单接口监听
	 */
	public interface DelCallBack {
	    /**
	     * Implemented by the host; receives the row position together with the order id and otype.
	     */
	    void delOrder(int position, String orderId,String otype);
	}
	
	/**
	 * 付款流程的订单数据接口监听
	 */
	public interface ToGetMoiveOrderBack{
		/**
		 * Implemented by the host; receives only the order id.
		 */
		void getOrder(String orderId);
	}
}
