/*
 * Shows a user's codes as rows, with the layout chosen by code_type. Type "1" shows a consumption
 * password with its expiry and days left. Type "2" shows a movie-ticket pickup code with the
 * cinema and show time. Other types show the password and expiry date. The adapter also handles
 * the activity result from login and the API callbacks: it calls checkGoodsBuy, then either opens
 * SubmitOrderActivity straight away or first fetches order info by trade number and opens it with
 * both results.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.DateUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.SubmitOrderActivity;
import com.welrolio.movies.activity.TicketListActivity.OnActivityResultListener;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.utils.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CodeListAdapter extends BaseAdapter implements OnActivityResultListener, ApiRequestListener {

	private Context context;
	private List<CodeItem> codeItems = new ArrayList<CodeItem>();
	private LayoutInflater inflater;
	private Session session;
	/**
	 * Set by a successful check-buy response and read again when order info arrives, so the
	 * order-info step must follow a check-buy success.
	 */
	private CheckBuy checkBuy;

	/**
	 * A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
	 */
	public CodeListAdapter(Context context, List<CodeItem> codeItems) {
		this.context = context;
		session = Session.getInstance(context);
		inflater = LayoutInflater.from(context);
		if (codeItems != null) {
			this.codeItems = codeItems;
		} else {
			this.codeItems = new ArrayList<CodeItem>();
		}
	}

	/**
	 * 购买前校验
	 */
	private void requestCodes() {
		HashMap<String, Object> filter = new HashMap<String, Object>();
		filter.put("city_id", session.getCityId());
		filter.put("uid", session.getUid());
		filter.put("goods_id", null);
		// This adapter passes itself as the listener, so the response comes back through onSuccess
		// or onError.
		AppApi.checkGoodsBuy(context, this, filter);
	}

	/**
	 * 跳转到登录
	 */
	private void goToLogin() {
		// Request code 20 is the value onActivityResult checks for; context must be an Activity,
		// or the cast throws.
		Intent intent = new Intent(context, LoginActivity.class);
		((Activity) context).startActivityForResult(intent, 20);
	}

	@Override
	public int getCount() {
		return codeItems.size();
	}

	@Override
	public Object getItem(int position) {
		return codeItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BranchHolder holder = null;
		codeItems.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.record_item, null);
			holder = new BranchHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.order_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_update);
			holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
			holder.salesView = (TextView) convertView.findViewById(R.id.tv_has_sold);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_old_price);
			holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.phoneLayout = (LinearLayout) convertView.findViewById(R.id.ll_code_phone);
			convertView.setTag(holder);
		} else {
			holder = (BranchHolder) convertView.getTag();
		}

		CodeItem item = codeItems.get(position);
		holder.titleView.setText(item.getProduct() + "");
		// The count of codes is shown with the suffix "张".
		holder.subtitleView.setText(item.getCodes_num() + "张");
		String code_type = item.getCode_type();

		String dateToString = null;
		if ("1".equals(code_type)) {
			holder.phoneLayout.setVisibility(View.GONE);
			int intervalNum = 0;
			// intervalNum stays 0 unless both valid_time and expire are set. Only the part of
			// expire before the first space is compared. A past date gives a negative count.
			if (item.getValid_time() != null && item.getExpire() != null) {
				// The compareTo check orders dates correctly only when the date part of expire
				// uses the same zero-padded yyyy-MM-dd form as today's string.
				dateToString = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
				String[] expireDate = item.getExpire().split(" ");
				intervalNum = DateUtil.daysBetween(dateToString, expireDate[0]);
				if (expireDate[0].compareTo(dateToString) < 0) {
					intervalNum = -intervalNum;
				}
				LogUtils.logInfo("   +++++++++++ dateToString= " + dateToString + "     expireDate[0] = " + expireDate[0] + "     intervalDays  = " + intervalNum);
			}

			// String concatenation turns a null result from convertDate into the text "null".
			holder.oldPriceView.setText(DateUtil.convertDate(item.getExpire(), "yyyy.MM.dd HH:mm") + "");
			holder.salesView.setText("有效期:");
			holder.imageView.setVisibility(View.INVISIBLE);

			holder.distanceView.setText("消费密码:"); // 重新定义文本
			// Only the first code's password is shown, so getCodes must be non-empty; a null
			// decode result displays as "null".
			String deCode = Validator.decodeSafeSign(item.getCodes().get(0).getPassword());
			if (deCode != null) {
				deCode = deCode.trim();
			}
			// With 1–7 days left the count is appended, so 3 gives "<password>  剩余3天". A count of
			// 0 or less, or more than 7, shows the password alone.
			if (intervalNum <= 7) {
				deCode = intervalNum > 0 ? (deCode + "  剩余" + intervalNum + "天") : ("" + deCode);
				holder.priceView.setText("" + deCode);
			} else {
				holder.priceView.setText("" + deCode);
			}
		} else if ("2".equals(code_type)) { // 影票
			// For ticket codes the pickup code shows only when the first code's status is "1",
			// otherwise its status message; a null first code leaves the price text unchanged.
			holder.phoneLayout.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.distanceView.setText("取票码:"); // 重新定义文本
			holder.salesView.setText("场次:");
			Code code = item.getCodes().get(0);
			holder.addressView.setText(item.getCinema().getCinemaName());
			
			holder.oldPriceView.setText(DateUtil.convertDate(item.getSchedule_time(), "yyyy.MM.dd HH:mm") + "");
			if (code != null) {
				if ("1".equals(code.getCode_status())) {
					holder.priceView.setText(code.getCode());
				} else {
					holder.priceView.setText(code.getStatus_msg());
				}
			}
		} else {
			// Other types show the untrimmed decoded password and an expiry date without the time.
			holder.phoneLayout.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.INVISIBLE);
			holder.oldPriceView.setText(DateUtil.convertDate(item.getExpire(), "yyyy.MM.dd") + "");
			holder.distanceView.setText("消费密码:");
			String deCode = Validator.decodeSafeSign(item.getCodes().get(0).getPassword());
			holder.priceView.setText("" + deCode);
		}

		item.getIs_cbuy();

		return convertView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only when the login screen started by goToLogin returns and a think id is now
		// stored in the session.
		if (requestCode == 20 && !TextUtils.isEmpty(session.getThinkId())) { // 从登录界面返回结果
			String thinkId = session.getThinkId();
			if ("2".equals(null)) {
				if (!Tools.isNull(thinkId)) {
					ShowProgressDialog.show(context, context.getString(R.string.ly_clodg));
					requestCodes();
				} else {
					goToLogin();
				}
			} else {
				// The condition above compares a constant with null and is false on every call, so
				// this branch is the path taken; the progress dialog stays open until an API
				// callback dismisses it.
				ShowProgressDialog.show(context, context.getString(R.string.ly_clodg));
				if (!Tools.isNull(thinkId)) {
					// 购买前判断是否登录
					requestCodes();
				} else {
					goToLogin();
				}
			}
		}
	}

	@Override
	public void onError(Action action, Object result) {
		ShowProgressDialog.dismiss();
		// Progress is dismissed for any error, but a message is shown only when the result is a
		// ResponseErrorMessage for one of the two listed actions.
		switch (action) {
		case GOODS_DETAIL_CHECK_BUY_JSON:
			if (result instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) result;
				ShowMessage.show((Activity) context, errorMessage.getMessage());
			}
			break;
		case GOODS_GET_ORDER_INFO_JSON:
			if (result instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) result;
				ShowMessage.show((Activity) context, errorMessage.getMessage());
			}
			break;
		}
	}

	@Override
	public void onSuccess(Action action, Object result) {
		Intent intent = null;
		switch (action) {
		case GOODS_DETAIL_CHECK_BUY_JSON:
			if (result instanceof CheckBuy) {
				checkBuy = (CheckBuy) result;
				String tradeNo = checkBuy.getTradeNo();
				List<GoodsAttribute> goodsAttributes = checkBuy.getGoods_info();
				// With no trade number and goods info present, the order screen opens with the
				// CheckBuy alone; if a trade number exists or goods info is null, order info is
				// fetched first.
				if (TextUtils.isEmpty(tradeNo) && goodsAttributes != null) {
					CheckBuy checkBuy = this.checkBuy;
					ShowProgressDialog.dismiss();
					intent = new Intent(context, SubmitOrderActivity.class);
					intent.putExtra("check_buy_extra", checkBuy);
					context.startActivity(intent);
				} else {
					HashMap<String, Object> filter = new HashMap<String, Object>();
					filter.put("trade_no", tradeNo);
					filter.put("uid", session.getUid());
					// The progress dialog stays open until the order-info callback returns.
					AppApi.getGoodsOrderInfo(context, this, filter);
				}
			}
			break;
		case GOODS_GET_ORDER_INFO_JSON:
			if (result instanceof List<?>) {
				@SuppressWarnings("unchecked")
				ArrayList<OrderInfo> orderInfos = (ArrayList<OrderInfo>) result;
				ShowProgressDialog.dismiss();
				intent = new Intent(context, SubmitOrderActivity.class);
				intent.putExtra("order_info_extra", orderInfos);
				intent.putExtra("check_buy_extra", checkBuy);
				// The trade number is passed on only when exactly one order was returned.
				if (orderInfos != null && orderInfos.size() == 1) {
					OrderInfo orderInfo = orderInfos.get(0);
					intent.putExtra("trade_no_extra", orderInfo.getTradeNo());
				}
				context.startActivity(intent);
			}
			break;
		}
	}
}
