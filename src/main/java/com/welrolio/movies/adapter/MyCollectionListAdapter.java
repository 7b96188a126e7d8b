/*
 * Binds a list of collected goods (CollecionItem) to rows showing an image, prices, a bought
 * count, a day countdown and an action tag, and drives the purchase or lottery flow behind that
 * tag. collectBuy picks the path from the goods type. Type "3" joins a lottery through AppApi, and
 * other types ask the server whether the goods can be bought. Without a login token it opens
 * LoginActivity with request code 10001, and onActivityResult replays collectBuy with the goodsId
 * and goodsType fields once a token exists. Server answers come back to onSuccess and onError
 * because this adapter is the ApiRequestListener, and the checkBuy field carries the check result
 * into the later order-info step.
 */
package com.welrolio.movies.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BindNumberOfNewAccountActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.LotteryDetailActivity;
import com.welrolio.movies.activity.LotterySucceedlActivity;
import com.welrolio.movies.activity.SubmitOrderActivity;
import com.welrolio.movies.activity.TicketListActivity.OnActivityResultListener;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.CollecionItem;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsLottery;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.listener.MutiDeleteCheckedChangeListener;
import com.welrolio.movies.listener.RecentViewDeleteListener;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.SmallPriceView;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionListAdapter extends BaseAdapter implements
		OnActivityResultListener, View.OnClickListener, ApiRequestListener {
	Activity activity;
	/**
	 * Result of the latest check-buy call; onSuccess keeps it so the order-info step can pass it
	 * to SubmitOrderActivity together with the orders.
	 */
	private CheckBuy checkBuy;
	List<CollecionItem> items;
	/**
	 * Goods id and type that onActivityResult replays after login; goodsId is also the id sent
	 * when joining a lottery and the id given to the lottery detail screen on error codes 44 and
	 * 45.
	 */
	String goodsId;
    String goodsType;
	HashMap<Integer, Boolean> checkedMap;
	RecentViewDeleteListener deleteListener;
	MutiDeleteCheckedChangeListener checkedListener;
	/**
	 * Positions drawn as checked while in edit mode; emptied whenever a row is drawn outside edit
	 * mode.
	 */
	List<Integer> selectedPositions;
	boolean editMode;
	private PictureUtils pictureUtils;
	/**
	 * Set to true in the constructor, so the countdown block in getView runs for each row.
	 */
	private boolean showCountdown;
	private Session session;

	public MyCollectionListAdapter(Activity activity, List<CollecionItem> items,
			final HashMap<Integer, Boolean> checkedMap, RecentViewDeleteListener deleteListener,
			MutiDeleteCheckedChangeListener checkedListener) {
		this.activity = activity;
		session = Session.getInstance(activity);
		this.items = items;
		this.checkedMap = checkedMap;
		this.deleteListener = deleteListener;
		this.checkedListener = checkedListener;
		selectedPositions = new ArrayList<Integer>();
		pictureUtils = PictureUtils.getInstance(activity);
		showCountdown = true;
	}

	public final void setItems(List<CollecionItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Does not refresh the list, so a row shows or hides its check box only the next time getView
	 * runs for it.
	 */
	public final void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each row starts
		// from the layout's defaults; the tag branches below that never set VISIBLE rely on this.
		convertView = View.inflate(activity, R.layout.item_layout_collection, null);
		CollectionViewHolder holder = new CollectionViewHolder();
		holder.container = (LinearLayout) convertView.findViewById(R.id.item_layout_container);

		holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_recently_check_box);
		holder.imageView = (ImageView) convertView.findViewById(R.id.item_imageview);
		holder.titleView = (TextView) convertView.findViewById(R.id.card_itme_title);
		holder.subtitleView = (TextView) convertView.findViewById(R.id.card_itme_subtitle);
		holder.priceView = (TextView) convertView.findViewById(R.id.current_price);
		holder.originalPriceView = (TextView) convertView.findViewById(R.id.original_price);
		holder.statusView = (TextView) convertView.findViewById(R.id.tv_coll_status);
		holder.countView = (TextView) convertView.findViewById(R.id.tv_collection_count);
		holder.smallPriceView = (SmallPriceView) convertView.findViewById(R.id.view_small_price);
		holder.tagView = (TextView) convertView.findViewById(R.id.tv_indg_detail);
		convertView.setTag(holder);

		CollecionItem item = items.get(position);
		// Lottery-type rows ("3") get the red round style and a first label here; the tag block
		// further down may replace that label or hide the tag.
		if("3".equals(item.getGoods_type())) {
            holder.tagView.setClickable(true);
            holder.tagView.setEnabled(true);
            holder.tagView.setBackgroundResource(R.drawable.btn_red_round);
            holder.tagView.setText("立即抽奖");
        }

		if (editMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			// Both states are set explicitly because only selectedPositions drives the check box
			// state.
			if (selectedPositions.contains(position)) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {
			// Leaving edit mode drops all selections, so edit mode starts again with nothing
			// checked.
			selectedPositions.clear();
			holder.checkBox.setChecked(false);
			holder.checkBox.setVisibility(View.GONE);
		}

		String url = null;
		// Uses the first image whose width string equals "220", ignoring case; with no such image,
		// url stays null and null is passed to display.
		for (Image image : item.getImages()) {
			if ("220".equalsIgnoreCase(image.getWidth())) {
				url = image.getImage();
				break;
			}
		}
		pictureUtils.display(holder.imageView, url);
		holder.titleView.setText(item.getProduct());
		String strprice =item.getPrice();
		// replace removes every ".00", so "35.00" shows as "35" while "35.50" stays as it is.
		if(strprice.contains(".00")){
			strprice = strprice.replace(".00", "");
		}
		holder.subtitleView.setText("￥" + strprice);
		// Despite the names, priceView shows the item's value struck through, subtitleView shows
		// the selling price and originalPriceView shows the bought count.
		holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		strprice = item.getValue();
		if(strprice.contains(".00")){
			strprice = strprice.replace(".00", "");
		}
		holder.priceView.setText("￥" + strprice);
		// Null or non-numeric counts become 0 and hide the count, the same as a real zero.
		int bought = parseIntSafely(item.getBought());
		if (bought == 0) {
			holder.originalPriceView.setVisibility(View.GONE);
		} else {
			holder.originalPriceView.setText(item.getBought()+"人");
		}
		holder.checkBox.setOnCheckedChangeListener(new MyCollectionCheckedChangeListener(this, position));
		holder.container.setOnClickListener(new MyCollectionItemClickListener(this, holder, position));
		holder.container.setOnLongClickListener(new MyCollectionLongClickListener(this, position));
		// left_time is read as seconds: 200000 / 86400 = 2 days shows "2天", while 50000 gives 0
		// days and hides both views; more than 10 days, a negative value or text that fails to
		// parse also hides them.
		if (showCountdown) {
			String leftTime = item.getLeft_time();
			try {
				Integer temp = Integer.valueOf(leftTime);
				int leftDay = temp / 86400;
				int hour = 0;
				if(leftDay == 0){
					hour = temp / 3600;
				}
				if (leftDay <= 10 && leftDay > 0) {
					String dayText = leftDay + "天";
					String status = leftDay == 0 ? (hour == 0 ? "小于1小时" : hour + "小时") : dayText;
					holder.statusView.setVisibility(View.VISIBLE);
					holder.countView.setVisibility(View.VISIBLE);
					holder.statusView.setText(status);
				} else {
					holder.statusView.setVisibility(View.GONE);
					holder.countView.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				holder.statusView.setVisibility(View.GONE);
				holder.countView.setVisibility(View.GONE);
			}
		}
		holder.tagView.setOnClickListener(new MyCollectionGoodsClickListener(this, item));
		if(item != null){
			TextView tagView = holder.tagView;
			// A sold-out flag of "1" or a left_time of "0" hides the tag; only goods still on sale
			// with time left reach the label branches.
			if ("1".equals(item.getIs_sell_up()) && "0".equals(item.getLeft_time())) {
				tagView.setVisibility(View.GONE);
			} else if ("1".equals(item.getIs_sell_up())) {
				tagView.setVisibility(View.GONE);
			} else if ("0".equals(item.getLeft_time())) {
				tagView.setVisibility(View.GONE);
			}else{
				if ("3".equals(item.getGoods_type())) {
					// For lottery goods, an if_join of "1" hides the tag, any other non-empty
					// value shows the join label, and an empty or null value keeps the label set
					// at the top of getView.
					String if_join = item.getIf_join();

					if(!TextUtils.isEmpty(if_join)){
						if("1".equals(if_join)){
							tagView.setVisibility(View.GONE);
						}else{
							tagView.setClickable(true);
        					tagView.setEnabled(true);
							tagView.setBackgroundResource(R.drawable.btn_red_round);
							tagView.setText("马上参与");
						}
					}

				}else{
					// Non-lottery goods still on sale show the buy label.
					tagView.setClickable(true);
					tagView.setEnabled(true);
					tagView.setText("立即购买");
				}

			}
		}

		// When L_display is "1", the small price view replaces the bought count. Any other value
		// shows the count again when it is not 0.
		if ("1".equals(item.getL_display())) {
			holder.originalPriceView.setVisibility(View.GONE);
			holder.smallPriceView.setVisibility(View.VISIBLE);
			String label = item.getL_text();
			String price = item.getL_price();
			holder.smallPriceView.setTitleAndPrice(label, price);
		} else {
			holder.originalPriceView.setVisibility(bought == 0 ? View.GONE : View.VISIBLE);
			holder.smallPriceView.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Integer.valueOf throws NumberFormatException on null or non-numeric text; the catch swallows
	 * it, so the result is 0.
	 */
	private static int parseIntSafely(String value) {
		int primitiveValue = 0;
		try {
			primitiveValue = Integer.valueOf(value);
		} catch (Exception e) {
			// no op
		}
		return primitiveValue;
	}
	
	/**
	 * Copies thirteen fields of the collected item into a NormalGoods; the L_* display fields and
	 * if_join are not carried over.
	 */
	protected static NormalGoods toNormalGoods(CollecionItem item) {
		NormalGoods tag = new NormalGoods();
		String goods_id = item.getGoods_id();
		String title = item.getTitle();
		String bought = item.getBought();
		String goods_type = item.getGoods_type();
		List<Image> images = item.getImages();
		String is_sell_up = item.getIs_sell_up();
		String left_time = item.getLeft_time();
		String price = item.getPrice();
		String product = item.getProduct();
		String seven_refund = item.getSeven_refund();
		String short_title = item.getShort_title();
		String time_refund = item.getTime_refund();
		String value = item.getValue();

		tag.setGoods_id(goods_id);
		tag.setBought(bought);
		tag.setGoods_type(goods_type);
		tag.setImages(images);
		tag.setIs_sell_up(is_sell_up);
		tag.setLeft_time(left_time);
		tag.setPrice(price);
		tag.setProduct(product);
		tag.setSeven_refund(seven_refund);
		tag.setShort_title(short_title);
		tag.setTitle(title);
		tag.setTime_refund(time_refund);
		tag.setValue(value);

		return tag;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10001 is the code used by goToLogin and by the bind-number screen. resultCode is
		// ignored, and the retry runs only if a token now exists, so a cancelled login does
		// nothing.
		if (requestCode == 10001) {
			if (!TextUtils.isEmpty(session.getToken())) {
				collectBuy(goodsId,goodsType);
			}
		}
	}
	private void goToLogin(){
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(intent, 10001);
	}
	/**
	 * Logs a "collect_buy" event on each call. Type "3" needs a token, a network and a bound
	 * mobile number before it joins the lottery. Type "2" needs a token before the progress dialog
	 * is shown. Any other type shows the dialog first and dismisses it again when there is no
	 * token.
	 */
	final void collectBuy(String goodsId,String flag){
		RecordUtils.onEvent(activity, "collect_buy");
		String think = session.getToken();
		if ("3".equals(flag)) {
			if (!Tools.isNull(think)) {
				ShowProgressDialog.show(activity, activity.getString(R.string.loading));
				String uid = session.getMobile();
				Boolean networkAvailable = AppUtils.isNetworkAvailable(activity);

				if (networkAvailable){
					// Falls back to "" when the session has no uid.
					String qudao = TextUtils.isEmpty(session.getUid()) ? "" : session.getUid();
					// Without a bound mobile number the bind screen opens with code 10001, so
					// onActivityResult replays collectBuy on return if a token exists.
					if(TextUtils.isEmpty(uid)){
						ShowProgressDialog.dismiss();
						Intent intent = new Intent(activity,BindNumberOfNewAccountActivity.class);
						activity.startActivityForResult(intent, 10001);
					}else{
						// the lottery request uses the goods id stored by the last click
						AppApi.joinLottery(activity, this, this.goodsId, qudao, uid);
					}

				}else{
					// When offline, the adapter shows the message, closes the progress dialog and
					// sends no request.
					ShowMessage.show(activity, activity.getString(R.string.network_error));
					if (ShowProgressDialog.isShowing()) {
						ShowProgressDialog.dismiss();
					}
				}

			} else {
				goToLogin();
			}
		} else {
			if ("2".equals(flag)){
				if (!Tools.isNull(think)) {
					ShowProgressDialog.show(activity, activity.getString(R.string.loading));
					requestGoodsDetail(goodsId);
				} else {
					goToLogin();
				}
			} else {
				ShowProgressDialog.show(activity, activity.getString(R.string.loading));
				if (!Tools.isNull(think)){
					requestGoodsDetail(goodsId);
				} else {
					ShowProgressDialog.dismiss();
					goToLogin();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Sends the session's city id and user id with the goods id; the answer comes back to this
	 * adapter's onSuccess or onError.
	 */
	private void requestGoodsDetail(String goodsId){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", session.getCityId());
		params.put("uid", session.getUid());
		params.put("goods_id", goodsId);
		AppApi.checkGoodsBuy(activity, this, params);
	}


	@Override
	public void onSuccess(AppApi.Action action, Object obj) {
		String tradeNo;
		List<GoodsAttribute> goods_info;
		switch (action) {
			case GOODS_DETAIL_CHECK_BUY_JSON:
				if (obj instanceof CheckBuy) {
					checkBuy = (CheckBuy) obj;
					tradeNo = checkBuy.getTradeNo();
					goods_info = checkBuy.getGoods_info();
					// An empty trade number with goods info present means a new order, so
					// SubmitOrderActivity opens with just the check result. Otherwise the order is
					// first fetched by trade number, which also happens with an empty trade number
					// when goods_info is null.
					if (TextUtils.isEmpty(tradeNo) && goods_info != null) {
						CheckBuy extraCheckBuy = checkBuy;
						ShowProgressDialog.dismiss();
						Intent intent = new Intent(activity, SubmitOrderActivity.class);
						intent.putExtra("check_buy_extra", extraCheckBuy);
						activity.startActivity(intent);
					} else {
						HashMap<String, Object> paramsOrderInfo = new HashMap<String, Object>();
						paramsOrderInfo.put("trade_no", tradeNo);
						paramsOrderInfo.put("uid", session.getUid());
						AppApi.getGoodsOrderInfo(activity, this, paramsOrderInfo);
					}
				}
				break;
			case GOODS_GET_ORDER_INFO_JSON:
				if (obj instanceof List<?>) {
					@SuppressWarnings("unchecked")
					ArrayList<OrderInfo> tempList = (ArrayList<OrderInfo>)obj;
					ShowProgressDialog.dismiss();
					Intent intent = new Intent(activity, SubmitOrderActivity.class);
					intent.putExtra("order_info_extra", tempList);
					intent.putExtra("check_buy_extra", checkBuy);
					// The trade number extra is added only when exactly one order came back.
					if(tempList != null && tempList.size() == 1){
						intent.putExtra("trade_no_extra", tempList.get(0).getTradeNo());
					}
					activity.startActivity(intent);
				}
				break;

			case LOTTERY_JSON:
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
				// Opens the success screen with the lottery result; the progress dialog has
				// already been closed, whatever the payload.
				if(obj instanceof GoodsLottery){
					if(obj instanceof GoodsLottery){
						GoodsLottery goodsLottery= (GoodsLottery)obj;
						Intent intent = new Intent(activity,LotterySucceedlActivity.class);
						intent.putExtra("goodsLottery", goodsLottery);
						activity.startActivity(intent);
					}
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onError(AppApi.Action action, Object obj) {
		// The progress dialog is closed for every failed action before the action-specific
		// handling.
		ShowProgressDialog.dismiss();
		switch (action) {
			case GOODS_DETAIL_CHECK_BUY_JSON:
				if (obj instanceof ResponseErrorMessage) {
					ResponseErrorMessage errorMessage = (ResponseErrorMessage) obj;
					ShowMessage.show(activity, errorMessage.getMessage());
				}
				break;
			case GOODS_GET_ORDER_INFO_JSON:
				if (obj instanceof ResponseErrorMessage) {
					ResponseErrorMessage errorMessage = (ResponseErrorMessage) obj;
					ShowMessage.show(activity, errorMessage.getMessage());
				}
				break;
			case LOTTERY_JSON:
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
				if(obj instanceof ResponseErrorMessage){
					ResponseErrorMessage error=(ResponseErrorMessage)obj;
					int errorcode=error.getCode();
					// Codes 44 and 45 open the lottery detail screen for the stored goodsId
					// instead of showing the server message.
					if (44 == errorcode || 45 == errorcode) {
						Intent intent_lottery = new Intent(activity,LotteryDetailActivity.class);
						intent_lottery.putExtra("goods_id", goodsId);
						activity.startActivity(intent_lottery);
					}else{
						String message=error.getMessage();
						ShowMessage.show(activity, message);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Callback shape for a tap that carries the tapped view and the goods id.
	 */
	public interface OnGoodsClickListener {
		public void onClick(View v, String goodsId);
	}
}
