package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.pay.PayTask;
import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.CustomEditText;
import com.welrolio.movies.GroupBuyApplication;
import com.welrolio.movies.adapter.GoodsTypeGridAdapter;
import com.welrolio.movies.adapter.PayWaysListAdapter;
import com.welrolio.movies.asynctask.DownloadImageTask;
import com.welrolio.movies.asynctask.DownloadImageTask.DownloadImageListner;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AlipayMiniEntity;
import com.welrolio.movies.entity.BalancePayEntity;
import com.welrolio.movies.entity.BindLoginUser;
import com.welrolio.movies.entity.BindLoginUser.Uinfo;
import com.welrolio.movies.entity.BranchInfo;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.CouponItem;
import com.welrolio.movies.entity.DeliveryAddress;
import com.welrolio.movies.entity.FdInfo;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.Images;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.entity.PayInfo;
import com.welrolio.movies.entity.PayPayWays;
import com.welrolio.movies.entity.PayWap;
import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.entity.Payways;
import com.welrolio.movies.entity.QuickLoginCheckCode;
import com.welrolio.movies.entity.QuickLoginUser;
import com.welrolio.movies.entity.RBindInfo;
import com.welrolio.movies.entity.RedirectTradeInfo;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.entity.SubGood;
import com.welrolio.movies.entity.TradeMessage;
import com.welrolio.movies.entity.UMPPayEntity;
import com.welrolio.movies.entity.UnionPayEntity;
import com.welrolio.movies.entity.UserInfo;
import com.welrolio.movies.listener.DialogDismissListener;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.LocalPayWaysUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.WelrolioDialog;
import com.welrolio.movies.views.WelrolioListDialog;
import com.welrolio.movies.views.WelrolioMultiDialog;
import com.welrolio.movies.views.MyGridView;
import com.umeng.analytics.MobclickAgent;
import com.umpay.creditcard.android.UmpayActivity;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;
import com.welrolio.movies.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitOrderActivity extends BaseSubmitOrderActivity implements
		DownloadImageListner, DialogDismissListener {
	/**
	 * Goods-check reply: the source of the goods list, the preset coupon and the user info
	 * (balance and delivery addresses). It comes from the intent extra or from a
	 * GOODS_DETAIL_CHECK_BUY_JSON reply.
	 */
	private CheckBuy checkBuy;
	/**
	 * Goods on this order, copied from checkBuy in applyCheckBuy. refreshGoods, checkInput and
	 * buildOrderGoods all walk this list, and syncAmounts writes each goods' entered amount back
	 * into it.
	 */
	List<GoodsAttribute> goodsAttributes;
	/**
	 * Lines of an earlier order, from the intent or from a GOODS_GET_ORDER_INFO_JSON reply.
	 * refreshGoods uses the line whose goods id matches to prefill amounts and sub goods, and two
	 * or more lines make submitOrder send pay_id instead of trade_no.
	 */
	private List<OrderInfo> orderInfos;
	/**
	 * SMS code countdown timer and its task; scheduled every 1000 ms when a code is requested and
	 * cancelled in onDestroy.
	 */
	Timer conntimer;
	TimerTask conntask;
	/**
	 * Source tag from the "fr" extra, set to "" when absent so it is never null when sent as
	 * "from" or forwarded to the result and bank screens.
	 */
	private String from;
	/**
	 * Extra "bid", defaulted to "" like from and forwarded with it.
	 */
	private String bid;
	private PictureUtils pictureUtils;
	private QuickLoginCheckCode checkCode;
	/**
	 * Set from the session login status in initContent, then refreshed with CommonUtils.hasLogin
	 * in onResume and after a quick or bind login; refreshGoods reads it to decide whether coupon
	 * and balance rows may appear.
	 */
	private boolean loggedIn = false;
	/**
	 * Package-private; this class only reads totalPrice and buyCount, for the pay amount, the
	 * subtotal, analytics and the bank screen extras.
	 */
	double totalPrice = 0;
	int buyCount = 0;
	/**
	 * Account balance parsed from the check reply's user info (0 when it does not parse); forced
	 * to 0 when the pay-ways reply has no balance entry, so it no longer reduces the pay amount.
	 */
	private double balance = 0;
	/**
	 * Value of the selected coupon; set from the preset coupon or the coupon screen result and
	 * reset to 0 when the coupon is cleared or the pay-ways reply has no coupon entry.
	 */
	private double couponAmount = 0;
	/**
	 * Amount still to pay: totalPrice minus balance (only when the balance row is visible and
	 * ticked) minus couponAmount, rounded half-up to two decimals. It can go negative, and any
	 * value at or below 0 is shown as 0.00 with the pay-way list hidden.
	 */
	private double payAmount = 0;
	/**
	 * Delivery fee included in the total; set by calculateGoodsPrice and subtracted again by
	 * refreshPriceSummary to show the goods subtotal.
	 */
	double sendFee = 0;
	/**
	 * Trade number from the intent or the check reply, replaced by the server's redirect trade
	 * info once a payment is created, passed to every result screen and cleared in onDestroy.
	 */
	private String tradeNo = "";
	/**
	 * Comma-joined goods ids from the intent, used as goods_id by requestGoodsCheck only while
	 * goodsAttributes is still empty.
	 */
	private String goodsIds = null;
	/**
	 * When this extra is "other_info_extra", handleCheckBuy stops after rebuilding the screen
	 * instead of submitting the order on its own.
	 */
	private String extraFrom = null;
	/** 配送时间：1类商品为"0"，其它为"3" */
	private String sendTime;
	/** 商品列表容器 */
	private LinearLayout goodsContainer;
	/**
	 * Scan flag from the intent (0 when absent), sent with both the goods check and the payment
	 * request.
	 */
	private int isScan = 0;
	/**
	 * Sent as trade_check with every payment request; starts at 1 and is package-private.
	 */
	int tradeCheck = 1;
	/**
	 * Confirm dialog shown when the payment reply carries code 542, wired to the cancel and
	 * confirm listeners below.
	 */
	WelrolioMultiDialog multiDialog = null;
	/**
	 * Set once any goods carries a non-empty member price and not cleared again here; it makes
	 * both member price rows visible.
	 */
	private Boolean hasMemberPrice = false;
	/**
	 * Seconds left on the SMS code countdown, reset to 60 before each code request.
	 */
	int time = 60;
	/**
	 * Set when the login screen (request 3000) returns OK, so the next check reply ticks the
	 * balance box instead of submitting; cleared again when the pay button is pressed.
	 */
	private boolean payReturned = false;
	/**
	 * Set once pay ways have been handled, from either a reply or an error; until then the pay
	 * button only shows a loading prompt.
	 */
	private boolean payWaysLoaded = false;

	/**
	 * Display config given placeholder images for loading and failed loads in initContent.
	 */
	private BitmapDisplayConfig bitmapConfig = new BitmapDisplayConfig();

	/**
	 * Account chooser shown when the quick-login phone is bound to several accounts.
	 */
	WelrolioListDialog listDialog = null;

	/**
	 * Non-cancelable notice shown when the goods check fails with code 402; its button uses
	 * SubmitOrderExitListener.
	 */
	WelrolioDialog dialog = null;

	/**
	 * Handed to every amount editor through setHandlerAndTag, with the goods id as the tag.
	 */
	Handler amountHandler = new SubmitOrderHandler(this);

	private View.OnClickListener cancelClickListener = new SubmitOrderCancelListener(this);

	private View.OnClickListener confirmClickListener = new SubmitOrderConfirmListener(this);

	private AdapterView.OnItemClickListener subGoodsItemClickListener = new SubGoodItemClickListener(this);

	/**
	 * Pay ways in display order, recently used first; null until first loaded, and refreshGoods
	 * calls loadOrderInfo only while it is still null.
	 */
	private List<Payway> payWays = null;

	/**
	 * Package-private handler built on SubmitOrderCountdownHandler.
	 */
	Handler messageHandler = new SubmitOrderCountdownHandler(this);

	/** 重新统计前的准备：总价和数量已由调用者清零，这里没有别的状态 */
	static void prepareSummary() {
	}

	static void preparePriceCalculation() {
	}

	/**
	 * 按商品类型计算购买金额，配送类商品同时计算运费并刷新运费显示
	 */
	static double calculateGoodsPrice(SubmitOrderActivity activity,
			GoodsAttribute goodsAttribute, String price, int amount) {
		// Types "1" and "4" cost unit price times amount; type "2" also adds the delivery fee and
		// updates the fee rows; any other type returns 0 and touches nothing. price must parse as
		// a double and the free-delivery threshold as an int, or a NumberFormatException escapes.
		double total = 0;
		double unitPrice = Double.valueOf(price);
		if (!"1".equals(goodsAttribute.getGoodsType())
				&& !"4".equals(goodsAttribute.getGoodsType())) {
			if ("2".equals(goodsAttribute.getGoodsType())) {
				String freeConveyAmount = goodsAttribute.getFreeConveyAmount();
				String conveyFee = goodsAttribute.getConveyFee();
				// Empty threshold or fee count as "0", so a missing threshold means delivery is
				// never free.
				if (Tools.isNull(freeConveyAmount)) {
					freeConveyAmount = "0";
				}
				if (Tools.isNull(conveyFee)) {
					conveyFee = "0";
				}
				int freeAmount = Integer.parseInt(freeConveyAmount);
				// With no items the total is just the fee, or 0 when a free threshold exists; for
				// example fee "10" with threshold 0 gives 10.0, and with threshold 5 gives 0 and
				// hides the fee row.
				if (amount == 0) {
					if (freeAmount == 0) {
						activity.sendFee = Double.parseDouble(conveyFee);
						activity.textSendFeeNotice.setVisibility(View.GONE);
						total = activity.sendFee;
					} else {
						activity.sendFee = 0;
						activity.layoutSendFee.setVisibility(View.GONE);
						activity.viewSendTimeDivider.setVisibility(View.GONE);
						total = 0;
					}
				} else {
					// Free delivery needs a non-zero threshold that the amount reaches. Example:
					// price 12.5, fee 10, threshold 5: amount 3 gives 12.5*3+10 = 47.50 with the
					// fee row and notice shown; amount 5 gives 62.50 with sendFee 0 and the row
					// hidden.
					if (amount >= freeAmount && freeAmount != 0) {
						activity.sendFee = 0;
						total = new BigDecimal(unitPrice * amount).setScale(2,
								BigDecimal.ROUND_HALF_UP).doubleValue();
						activity.layoutSendFee.setVisibility(View.GONE);
						activity.viewSendTimeDivider.setVisibility(View.GONE);
					} else {
						activity.sendFee = Double.parseDouble(conveyFee);
						total = new BigDecimal(unitPrice * amount
								+ Double.parseDouble(conveyFee)).setScale(2,
								BigDecimal.ROUND_HALF_UP).doubleValue();
						activity.layoutSendFee.setVisibility(View.VISIBLE);
						activity.viewSendTimeDivider.setVisibility(View.VISIBLE);
						String yuan = CommonUtils.formatMoney(conveyFee);
						activity.textSendFee.setText(TextUtils.isEmpty(yuan) ? StringFormatUtil
								.getPriceStr("0.00") : StringFormatUtil
								.getPriceStr(yuan));
						activity.textSendFeeNotice.setVisibility(View.VISIBLE);
						activity.textSendFeeNotice.setText(activity.getString(
								R.string.submit_order_free_traffic_fee, ""
										+ freeAmount));
						// A threshold of 0 gives no "free above" level to announce, so the notice
						// is hidden while the fee row stays.
						if (freeAmount == 0) {
							activity.textSendFeeNotice.setVisibility(View.GONE);
						}
					}
					// A charged fee of 0 hides the fee row in this branch too.
					if (activity.sendFee <= 0) {
						activity.layoutSendFee.setVisibility(View.GONE);
						activity.viewSendTimeDivider.setVisibility(View.GONE);
					}
				}
			}
		} else {
			total = new BigDecimal(unitPrice * amount).setScale(2,
					BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		return total;
	}

	/**
	 * 汇总多规格子商品的购买数量
	 */
	private int sumBuyAmounts(List<CustomEditText> list) {
		// The loop count comes from the passed list, or from subGoodInputs when that list is null
		// or empty. The texts are read from that same list. Blank and "0" rows add nothing,
		// and a non-numeric row throws NumberFormatException.
		int sum = 0;
		int count = list != null && list.size() > 0 ? list.size()
				: subGoodInputs.size();
		for (int i = 0; i < count; i++) {
			String text = (list != null && list.size() > 0 ? list : subGoodInputs).get(i)
					.getEditText().getText().toString();
			sum = !Tools.isNull(text) && !"0".equals(text) ? Integer
					.parseInt(text) + sum : sum;
		}
		return sum;
	}

	/**
	 * 处理支付宝极简支付返回的状态码
	 */
	static void handleAlipayResult(SubmitOrderActivity activity,
			String resultStatus) {
		// Only status "9000" opens the pay result screen; every other status, and an empty one,
		// leaves the screen as it is.
		if (!TextUtils.isEmpty(resultStatus)) {
			if ("9000".equals(resultStatus)) {
				activity.goToPayResult();
			} else if (!"8000".equals(resultStatus)
					&& !"4000".equals(resultStatus)
					&& !"6001".equals(resultStatus)) {
				"6002".equals(resultStatus);
			}
		}
	}

	/**
	 * Reads login state and intent extras, then starts one of three loads: goods ids without a
	 * CheckBuy request a goods check, a trade number without order lines fetches that order, and
	 * otherwise the CheckBuy passed in (possibly null) is applied without building views.
	 */
	@Override
	public final void initContent() {
		goodsContainer = (LinearLayout) findViewById(R.id.goods_detail_layout);
		pictureUtils = PictureUtils.getInstance(mContext);
		bitmapConfig.setLoadingDrawable(mContext.getResources().getDrawable(
				R.drawable.default_goods_detail));
		bitmapConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(
				R.drawable.default_goods_detail));

		selectedPayMethodLabel = getString(R.string.submit_order_payway_default_tip);
		// An empty status or "0" counts as logged out.
		if (TextUtils.isEmpty(mSession.getLoginStatus())
				|| mSession.getLoginStatus().equals("0")) {
			loggedIn = false;
		} else {
			loggedIn = true;
		}
		Intent intent = getIntent();
		if (intent != null) {
			checkBuy = (CheckBuy) intent
					.getSerializableExtra("check_buy_extra");
			goodsIds = intent
					.getStringExtra("goodsIds");
			isScan = intent.getIntExtra("is_scan", 0);
			orderInfos = (List<OrderInfo>) intent
					.getSerializableExtra("order_info_extra");
			tradeNo = intent
					.getStringExtra("trade_no_extra");

			from = intent.getStringExtra("fr");
			bid = intent.getStringExtra("bid");
			extraFrom = intent.getStringExtra("extra_from");
			if (from == null) from = "";
			if (bid == null) bid = "";
			LogUtils.logInfo("mFrom,mBid-->" + from + "," + bid);
		}
		if (!TextUtils.isEmpty(goodsIds) && checkBuy == null) {
			LogUtils.logInfo("initData() mTradeNo-->" + tradeNo);
			requestGoodsCheck();
		} else if (!TextUtils.isEmpty(tradeNo)
				&& orderInfos == null) {
			String orderNo = tradeNo;
			if (!TextUtils.isEmpty(orderNo)) {
				// Content, pay ways and the bottom bar stay hidden until the order info arrives;
				// refreshGoods shows the scroll area and bottom bar again, and the pay-way rows
				// return when pay ways are handled.
				scrollContainer.setVisibility(View.GONE);
				layoutPayWays.setVisibility(View.GONE);
				layoutBottomBar.setVisibility(View.GONE);
				ShowProgressDialog.show(this,
						getString(R.string.loading_data_prompt));

				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("trade_no", orderNo);
				params.put("uid", mSession.getUid());

				AppApi.getGoodsOrderInfo(mContext, SubmitOrderActivity.this,
						params);
			}
		} else {
			applyCheckBuy(checkBuy);
		}

	}

	/**
	 * Sends a bind login with the given captcha as "id", empty username and password, and the
	 * typed mobile and SMS code. The USER_BIND_LOGIN_JSON reply stores the account in the session
	 * and submits the order.
	 */
	protected final void submitQuickLogin(String captcha) {
		String mobile = editPhone.getText().toString()
				.trim();
		String code = editCode.getText().toString()
				.trim();

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", captcha);
		params.put("username", "");
		params.put("pwd", "");
		params.put("mobile", mobile);
		params.put("code", code);

		// 发送绑定帐号登录请求
		ShowProgressDialog.showNotCancelable(this, "正在支付");
		AppApi.bindLogin(mContext, SubmitOrderActivity.this, params, "2");
	}

	/**
	 * Receives the captcha image fetched by loadCaptcha.
	 */
	@Override
	public void imageDownloaded(Bitmap bitmap) {
		imageCaptcha.setImageBitmap(bitmap);
	}

	/**
	 * Request 1000 returns a shop, 2000 a coupon, 3000 a finished login, and 10000 the Umpay
	 * result. For 1000 and 10000, data is read without a null check once the result code matches.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1000:// select shop
			if (resultCode == RESULT_OK) {
				BranchInfo branchInfo = (BranchInfo) data
						.getSerializableExtra("branch_info");
				if (branchInfo != null) {
					LogUtils.logInfo("receive branchInfo-->"
							+ branchInfo.toString());
					textShop.setText(""
							+ branchInfo.getFd_name());
					selectedBranch = branchInfo;
				}
			}
			break;
		case 2000:// select coupon
			// refreshPayAmount below runs for every coupon return, even a cancelled one, so the
			// total always reflects couponAmount as it stands.
			if (resultCode == RESULT_OK) {
				if (data != null) {
					selectedCoupon = (CouponItem) data
							.getSerializableExtra("coupon");
					if (selectedCoupon != null) {
						String priceName = selectedCoupon.getValue();
						String yuan = CommonUtils.formatMoney(priceName);
						textCoupon.setText(StringFormatUtil.getPriceStr(yuan));
						textCoupon.setTextColor(getResources().getColor(
								R.color.order_price_got_color));
						couponAmount = Double.parseDouble(selectedCoupon.getValue());
					} else {
						selectedCoupon = null;
						textCoupon.setText(getString(R.string.please_select));
						textCoupon.setTextColor(getResources().getColor(
								R.color.order_price_got_color));
						couponAmount = 0;
					}
				}
			}
			refreshPayAmount();
			break;
		case 3000:
			// 从登陆返回
			if (resultCode == RESULT_OK) {
				// onResume is called directly so the phone rows match the new login, then a fresh
				// goods check runs; its reply reaches handleCheckBuy, which sees payReturned and
				// ticks the balance box instead of submitting.
				payReturned = true;
				ShowProgressDialog.show(this, "正在支付");
				onResume();
				requestGoodsCheck();
			}

			break;
		case 10000:
			// Umpay reports through result code 88888 with the code in "umpResultCode"; only
			// "0000" leads to the result screen, and every other code leaves the screen open.
			if (resultCode == 88888) {
				String resultCode500 = data.getStringExtra("umpResultCode");
				String umpResultMessage = data.getStringExtra("umpResultMessage");

				// 1001、1002为失败状态，0000为支付成功
				if (!"1001".equals(resultCode500)
						&& !"1002".equals(resultCode500)
						&& "0000".equals(resultCode500)) {
					goToPayResult();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Copies the goods list and preset coupon out of the check reply and derives sendTime, goodsId
	 * and couponAmount from them; a null reply changes nothing. A coupon value that does not parse
	 * as a double throws NumberFormatException.
	 */
	private void applyCheckBuy(CheckBuy checkBuy) {
		if (checkBuy != null) {
			goodsAttributes = checkBuy.getGoods_info();
			selectedCoupon = checkBuy.getCoupon_info();

			if (goodsAttributes != null && goodsAttributes.size() > 0) {
				for (GoodsAttribute goodsAttribute : goodsAttributes) {
					// sendTime is overwritten for each goods, so the last goods in the list
					// decides the value sent for every goods.
					if ("1".equals(goodsAttribute.getGoodsType())) {
						sendTime = "0";
					} else {
						sendTime = "3";
					}
					// Ids are appended without a reset here. refreshGoods clears goodsId before
					// rebuilding it.
					if (goodsId != null) {
						goodsId += ","
								+ goodsAttribute.getGoodsId();
					} else {
						goodsId = goodsAttribute.getGoodsId();
					}

				}
			}

			if (selectedCoupon != null
					&& !TextUtils.isEmpty(selectedCoupon.getValue())) {
				textCoupon.setText("￥"
						+ CommonUtils.formatMoney(selectedCoupon.getValue()));
				couponAmount = Double.parseDouble(selectedCoupon.getValue());
			}
		}
	}

	/**
	 * 填充子商品视图
	 * 
	 * @param goodsAttribute
	 * @param orderInfo
	 */
	private void bindSubGoods(GoodsAttribute goodsAttribute, OrderInfo orderInfo) {
		List<SubGood> sgs = goodsAttribute.getSubGoods();
		if (sgs != null && sgs.size() > 0) {
			int length = sgs.size();
			List<CustomEditText> goodsInputs = new ArrayList<CustomEditText>();
			for (int i = 0; i < length; i++) {
				SubGood sg = sgs.get(i);
				SubGood submit_sg = null;
				if (orderInfo != null && orderInfo.getSubgoods() != null
						&& orderInfo.getSubgoods().size() > 0) {
					for (SubGood s : orderInfo.getSubgoods()) {
						if (sg.getSubGoodsId().equals(
								s.getSubGoodsId())) {
							submit_sg = s;
							break;
						}
					}
				}
				View v = View.inflate(this, R.layout.item_select_subgoods, null);
				CustomEditText ce = (CustomEditText) v
						.findViewById(R.id.my_edittext);
				ce.setTag(sg);
				ce.setMaxValue(sg.getSubMaxPerUser());
				ce.setMinValue("0");
				ce.setHandlerAndTag(amountHandler, goodsAttribute.getGoodsId());
				ce.disableMinLimit();
				TextView tv_enabled_1 = (TextView) v
						.findViewById(R.id.tv_enabled_1);
				/**
				 * 设置默认的购买数量
				 */
				if (submit_sg != null
						&& !TextUtils.isEmpty(submit_sg.getSubAmount())) {
					ce.setValue(submit_sg.getSubAmount());
				} else {
					ce.setValue("0");
				}
				// When the sub goods has a title, the title and its per-user limit are shown; both
				// counts are parsed as ints on the way, so a non-numeric count throws
				// NumberFormatException.
				if (((SubGood) ce.getTag()).getSubTitle() != null
						&& !"".equals(((SubGood) ce.getTag()).getSubTitle())) {
					if (Integer
							.parseInt(((SubGood) ce.getTag())
									.getSubUserCanBought()) > Integer
							.parseInt(((SubGood) ((CustomEditText) v
									.findViewById(R.id.my_edittext)).getTag())
									.getSubMaxBought())) {
						TextView tv_submit_order_activity_sub_good_item_title = (TextView) v
								.findViewById(R.id.tv_submit_order_activity_sub_good_item_title);
						tv_submit_order_activity_sub_good_item_title
								.setText(((SubGood) ce.getTag())
										.getSubTitle());
						TextView tv_not_enabled_discription_info = (TextView) v
								.findViewById(R.id.tv_not_enabled_discription_info);
						tv_not_enabled_discription_info.setText("最多可买"
								+ ((SubGood) ce.getTag())
										.getSubMaxPerUser() + "件");
					} else {
						TextView tv_submit_order_activity_sub_good_item_title = (TextView) v
								.findViewById(R.id.tv_submit_order_activity_sub_good_item_title);
						tv_submit_order_activity_sub_good_item_title
								.setText(((SubGood) ce.getTag())
										.getSubTitle());
						TextView tv_not_enabled_discription_info = (TextView) v
								.findViewById(R.id.tv_not_enabled_discription_info);
						tv_not_enabled_discription_info.setText("最多可买"
								+ ((SubGood) ce.getTag())
										.getSubMaxPerUser() + "件");
					}
				}
				// No stock left, or a user quota of 0, sets the row to 0, disables and hides the
				// editor and greys the labels, so the row adds nothing to sumBuyAmounts or the
				// submitted subgoods.
				if ("0".equals(((SubGood) ce.getTag()).getSubLeft())
						|| "0".equals(((SubGood) ce.getTag())
								.getSubUserCanBought())) {
					ce.setValue("0");
					ce.setEnabled(false);
					ce.setVisibility(View.GONE);
					tv_enabled_1.setVisibility(View.VISIBLE);
					tv_enabled_1.setTextColor(Color.GRAY);
					TextView tv_submit_order_activity_sub_good_item_title = (TextView) v
							.findViewById(R.id.tv_submit_order_activity_sub_good_item_title);
					tv_submit_order_activity_sub_good_item_title
							.setTextColor(Color.GRAY);
					TextView tv_not_enabled_discription_info = (TextView) v
							.findViewById(R.id.tv_not_enabled_discription_info);
					tv_not_enabled_discription_info.setTextColor(Color.GRAY);
				} else {
					ce.setEnabled(true);
				}
				layoutItems.addView(v);
				// subGoodInputs gathers rows from all multi-spec goods and is cleared by
				// refreshGoods before a rebuild; goodsInputs holds only this goods' rows.
				subGoodInputs.add(ce);
				goodsInputs.add(ce);
			}
			// Each multi-spec goods maps to its own list, holding only this goods' rows.
			amountEditors.put(goodsAttribute.getGoodsId(), goodsInputs);
		}
	}

	/**
	 * A null reply or flag "0" falls back to useDefaultPayWays; flag "1" builds the list from the
	 * server; any other flag only hides the loading row. Either way the pay button is unlocked.
	 * With a recently used way stored in the session, it is moved to the front, but only if the
	 * server still lists its id.
	 */
	private void handlePayWays(PayPayWays payWaysResponse) {
		layoutPayWaysLoading.setVisibility(View.GONE);
		payWaysLoaded = true;
		if (payWaysResponse == null) {// 服务器请求是错误或data为null
			useDefaultPayWays();
		} else {
			String flag = payWaysResponse.getFlag();
			if ("0".equals(flag)) {
				useDefaultPayWays();
			} else if ("1".equals(flag)) {
				Payways payWaysData = payWaysResponse.getData();
				if (payWaysData == null) {
					useDefaultPayWays();
				} else {
					Payway recentlyPayway = (Payway) mSession.getObject("recently_pay_way");
					List<Payway> payways = payWaysData.getPayways();
					if (payways == null) {
						payways = new ArrayList<Payway>();
					}
					payWays = new ArrayList<Payway>();
					boolean isExist = false;
					// Example: server ids [1, 6, 8] with recent id 6 build [1, 8], then 6 is
					// inserted at the front, giving [6, 1, 8]. Ways with id 8 are kept even when
					// they match the recent id, and a pay id that is not an integer throws
					// NumberFormatException.
					for (Payway payway : payways) {
						if (null != recentlyPayway) {
							if (!payway.getPayId().equals(
									recentlyPayway.getPayId())) {
								if (Integer.parseInt(payway.getPayId()) != 8) {
									payWays.add(payway);
								}
							}
							if (Integer.parseInt(payway.getPayId()) == 8) {
								payWays.add(payway);
							}
							if (payway.getPayId().equals(
									recentlyPayway.getPayId())) {
								isExist = true;
							}

						} else {
							payWays.add(payway);
						}
					}

					if (null != recentlyPayway && isExist) {
						if (payWays.size() <= 0) {
							payWays.add(recentlyPayway);
						} else {
							payWays.add(0, recentlyPayway);
						}
					}

					/**
					 * 控制更多支付方式
					 */
					if (payWays != null && payWays.size() > 0
							&& isExist) {
						payWaysAdapter = new PayWaysListAdapter(
								SubmitOrderActivity.this,
								payWays.subList(0, 1));
						listPayWays.setAdapter(payWaysAdapter);
					} else {
						payWaysAdapter = new PayWaysListAdapter(
								SubmitOrderActivity.this, payWays);
						listPayWays.setAdapter(payWaysAdapter);
					}

					// The coupon entry only controls the coupon row here; the Payway built from it
					// stays selected only when the server list turns out empty, since the first
					// listed way replaces it below.
					Payway coupon = payWaysData.getCoupon();
					Payway balancePayway = payWaysData.getBalance();
					if (coupon != null) {
						layoutCoupon.setVisibility(View.VISIBLE);
						viewCouponDivider.setVisibility(View.VISIBLE);// 团购券分割线
						imageCouponArrow.setVisibility(View.VISIBLE);
						selectedPayway = new Payway();
						selectedPayway.setPayId(coupon.getPayId());
						selectedPayway.setPayName(coupon.getPayName());
					} else {
						layoutCoupon.setVisibility(View.GONE);
						viewCouponDivider.setVisibility(View.GONE);// 团购券分割线
						couponAmount = 0;
					}
					// Without a balance entry the balance box is hidden, unticked and zeroed, so
					// neither pay-amount formula can deduct it.
					if (balancePayway != null) {
						layoutBalance.setVisibility(View.VISIBLE);
						viewBalanceDivider.setVisibility(View.VISIBLE);// 余额分割线
					} else {
						layoutBalance.setVisibility(View.GONE);
						viewBalanceDivider.setVisibility(View.GONE);// 余额分割线
						checkBalance.setVisibility(View.GONE);
						checkBalance.setChecked(false);
						balance = 0;
					}

					if (payWays != null && payWays.size() > 0) {
						selectedPayway = payWays.get(0);
						layoutPayWays.setVisibility(View.VISIBLE);
					}
					// Like refreshPayAmount, this subtracts balance only when the balance row is
					// visible and ticked. Example: total 100, balance 30 ticked, coupon 20 give
					// 50.00. Total 40 with balance 50 ticked gives -10, which is shown as 0.00.
					payAmount = totalPrice - (layoutBalance.getVisibility() == View.VISIBLE
							&& checkBalance.isChecked() ? balance : 0) - couponAmount;
					BigDecimal b = new BigDecimal(payAmount);
					payAmount = b.setScale(2, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
					if (payAmount <= 0) {
						textTotalPrice.setText(StringFormatUtil
								.getPriceStr("0.00"));
						textTotalNum.setText(CommonUtils.formatMoney(getString(
								R.string.submit_order_balance_prompt,
								String.valueOf(buyCount))));
						layoutPayWays.setVisibility(View.GONE);
					} else {
						textTotalPrice.setText(StringFormatUtil
								.getPriceStr(CommonUtils
										.formatMoney(String
												.valueOf(payAmount))));
						textTotalNum.setText(StringFormatUtil
								.getPriceStr(CommonUtils
										.formatMoney(getString(
												R.string.submit_order_balance_prompt,
												String.valueOf(buyCount)))));
					}

					if (payAmount <= 0) {
						layoutPayWays.setVisibility(View.GONE);
					} else {
						// The check uses the server list before reordering; the "more" row appears
						// only when the recent way was found in it.
						if (payways != null && payways.size() > 0) {
							layoutPayWays.setVisibility(View.VISIBLE);
							if (isExist) {
								LogUtils.logInfo("recentlyPayway-->"
										+ recentlyPayway.toString());
								layoutMorePayWays.setVisibility(View.VISIBLE);
								viewMorePayWaysDivider.setVisibility(View.VISIBLE);
							} else {
								LogUtils.logInfo("recentlyPayway is null");
								layoutMorePayWays.setVisibility(View.GONE);
								viewMorePayWaysDivider.setVisibility(View.GONE);
							}
						} else {
							layoutPayWays.setVisibility(View.GONE);
						}
					}
				}
			}
		}
	}

	/**
	 * Adopts the trade number the server created, so later result screens and callbacks use it,
	 * then reports the purchase to analytics with the first goods' name, id and price, the total
	 * and the delivery fee. Nothing happens for a null reply.
	 */
	private void handleRedirectTradeInfo(RedirectTradeInfo redirectTradeInfo) {
		if (redirectTradeInfo != null) {
			tradeNo = redirectTradeInfo.getTradeNo();
			LogUtils.logInfo("handleRedirectTradeInfo() mTradeNo-->"
					+ tradeNo);

			// google分析
			String brand = "";// 团购网站名称
			String productName = "";// 团购产品名称
			String goodsId = "";
			String productCategory = "";// 获取城市ID返回的中文名称
			double productPrice = 1;// 产品单位价格
			long productQuantity = 1;// 产品数量

			if (goodsAttributes != null) {
				productName = goodsAttributes.get(0).getProduct();
				goodsId = goodsAttributes.get(0).getGoodsId();
				if (checkBuy != null) {
					brand = Tools.getSpName(checkBuy.getCategoryStr());
					productCategory = Tools.getCategoryStr(checkBuy
							.getCategoryStr());
				}
			}
			if (goodsAttributes != null) {
				productPrice = Tools.valueOf(goodsAttributes.get(0).getPrice());
				productQuantity = Tools.valueOfInt(null);
			}

			Tools.googleAnalytic(this, tradeNo, brand,
					Tools.valueOfDouble(totalPrice), 0.0,
					Tools.valueOfDouble(sendFee), "CNY",
					productName, goodsId, productCategory,
					productPrice, productQuantity);
		}
	}

	/**
	 * Shows the first image whose width is "220"; with none, or a null list, the view keeps its
	 * layout image.
	 */
	private void loadImage(List<Images> images, ImageView iv) {
		if (images != null) {
			String url = null;
			for (Images img : images) {
				if ("220".equalsIgnoreCase(img.getWidth())) {
					url = img.getUrl();
					break;
				}
			}
			if (url != null) {
				pictureUtils.display(iv, url);
			}
		}
	}

	/**
	 * Handles every successful goods check, including the one run after an order is cancelled.
	 * After rebuilding, a return from login ticks the balance box; otherwise an unsaved id-8 way
	 * opens the bank chooser, and, unless extraFrom is "other_info_extra", the order is submitted
	 * at once without a pay button press.
	 */
	private void handleCheckBuy(CheckBuy buyCheck) {
		tradeNo = buyCheck.getTradeNo();
		checkBuy = buyCheck;
		applyCheckBuy(checkBuy);

		refreshGoods();

		if (payReturned) {
			checkBalance.setChecked(true);
		} else if (needsBankChoice()) {
			openChooseBank();
		} else if (!"other_info_extra".equals(extraFrom)) {
			submitOrder();
		}
	}

	/**
	 * Stores the ThinkID carried in an error body, which is then used when loading the captcha
	 * image; a body without that key throws JSONException, which is caught, and nothing is stored.
	 */
	private void saveThinkId(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String thinkId = jsonObject.getString("ThinkID");
			if (!TextUtils.isEmpty(thinkId)) {
				mSession.setThinkId(thinkId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 单规格商品的子商品参数
	 */
	private JSONArray buildSubGoodsJson(String count) {
		// Builds a one-entry subgoods array from selectedSubGood with the given count, for example
		// [{"subgoods_id":"s1","buy_count":"2"}], or an empty array when no sub goods is selected.
		JSONArray subGoodJsonArray = new JSONArray();
		JSONObject subJsonGood = new JSONObject();
		if (selectedSubGood != null) {
			String subGoodsId = selectedSubGood.getSubGoodsId();
			try {
				subJsonGood.accumulate("subgoods_id", subGoodsId);
				subJsonGood.accumulate("buy_count", count);
				subGoodJsonArray.put(subJsonGood);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return subGoodJsonArray;
	}

	/**
	 * 根据商品信息生成商品列表视图并刷新价格、支付方式
	 */
	private void refreshGoods() {
		// The goods views and goodsId are cleared so repeated calls do not duplicate rows or
		// ids.
		if (goodsAttributes != null) {
			// The goods loop runs only for a non-empty list; the price, coupon, balance and
			// pay-way refresh below runs for any non-null list.
			scrollContainer.setVisibility(View.VISIBLE);
			layoutBottomBar.setVisibility(View.VISIBLE);
			if (goodsAttributes != null && goodsAttributes.size() > 0) {
				if (goodsContainer != null) {
					goodsContainer.removeAllViews();
				}
				subGoodInputs.clear();
				if (goodsId != null) {
					goodsId = null;
				}
				for (int i = 0; i < goodsAttributes.size(); i++) {
					GoodsAttribute goodsAttribute = goodsAttributes.get(i);
					// Any goods with a non-empty member price sets the flag that later shows both
					// member price rows.
					if (goodsAttribute != null
							&& goodsAttribute.getWelrolio_price() != null
							&& !TextUtils.isEmpty(goodsAttribute.getWelrolio_price().getPrice())) {
						hasMemberPrice = true;
					}
					if (goodsId == null) {
						goodsId = goodsAttribute.getGoodsId();
					} else {
						goodsId += "," + goodsAttribute.getGoodsId();
					}
					OrderInfo orderInfo = null;
					if (orderInfos != null && orderInfos.size() > 0) {
						for (OrderInfo info : orderInfos) {
							if (goodsAttribute.getGoodsId().equals(info.getGoodsId())) {
								orderInfo = info;
								break;
							}
						}
					}
					View view = View.inflate(this, R.layout.submit_order_order_detail, null);
					ImageView goodsImage = (ImageView) view.findViewById(R.id.goods_img);
					TextView productText = (TextView) view.findViewById(R.id.goods_title_tv);
					TextView priceText = (TextView) view.findViewById(R.id.price_tv);
					CustomEditText multiAmountEdit;
					// "0" is a plain amount, "1" a single-spec grid, and "2" multi-spec with one
					// row per sub goods. Other values get no editor and no amountEditors entry, so
					// syncAmounts skips them.
					if ("0".equals(goodsAttribute.getIsRadio())) {
						editNumber = (CustomEditText) view.findViewById(R.id.to_choice_num_edit);
						amountEditors.put(goodsAttribute.getGoodsId(), editNumber);
						multiAmountEdit = null;
					} else if ("1".equals(goodsAttribute.getIsRadio())) {
						editSingleChoiceNumber = (CustomEditText) view.findViewById(R.id.to_choice_num_edit);
						amountEditors.put(goodsAttribute.getGoodsId(), editSingleChoiceNumber);
						multiAmountEdit = null;
					} else if ("2".equals(goodsAttribute.getIsRadio())) {
						multiAmountEdit = (CustomEditText) view.findViewById(R.id.to_choice_num_edit);
					} else {
						multiAmountEdit = null;
					}
					TextView amountTipText = (TextView) view.findViewById(R.id.goods_num_tv);
					TextView refundTipText = (TextView) view.findViewById(R.id.support_cancel_tv);
					// These shared view fields are reassigned for each goods, so after the loop
					// they point at the last goods' view; bindSubGoods reads layoutItems, which is
					// why it is called after this assignment.
					layoutNumber = (LinearLayout) view.findViewById(R.id.single_choice_nums_layout);
					gridType = (MyGridView) view.findViewById(R.id.goods_type_grid_view);
					layoutMultiChoiceNums = (LinearLayout) view.findViewById(R.id.multi_choice_nums_layout);
					layoutItems = (LinearLayout) view.findViewById(R.id.item_layout);
					List<Images> images = goodsAttribute.getImages();
					Context mContext = this.mContext;
					loadImage(images, goodsImage);
					productText.setText(goodsAttribute.getProduct());
					if (!TextUtils.isEmpty(goodsAttribute.getPrice())) {
						priceText.setText(StringFormatUtil.getPriceStr(CommonUtils
								.formatMoney(goodsAttribute.getPrice())));
					}
					String isRadio = goodsAttribute.getIsRadio();
					goodsAttribute.getGoodsType();
					if ("0".equals(isRadio)) {// 非多规格
						editNumber.setVisibility(View.VISIBLE);
						amountTipText.setVisibility(View.GONE);
						editNumber.setMinValue(goodsAttribute.getMinPerUser());
						// A per-user maximum of "0" means no limit and becomes Integer.MAX_VALUE;
						// the minimum per user is both the lower bound and the default amount when
						// no earlier order line supplies one.
						editNumber.setMaxValue("0".equals(goodsAttribute.getMaxPerUser()) ? "2147483647"
								: goodsAttribute.getMaxPerUser());
						editNumber.setHandlerAndTag(amountHandler, goodsAttribute.getGoodsId());
						if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getAmount())) {
							editNumber.setValue(orderInfo.getAmount());
						} else {
							editNumber.setValue(goodsAttribute.getMinPerUser());
						}
						amountInputs.add(editNumber);
					} else if ("1".equals(isRadio)) {// 单规格
						editSingleChoiceNumber.setVisibility(View.VISIBLE);
						layoutNumber.setVisibility(View.VISIBLE);
						amountTipText.setVisibility(View.GONE);
						editSingleChoiceNumber.setMinValue(goodsAttribute.getMinPerUser());
						editSingleChoiceNumber.setMaxValue("0".equals(goodsAttribute.getMaxPerUser()) ? "2147483647"
								: goodsAttribute.getMaxPerUser());
						editSingleChoiceNumber.setHandlerAndTag(amountHandler, goodsAttribute.getGoodsId());
						if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getAmount())) {
							editSingleChoiceNumber.setValue(orderInfo.getAmount());
						} else {
							editSingleChoiceNumber.setValue(goodsAttribute.getMinPerUser());
						}
						// The earlier order's first sub goods is preselected, otherwise the goods'
						// first sub goods. selectedSubGood is a single field, so with several
						// single-spec goods the last one processed sets it.
						goodsTypeAdapter = new GoodsTypeGridAdapter(this, goodsAttribute.getSubGoods());
						gridType.setAdapter(goodsTypeAdapter);
						gridType.setOnItemClickListener(subGoodsItemClickListener);
						if (orderInfo != null && orderInfo.getSubgoods() != null
								&& orderInfo.getSubgoods().size() > 0) {
							selectedSubGood = orderInfo.getSubgoods().get(0);
							if (selectedSubGood != null
									&& !TextUtils.isEmpty(selectedSubGood.getSubGoodsId())) {
								goodsTypeAdapter.setSelectedGoodsId(selectedSubGood.getSubGoodsId());
							}
						} else if (goodsAttribute.getSubGoods() != null
								&& goodsAttribute.getSubGoods().size() > 0) {
							selectedSubGood = goodsAttribute.getSubGoods().get(0);
							goodsTypeAdapter.setSelectedGoodsId(goodsAttribute.getSubGoods()
									.get(0).getSubGoodsId());
						}
						Integer.parseInt(goodsAttribute.getMinPerUser());
						Integer.parseInt(goodsAttribute.getMinPerUser());
					} else if ("2".equals(isRadio)) {// 多规格
						// The aggregate editor is hidden for multi-spec goods and is not put in
						// amountEditors; the amount comes from the per-row editors that
						// bindSubGoods registers.
						multiAmountEdit.setVisibility(View.GONE);
						amountTipText.setVisibility(View.GONE);
						multiAmountEdit.setMinValue(goodsAttribute.getMinPerUser());
						multiAmountEdit.setMaxValue("0".equals(goodsAttribute.getMaxPerUser()) ? "2147483647"
								: goodsAttribute.getMaxPerUser());
						multiAmountEdit.setHandlerAndTag(amountHandler, goodsAttribute.getGoodsId());
						multiAmountEdit.setValue(goodsAttribute.getMinPerUser());
						layoutMultiChoiceNums.setVisibility(View.VISIBLE);
						bindSubGoods(goodsAttribute, orderInfo);
					}
					// Refund flags "0"/"0" show that neither refund type is supported, "0"/"1" and
					// "1"/"0" name the one missing, and any other pair hides the tip.
					String sevenRefund = goodsAttribute.getSevenRefund();
					String timeoutRefund = goodsAttribute.getTimeoutRefund();
					if ("0".equals(sevenRefund) && "0".equals(timeoutRefund)) {
						refundTipText.setVisibility(View.VISIBLE);
						refundTipText.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources()
								.getDrawable(R.drawable.ic_no_support), null, null, null);
						refundTipText.setText("此团单不支持随时退、过期退");
					} else if ("0".equals(sevenRefund) && "1".equals(timeoutRefund)) {
						refundTipText.setVisibility(View.VISIBLE);
						refundTipText.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources()
								.getDrawable(R.drawable.ic_no_support), null, null, null);
						refundTipText.setText("此团单不支持随时退");
					} else if ("1".equals(sevenRefund) && "0".equals(timeoutRefund)) {
						refundTipText.setVisibility(View.VISIBLE);
						refundTipText.setCompoundDrawablesWithIntrinsicBounds(this.mContext.getResources()
								.getDrawable(R.drawable.ic_no_support), null, null, null);
						refundTipText.setText("此团单不支持过期退");
					} else {
						refundTipText.setVisibility(View.GONE);
					}
					goodsContainer.addView(view);
				}
			}
			if (hasMemberPrice) {
				layoutWelrolioPrices.setVisibility(View.VISIBLE);
				layoutPayBottomWelrolioPrices.setVisibility(View.VISIBLE);
			}
			// Amounts are copied from the editors into the goods before the price and pay rows are
			// refreshed.
			syncAmounts();
			String isCoupon;
			// The coupon row applies only for a logged-in user when some goods has isCoupon "1";
			// the balance is parsed from the check reply's user info and treated as 0 when it does
			// not parse.
			if (loggedIn) {
				isCoupon = "0";
				if (goodsAttributes != null && goodsAttributes.size() > 0) {
					for (GoodsAttribute goodsAttribute : goodsAttributes) {
						if ("1".equals(goodsAttribute.getIsCoupon())) {
							isCoupon = goodsAttribute.getIsCoupon();
							break;
						}
					}
				}
				UserInfo userInfo = checkBuy.getUserInfo();
				if (userInfo != null) {
					try {
						balance = Double.parseDouble(userInfo.getBalance());
					} catch (Exception e) {
						balance = 0;
					}
				}
			} else {
				isCoupon = "0";
			}
			if (!loggedIn) {
				layoutMoneyAbout.setVisibility(View.GONE);
			} else {
				// The money section is hidden when there is neither coupon support nor a positive
				// balance; otherwise it is shown with the balance formatted to text.
				if ("0".equals(isCoupon) && balance <= 0) {
					layoutMoneyAbout.setVisibility(View.GONE);
				} else if ("1".equals(isCoupon) || balance > 0) {
					layoutMoneyAbout.setVisibility(View.VISIBLE);
					String yuan = CommonUtils.formatMoney(new DecimalFormat().format(balance));
					textBalance.setText(StringFormatUtil.getPriceStr(yuan));
				}
				if ("0".equals(isCoupon)) {
					layoutCoupon.setVisibility(View.GONE);
					viewCouponDivider.setVisibility(View.GONE);
				} else {
					MobclickAgent.onEvent(this, "M_Submit_Orders_Bulk_Vouchers");
					viewBalanceDivider.setVisibility(View.GONE);
				}
				if (balance <= 0) {
					layoutBalance.setVisibility(View.GONE);
					viewBalanceDivider.setVisibility(View.GONE);
				} else {
					MobclickAgent.onEvent(this, "M_Submit_Orders_Bulk_Balance");
				}
			}
			// Shop, delivery, pay amount and subtotal are refreshed in that order; pay ways are
			// requested only on the first build, and later builds reuse the loaded list.
			refreshFdInfo();
			refreshDelivery();
			refreshPayAmount();
			refreshPriceSummary();
			if (payWays == null) {
				loadOrderInfo();
			}
		}
	}

	/**
	 * 将输入框中的购买数量同步到商品信息
	 */
	final void syncAmounts() {
		// For each editor key, finds the goods with the same id and stores its amount: the editor
		// text for "0" and "1", and the sum of the rows for "2", whose entry must be a List. Goods
		// without an editor keep their previous amount.
		for (String goodsId : amountEditors.keySet()) {
			Object editor = amountEditors.get(goodsId);
			for (GoodsAttribute goodsAttribute : goodsAttributes) {
				String isRadio = goodsAttribute.getIsRadio();
				if (goodsAttribute.getGoodsId().equals(goodsId)) {
					if ("0".equals(isRadio)) {
						goodsAttribute.setAmount(((CustomEditText) editor).getText());
						continue;
					}
					if ("1".equals(isRadio)) {
						goodsAttribute.setAmount(((CustomEditText) editor).getText());
						continue;
					}
					if ("2".equals(isRadio)) {
						goodsAttribute.setAmount(String.valueOf(sumBuyAmounts((List<CustomEditText>) editor)));
					}
				}
			}
		}
	}

	/**
	 * Any goods with isFd "1" needs a shop, and shop info is taken from the last goods that has
	 * some. With exactly one shop it is preselected and the row made unclickable; with several the
	 * user picks one through request 1000.
	 */
	private void refreshFdInfo() {
		String isFd = "0";
		List<FdInfo> fdInfos = null;
		if (goodsAttributes != null && goodsAttributes.size() > 0) {
			isFd = "0";
			for (GoodsAttribute goodsAttribute : goodsAttributes) {
				if ("1".equals(goodsAttribute.getIsFd())) {
					isFd = "1";
				}

				if (goodsAttribute.getFdInfo() != null
						&& goodsAttribute.getFdInfo().size() > 0) {
					fdInfos = goodsAttribute.getFdInfo();
				}
			}
		}
		if ("0".equals(isFd)) {
			layoutSelectShop.setVisibility(View.GONE);
		} else {
			if (fdInfos != null && fdInfos.size() == 1) {
				// 店铺选择
				FdInfo fdInfo = fdInfos.get(0);

				textShop.setText(""
						+ fdInfo.getFdName());
				imageSelectShopArrow.setVisibility(View.GONE);
				layoutSelectShop.setClickable(false);
				selectedBranch = new BranchInfo();
				selectedBranch.setBranch_id(fdInfo.getFdId());
				selectedBranch.setFd_name(fdInfo.getFdName());
			}
		}
	}

	/**
	 * For each type "2" goods, shows its delivery fee and the first saved delivery address; any
	 * goods of another type hides the delivery section, whatever its position in the list.
	 */
	private void refreshDelivery() {
		if (goodsAttributes != null && goodsAttributes.size() > 0) {
			for (GoodsAttribute goodsAttribute : goodsAttributes) {
				if ("2".equals(goodsAttribute
						.getGoodsType())) {
					String conveyFee = goodsAttribute
							.getConveyFee();
					String freeConveyAmount = goodsAttribute
							.getFreeConveyAmount();

					textSendFee.setText("￥"
							+ CommonUtils.formatMoney(conveyFee));
					// A threshold of "0" hides the fee row; otherwise the free-delivery notice
					// uses the first goods' threshold.
					if ("0".equals(freeConveyAmount)) {
						layoutSendFee.setVisibility(View.GONE);
						viewSendTimeDivider.setVisibility(View.GONE);
					} else {
						textSendFeeNotice.setText(getString(
								R.string.submit_order_free_traffic_fee,
								"" + goodsAttributes.get(0)
										.getFreeConveyAmount()));// 满***元包邮
					}
					try {
						UserInfo userInfo = checkBuy.getUserInfo();
						List<DeliveryAddress> deliveryAddresses = null;
						if (userInfo != null) {
							deliveryAddresses = userInfo.getDeliveryAddress();
						}

						if (deliveryAddresses != null
								&& deliveryAddresses.size() > 0) {
							DeliveryAddress address = deliveryAddresses.get(0);
							if (address != null
									&& !TextUtils.isEmpty(address
											.getDeliveryAddressId())) {
								textDeliveryInfoEmpty.setVisibility(View.GONE);// 无收货地址显示
								String phoneNumber = address.getTel();
								// An 11-character number keeps its first three and last four
								// digits, so 13812345678 becomes 138****5678; the masked number is
								// also what goes into shippingAddress.
								if (!TextUtils.isEmpty(phoneNumber)
										&& phoneNumber.length() == 11) {
									// 隐藏手机号中间四位
									phoneNumber = address.getTel().substring(0,
											3)
											+ "****"
											+ address.getTel()
													.substring(7, 11);
								}
								textDeliveryNamePhone.setText(address.getDeliveryAddressName() + ","
										+ phoneNumber);
								textDeliveryAddress.setText(address.getAddress());// 有收货地址显示

								ShoppingAddress sAddress = new ShoppingAddress();
								sAddress.setId(address.getDeliveryAddressId());
								sAddress.setUsername(address
										.getDeliveryAddressName());
								sAddress.setAddress("" + address.getAddress());// 地址
								sAddress.setMobilephone(phoneNumber);// 手机号

								shippingAddress = sAddress;
							}
						}
					} catch (Exception e) {
						LogUtils.logError(e.toString());
					}
				} else {
					layoutDeliveryAbout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Subtotal is the total without delivery, rounded half-up to two decimals: a total of 47.50
	 * with a fee of 10 shows 37.50. Both discount rows show a formatted 0.0.
	 */
	final void refreshPriceSummary() {
		BigDecimal b = new BigDecimal(totalPrice - sendFee);
		double sub_total = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		textSubtotal.setText(StringFormatUtil.getPriceStr(CommonUtils
				.formatMoney(String.valueOf(sub_total))));

		String str = StringFormatUtil.getPriceStr(CommonUtils
				.formatMoney(String.valueOf(0.0)));
		textPreferentialPrice.setText(str);
		textPayBottomPreferentialPrice.setText(str);

	}

	/**
	 * Deducts balance only when its row is visible and ticked, then coupon, and rounds to two
	 * decimals. Example: total 100, balance 30 ticked, coupon 20 gives 50.00; with the box
	 * unticked it gives 80.00. The pay-way list is shown only for a positive amount with at least
	 * one loaded way.
	 */
	final void refreshPayAmount() {
		if (layoutBalance.getVisibility() == View.VISIBLE && checkBalance.isChecked()) {
			payAmount = totalPrice - balance - couponAmount;
			BigDecimal b = new BigDecimal(payAmount);
			payAmount = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			if (payAmount <= 0) {
				textTotalPrice.setText(StringFormatUtil
						.getPriceStr("0.00"));
				textTotalNum.setText(getString(
						R.string.submit_order_balance_prompt,
						"" + buyCount));
				layoutPayWays.setVisibility(View.GONE);
			} else {
				textTotalPrice.setText(StringFormatUtil
						.getPriceStr(CommonUtils
								.formatMoney(String
										.valueOf(payAmount))));
				textTotalNum.setText(getString(
						R.string.submit_order_balance_prompt,
						"" + buyCount));

				if (payWays != null && payWays.size() > 0) {
					layoutPayWays.setVisibility(View.VISIBLE);
				} else {
					layoutPayWays.setVisibility(View.GONE);
				}
			}
		} else {
			payAmount = totalPrice - couponAmount;
			BigDecimal b = new BigDecimal(payAmount);
			payAmount = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			if (payAmount <= 0) {
				textTotalPrice.setText(StringFormatUtil
						.getPriceStr("0.00"));
				textTotalNum.setText(getString(
						R.string.submit_order_balance_prompt,
						"" + buyCount));
				layoutPayWays.setVisibility(View.GONE);
			} else {
				textTotalPrice.setText(StringFormatUtil
						.getPriceStr(CommonUtils
								.formatMoney(String
										.valueOf(payAmount))));
				textTotalNum.setText(getString(
						R.string.submit_order_balance_prompt,
						"" + buyCount));
				if (payWays != null && payWays.size() > 0) {
					layoutPayWays.setVisibility(View.VISIBLE);
				} else {
					layoutPayWays.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Used when the server gives no usable pay ways: the list cached in the session under
	 * "local_payways_name" is used when it exists, otherwise the list from LocalPayWaysUtils. A
	 * stored recent way is put first here without checking that the list contains it.
	 */
	private void useDefaultPayWays() {
		LogUtils.logInfo("useDefaultPayWays()");
		Payway recentlyPayway = (Payway) mSession.getObject("recently_pay_way");
		Payways queryLocalPayWaysName = (Payways) mSession
				.getObject("local_payways_name");

		if (queryLocalPayWaysName != null) {// 本地缓存支付方式不为空
			List<Payway> sPayways = queryLocalPayWaysName.getPayways();
			// An empty cached list hides the pay ways and returns at once, leaving the "more" row
			// unchanged.
			if (sPayways != null && sPayways.size() > 0) {
				payWays = new ArrayList<Payway>();
				for (Payway sPayway : sPayways) {
					if (recentlyPayway != null) {
						if (!sPayway.getPayId().equals(
								recentlyPayway.getPayId())) {
							if (Integer.parseInt(sPayway.getPayId()) != 8) {
								payWays.add(sPayway);
							}
						}
						if (Integer.parseInt(sPayway.getPayId()) == 8) {
							payWays.add(sPayway);
						}
					} else {
						payWays.add(sPayway);
					}
				}
				if (recentlyPayway != null) {
					if (sPayways.size() <= 0) {
						payWays.add(recentlyPayway);
					} else {
						payWays.add(0, recentlyPayway);
					}
				}
				layoutPayWays.setVisibility(View.VISIBLE);
				selectedPayway = payWays.get(0);
				// For the cached list the display collapses to the first entry only when there are
				// more than two ways and a recent one; for the built-in list below, more than one
				// is enough.
				if (payWays != null && payWays.size() > 2
						&& recentlyPayway != null) {
					payWaysAdapter = new PayWaysListAdapter(
							SubmitOrderActivity.this, payWays.subList(0, 1));
					listPayWays.setAdapter(payWaysAdapter);
				} else {
					payWaysAdapter = new PayWaysListAdapter(
							SubmitOrderActivity.this, payWays);
					listPayWays.setAdapter(payWaysAdapter);
				}
				refreshPayAmount();
			} else {
				layoutPayWays.setVisibility(View.GONE);
				return;
			}

		} else {// 本地缓存支付方式为空
			LogUtils.logInfo("useLocalPayWays()");
			List<Payway> payWaysList = LocalPayWaysUtils.getLocalPayways(
					SubmitOrderActivity.this).getPayways();
			payWays = new ArrayList<Payway>();
			for (Payway pw : payWaysList) {
				if (recentlyPayway != null) {
					if (!pw.getPayId().equals(recentlyPayway.getPayId())) {
						if (Integer.parseInt(pw.getPayId()) != 8) {
							payWays.add(pw);
						}
					}
					if (Integer.parseInt(pw.getPayId()) == 8) {
						payWays.add(pw);
					}

				} else {
					payWays.add(pw);
				}
			}

			if (recentlyPayway != null) {
				if (payWays.size() > 0) {
					payWays.add(0, recentlyPayway);
				}
			}
			layoutPayWays.setVisibility(View.VISIBLE);
			selectedPayway = payWays.get(0);
			if (payWays != null && payWays.size() > 1 && recentlyPayway != null) {
				payWaysAdapter = new PayWaysListAdapter(
						SubmitOrderActivity.this, payWays.subList(0, 1));
				listPayWays.setAdapter(payWaysAdapter);
			} else {
				payWaysAdapter = new PayWaysListAdapter(
						SubmitOrderActivity.this, payWays);
				listPayWays.setAdapter(payWaysAdapter);
			}
			refreshPayAmount();
		}

		// The "more" row is shown only when a recent way exists and there is more to reveal; with
		// no recent way the full list is already shown, so the row is hidden.
		if (recentlyPayway != null) {
			LogUtils.logInfo("recentlyPayway-->" + recentlyPayway.toString());
			if (payWays != null && payWays.size() > 1/* 包含更多支付方式 */) {
				layoutMorePayWays.setVisibility(View.VISIBLE);
				viewMorePayWaysDivider.setVisibility(View.VISIBLE);
			}
		} else {
			LogUtils.logInfo("recentlyPayway is null");
			layoutMorePayWays.setVisibility(View.GONE);
			viewMorePayWaysDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the goods_id and amount pairs sent to the coupon chooser, using the amounts from the
	 * last syncAmounts.
	 */
	private JSONArray buildGoodsJson() {
		// 构建good container
		JSONArray goodcontainer = new JSONArray();
		JSONObject jo;
		for (GoodsAttribute good : goodsAttributes) {
			jo = new JSONObject();
			try {
				jo.accumulate("goods_id", good.getGoodsId());
				jo.accumulate("amount", good.getAmount());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			goodcontainer.put(jo);
		}
		return goodcontainer;
	}

	/**
	 * Disables the submit button, shows a progress dialog where it applies, collects the order
	 * fields and sends payPayment; the reply arrives as PAY_PAYMENT_PAY_JSON in onSuccess or
	 * onError.
	 */
	final void submitOrder() {
		String cardId = null;
		setSubmitEnabled(false);
		// A progress dialog is shown for any selected way except an id-8 way that is not a saved
		// recent one while the pay-way list is visible.
		if (null != selectedPayway && (!String.valueOf(8)
				.equals(selectedPayway.getPayId()) || (selectedPayway.isRecently()
				|| layoutPayWays.getVisibility() == View.GONE))) {
			ShowProgressDialog.show(this, "正在支付");
		}

		// With no pay way selected and balance ticked, the balance-payment prompt is shown
		// instead.
		if (null == selectedPayway && layoutBalance.getVisibility() == View.VISIBLE && checkBalance.isChecked()) {
			ShowProgressDialog.show(this,
					getString(R.string.submit_order_top_up));
		}
		GroupBuyApplication application = (GroupBuyApplication) getApplication();
		final String channelCode = application.getChannelId();
		String userId = mSession.getUid();
		String couPonId = selectedCoupon == null ? null : selectedCoupon.getCoupon_id();
		// No selected way sends thirdPayType "0", and the same value is passed as the numeric pay
		// id below.
		String thirdPayType = selectedPayway == null ? String.valueOf(0) : selectedPayway.getPayId();
		String isBalance = "0";
		if (layoutBalance.getVisibility() == View.VISIBLE && checkBalance.isChecked()) {
			isBalance = "1";
		}
		// A card id is sent only for a saved recent way that carries one.
		if (null != selectedPayway && selectedPayway.isRecently()) {
			String tmpCardId = selectedPayway.getCardId();
			if (!Tools.isNull(tmpCardId)) {
				cardId = tmpCardId;
			}
		}
		String pcode = mSession.getPcode();

		JSONArray goodcontainer = buildOrderGoods();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", userId);
		params.put("is_balance", isBalance);
		params.put("source", channelCode);
		params.put("thirdPayType", thirdPayType);
		params.put("good_container", goodcontainer.toString());
		params.put("paysource", "200");
		params.put("pcode", pcode);
		params.put("is_scan", isScan);
		params.put("trade_check", tradeCheck);
		if (!TextUtils.isEmpty(cardId)) {
			params.put("card_id", cardId);
		}
		params.put("coupon_id", couPonId);
		params.put("from", from);

		// 发送创建订单请求
		if ((orderInfos != null && orderInfos.size() >= 2)
				|| (goodcontainer != null && goodcontainer.length() >= 2)) {
			params.put("pay_id", tradeNo);
		} else {
			params.put("trade_no", tradeNo);
		}

		AppApi.payPayment(SubmitOrderActivity.this,
				SubmitOrderActivity.this, params,
				Integer.parseInt(selectedPayway == null ? String
						.valueOf(0)
						: selectedPayway.getPayId())
				);

	}

	/**
	 * Builds one JSON object per goods with goods_id, amount, subgoods, sendtime, addressid and
	 * fd_id. The address and shop ids are the same for every goods and are "" when none is chosen.
	 */
	private JSONArray buildOrderGoods() {
		JSONArray subgoodJsonArray = null;
		String addressId = shippingAddress == null ? ""
				: shippingAddress.getId();
		String fd_id = selectedBranch == null ? "" : selectedBranch
				.getBranch_id();

		JSONArray array = new JSONArray();
		if (goodsAttributes != null && goodsAttributes.size() > 0) {
			for (GoodsAttribute goodsAttribute : goodsAttributes) {
				String amount = "";
				// Multi-spec amount is the sum of its rows. The subgoods list carries each of its
				// rows with a non-zero count.
				if ("2".equals(goodsAttribute.getIsRadio())) {
					int sum = sumBuyAmounts((List<CustomEditText>) amountEditors
							.get(goodsAttribute.getGoodsId()));
					amount = String.valueOf(sum);
					subgoodJsonArray = buildSubGoodsFromEditors((List<CustomEditText>) amountEditors
							.get(goodsAttribute.getGoodsId()));
				} else if ("1".equals(goodsAttribute.getIsRadio())) {
					amount = String.valueOf(goodsAttribute.getAmount());
					subgoodJsonArray = this.buildSubGoodsJson(amount);
				} else {
					amount = goodsAttribute.getAmount();
				}
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.accumulate("goods_id",
							goodsAttribute.getGoodsId());
					jsonObject.accumulate("amount", amount);
					if (subgoodJsonArray != null) {
						jsonObject.accumulate("subgoods", subgoodJsonArray);
					} else {
						jsonObject.accumulate("subgoods", new JSONArray());
					}

					jsonObject.accumulate("sendtime", sendTime);
					jsonObject.accumulate("addressid", addressId);
					jsonObject.accumulate("fd_id", fd_id);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				array.put(jsonObject);
			}
		}

		return array;
	}

	/**
	 * A null list falls back to all multi-spec rows; rows that are blank or "0" are left out, and
	 * counts are sent as typed, e.g. rows "2", "0", "1" give two entries.
	 */
	private JSONArray buildSubGoodsFromEditors(List<CustomEditText> inputs) {
		if (inputs == null) {
			inputs = subGoodInputs;
		}
		int size = inputs.size();
		JSONArray subGoodJsonArray = new JSONArray();
		for (int i = 0; i < size; i++) {
			JSONObject subJsonGood = new JSONObject();
			CustomEditText ce = inputs.get(i);
			String count = ce.getEditText().getText().toString();
			if (!Tools.isNull(count) && !"0".equals(count)) {
				try {
					subJsonGood.accumulate("subgoods_id",
							((SubGood) ce.getTag()).getSubGoodsId());
					subJsonGood.accumulate("buy_count", count);

					subGoodJsonArray.put(subJsonGood);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return subGoodJsonArray;
	}

	/**
	 * Checks guest login fields first (phone entered and 11 characters, SMS code, captcha when
	 * shown), then syncs amounts and checks each goods in order, showing a message for the first
	 * failure and returning false. Amounts that are not integers throw NumberFormatException.
	 */
	private boolean checkInput() {
		// 未登录用户 的输入检查
		if (!CommonUtils.hasLogin(mSession)) {
			// 未登录用户手机号
			String mobile = editPhone.getText().toString();
			// 未登录用户验证码
			String mobileCode = editCode.getText().toString();
			String captchasine = editCaptcha.getText().toString();

			if (Tools.isNull(mobile)) {
				ShowMessage.show(this,
						getString(R.string.submit_order_input_mobile));
				CommonUtils.doShake(this, editPhone);
				return false;
			}

			if (11 != mobile.length()) {
				ShowMessage.show(this,
						getString(R.string.submit_order_mobile_vaild));
				return false;
			}

			if (Tools.isNull(mobileCode)) {
				ShowMessage.show(this,
						getString(R.string.submit_order_input_mobile_code));
				CommonUtils.doShake(this, editCode);
				return false;
			}

			if (layoutCaptcha.getVisibility() == View.VISIBLE
					&& Tools.isNull(captchasine)) {
				ShowMessage.show(this,
						getString(R.string.submit_order_captcha));
				CommonUtils.doShake(this, editCaptcha);
				return false;
			}

		}

		if (goodsAttributes != null && goodsAttributes.size() > 0) {
			syncAmounts();

			for (int i = 0; i < goodsAttributes.size(); i++) {
				GoodsAttribute goodsAttribute = goodsAttributes.get(i);

				String amount = goodsAttribute.getAmount();
				String isRadio = goodsAttribute.getIsRadio();// 是否多规格
				String goodMaxperuser = goodsAttribute.getMaxPerUser();
				String goodMinperuser = goodsAttribute.getMinPerUser();

				if ("0".equals(isRadio)) {// 非多规格
					// 数量检测
					if (TextUtils.isEmpty(amount) || "0".equals(amount)) {
						ShowMessage
								.show(this, getString(R.string.submit_order_goods_thing_input_count));
						return false;
					}

					if (TextUtils.isEmpty(goodMinperuser)) {
						goodMinperuser = "0";
					}
					// An empty max becomes "0", which, like a max of "0", sets no upper limit.
					if (TextUtils.isEmpty(goodMaxperuser)) {
						goodMaxperuser = "0";
					}
					// Checks run as not positive, then above the maximum, then below the minimum:
					// with maximum 5 and minimum 2, "6" fails as too many and "1" as too few.
					if (Integer.valueOf(amount.trim()).intValue() <= 0) {
						ShowMessage
								.show(this,
										getString(R.string.shopping_cart_not_min_error));
						return false;
					} else if (!"0".equals(goodMaxperuser.trim()) && Integer.valueOf(amount.trim()).intValue() > Integer
							.valueOf(goodMaxperuser.trim()).intValue()) {
						ShowMessage
								.show(this,
										getString(R.string.shopping_cart_max_error,
												goodMaxperuser));
						return false;
					} else if (Integer.valueOf(amount.trim()).intValue() < Integer
							.valueOf(goodMinperuser.trim()).intValue()) {
						ShowMessage
								.show(this,
										getString(R.string.shopping_cart_min_error,
												goodMinperuser));
						return false;
					}
				} else if ("1".equals(isRadio)) {// 单规格
					// 购买数量与限购数量关系验证
					if (TextUtils.isEmpty(goodMinperuser)) {
						goodMinperuser = "0";
					}
					if (TextUtils.isEmpty(goodMaxperuser)) {
						goodMaxperuser = "0";
					}

					if (TextUtils.isEmpty(amount) || Integer.valueOf(amount.trim()).intValue() <= 0) {
						ShowMessage
								.show(this,
										getString(R.string.shopping_cart_not_min_error));
						return false;
					} else if (!"0".equals(goodMaxperuser.trim()) && Integer.valueOf(amount.trim()).intValue() > Integer
							.valueOf(goodMaxperuser.trim()).intValue()) {
						ShowMessage
								.show(this,
										getString(R.string.shopping_cart_max_error,
												goodMaxperuser));
						return false;
					} else if (Integer.valueOf(amount.trim()).intValue() < Integer
							.valueOf(goodMinperuser.trim()).intValue()) {

						ShowMessage
								.show(this,
										getString(R.string.shopping_cart_min_error,
												goodMinperuser));
						return false;
					}
				} else {// 多规格
					List<CustomEditText> list = (List<CustomEditText>) amountEditors
							.get(goodsAttribute.getGoodsId());

					// 数量检测
					if (list != null) {
						int sum = sumBuyAmounts(list);
						if (sum <= 0) {
							ShowMessage
									.show(this,
											getString(R.string.shopping_cart_not_min_error));
							return false;
						}
					}

				}

				// A goods that needs a shop fails until one is chosen or preselected.
				if ("1".equals(goodsAttribute.getIsFd())
						&& selectedBranch == null) {
					ShowMessage.show(this, getString(R.string.submit_order_tip_input_branch_info));
					return false;
				}

				// Goods of type 1, 4 or 2 need a mobile when logged in, and type 2 needs an
				// address. The loop then goes on to the next goods.
				String mobile = mSession.getMobile();
				if ("1".equals(goodsAttribute
						.getGoodsType())
						|| "4".equals(goodsAttribute
								.getGoodsType())) {
					if (!CommonUtils.hasLogin(mSession)) {
						continue;
					} else {
						if (!Tools.isNull(mobile)) {
							continue;
						} else {
							ShowMessage.show(this, getString(R.string.submit_order_mobile_warn));
							return false;
						}
					}
				} else if ("2".equals(goodsAttribute
						.getGoodsType())) {
					if (shippingAddress == null) {
						Toast.makeText(SubmitOrderActivity.this,
								"请添加您的收货信息", Toast.LENGTH_SHORT).show();
						return false;
					} else {
						if (!CommonUtils.hasLogin(mSession)) {
							continue;
						} else {
							if (!Tools.isNull(mobile)) {
								continue;
							} else {
								ShowMessage.show(this, getString(R.string.submit_order_mobile_warn));
								return false;
							}
						}
					}

				}
			}
		}

		return true;
	}

	/**
	 * 当支付成功返回时
	 */
	final void goToPayResult() {
		// The selected way is marked recent and stored under "recently_pay_way", which the pay-way
		// builders read to put it first next time. This activity is then popped from
		// ActivitiesManager and the result screen opened with the trade number and source tags.
		if (selectedPayway != null) {
			selectedPayway.setRecently(true);
			mSession.putObject("recently_pay_way", selectedPayway);
		}
		ActivitiesManager.getInstance()
				.popSpecialActivity(SubmitOrderActivity.class);
		Intent intent = new Intent(SubmitOrderActivity.this,
				PayResultActivity.class);
		intent.putExtra("trade_no", tradeNo);
		intent.putExtra("fr", from);
		intent.putExtra("bid", bid);
		startActivity(intent);
	}

	/**
	 * Shows the captcha row and downloads the image for the session's current ThinkID; the bitmap
	 * arrives in imageDownloaded.
	 */
	private void loadCaptcha() {
		layoutCaptcha.setVisibility(View.VISIBLE);
		String imageUrl = "https://api.cinema.example/api.php/V9/Tools/createCode?ThinkID="
				+ mSession.getThinkId();
		LogUtils.logInfo("图片地址=" + imageUrl);
		new DownloadImageTask(SubmitOrderActivity.this).execute(imageUrl);
	}

	/**
	 * Uses the ids of the goods already loaded, or the goodsIds extra before any goods exist; uid
	 * is sent only when present. The reply arrives as GOODS_DETAIL_CHECK_BUY_JSON.
	 */
	private void requestGoodsCheck() {
		if (goodsAttributes != null && goodsAttributes.size() > 0) {
			String goodsId = null;
			for (GoodsAttribute goodsAttribute : goodsAttributes) {
				if (goodsId == null) {
					goodsId = goodsAttribute.getGoodsId();
				} else {
					goodsId += ","
							+ goodsAttribute.getGoodsId();
				}
			}

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("city_id", mSession.getCityId());// 获取城市ID
			if (!TextUtils.isEmpty(mSession.getUid())) {
				params.put("uid", mSession.getUid());
			}
			params.put("goods_id", goodsId);// 获取团购商品Id
			params.put("is_scan", isScan);

			// 发送抢购商品检查请求
			AppApi.checkGoodsBuy(mContext, SubmitOrderActivity.this,
					params);
		} else {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("city_id", mSession.getCityId());// 获取城市ID
			if (!TextUtils.isEmpty(mSession.getUid())) {
				params.put("uid", mSession.getUid());
			}
			params.put("goods_id", goodsIds);// 获取团购商品Id
			params.put("is_scan", isScan);
			// 发送抢购商品检查请求
			AppApi.checkGoodsBuy(mContext, SubmitOrderActivity.this,
					params);
		}

	}

	/**
	 * True for a selected way with pay id 8 that is not a saved recent way while the pay-way list
	 * is shown; such orders go through ChooseBankActivity instead of submitOrder.
	 */
	private boolean needsBankChoice() {
		return selectedPayway != null
				&& String.valueOf(8).equals(selectedPayway
						.getPayId()) && layoutPayWays.getVisibility() == View.VISIBLE && !selectedPayway.isRecently();
	}

	/**
	 * Passes everything submitOrder would send, plus analytics values, to ChooseBankActivity.
	 * Unlike buildOrderGoods, a missing coupon, address or shop is passed as null rather than "".
	 */
	private void openChooseBank() {
		String isBalance = (layoutBalance.getVisibility() == View.VISIBLE && checkBalance.isChecked()) ? "1"
				: "0";
		String couponId = selectedCoupon == null ? null : selectedCoupon.getCoupon_id();
		String addressId = shippingAddress == null ? null : shippingAddress
				.getId();
		String fd_id = selectedBranch == null ? null : selectedBranch
				.getBranch_id();

		Intent intent = new Intent(SubmitOrderActivity.this,
				ChooseBankActivity.class);

		intent.putExtra("pay_ways", selectedPayway);
		intent.putExtra("trade_no", tradeNo);
		intent.putExtra("coupon_id", couponId);
		intent.putExtra("is_balance", isBalance);
		intent.putExtra("fr", from);
		intent.putExtra("bid", bid);
		intent.putExtra("goods_id", goodsId);
		intent.putExtra("amount", buyCount);
		intent.putExtra("sub_goods",
				buildOrderGoods().toString());
		intent.putExtra("send_time", sendTime);
		intent.putExtra("address_id", addressId);
		intent.putExtra("fd_id", fd_id);

		// google分析
		String brand = "";// 团购网站名称
		String productName = "";// 团购产品名称
		String productCategory = "";// 获取城市ID返回的中文名称
		double productPrice = 1;// 产品单位价格
		long productQuantity = 1;// 产品数量

		if (goodsAttributes != null) {
			productName = goodsAttributes.get(0).getProduct();
			if (checkBuy != null) {
				brand = Tools.getSpName(checkBuy.getCategoryStr());
				productCategory = Tools.getCategoryStr(checkBuy
						.getCategoryStr());
			}
		}

		if (goodsAttributes != null) {
			productPrice = Tools.valueOf(goodsAttributes.get(0).getPrice());
			productQuantity = Tools.valueOfInt(null);
		}

		intent.putExtra("spName", brand);
		intent.putExtra("productName", productName);
		intent.putExtra("productCategory", productCategory);// 获取城市ID返回的中文名称
		intent.putExtra("productPrice", productPrice);// 产品单位价格
		intent.putExtra("productQuantity", productQuantity);// 产品数量

		intent.putExtra("totalShouldPay", Tools.valueOfDouble(totalPrice));// 应支付总金额
		intent.putExtra("mSendFee", Tools.valueOfDouble(sendFee));
		startActivity(intent);
	}

	/**
	 * Shows a progress dialog when the dialog's cancel button is pressed, so a second tap is not
	 * taken.
	 */
	@Override
	public void onCancelBtnClick(int id) {
		ShowProgressDialog.show(this, "请稍后");// 加个loading状态，防止点击两下
	}

	/**
	 * Recomputes the pay amount whenever the balance box changes.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		refreshPayAmount();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		// The chooser gets otype 1 for one goods and 2 for two, none for more, plus the goods
		// amounts and the current coupon id; it opens only when buyCount is above 0.
		case R.id.coupon_layout: {
			MobclickAgent.onEvent(this, "M_Submit_Orders_Bulk_Vouchers");
			Intent nintent = new Intent(this, ChangeCouponActivity.class);
			if (goodsAttributes != null && goodsAttributes.size() > 0) {
				int size = goodsAttributes.size();
				if (size == 1) {
					nintent.putExtra("otype", 1);
				} else if (size == 2) {
					nintent.putExtra("otype", 2);
				}

				nintent.putExtra("good_container",
						buildGoodsJson().toString());
				if (null != selectedCoupon) {
					nintent.putExtra("couponId",
							selectedCoupon.getCoupon_id());
				}

			}
			if (buyCount > 0) {
				startActivityForResult(nintent, 2000);
			} else {
				ShowMessage.show(mContext, "购买个数不能为0");
			}
			break;
		}
		case R.id.balance_layout:
			MobclickAgent.onEvent(this, "M_Submit_Orders_Bulk_Balance");
			if (checkBalance.isChecked()) {
				checkBalance.setChecked(false);
			} else {
				checkBalance.setChecked(true);
			}
			break;
		case R.id.phone_layout:// 通信录
			MobclickAgent.onEvent(this, "M_Submit_Orders_Bulk_Phone");
			if (CommonUtils.isNetworkAvailable(this)) {
				// Presses within the interval given to isFastDoubleClick are ignored; a bound
				// phone fetches account info, whose errors 10004 and 10005 open the binding
				// screens in onError.
				if (!AppUtils.isFastDoubleClick(3)) {
					String mobile = mSession.getMobile();
					LogUtils.logDebug("保存手机号为：" + mobile);
					if (!Tools.isNull(mobile)) {
						LogUtils.logDebug("用户绑定了手机号");
						AppApi.getMc(this, this, mSession.getUid());
					} else {
						LogUtils.logDebug("用户没有绑定手机号");
						// 跳转到绑定新号页面
						startActivity(new Intent(this,
								BindNumberOfNewAccountActivity.class));
					}
				}
			} else {
				ShowMessage.show(this, getResources()
						.getString(R.string.network_exception));
			}
			break;
		case R.id.select_shop_layout: {// 选择提货信息
			Intent intent = new Intent(this, SelectShopActivity.class);
			intent.putExtra("goods_id", goodsId);
			startActivityForResult(intent, 1000);
			break;
		}
		case R.id.pay_btn:
			// Paying waits until pay ways have loaded. A guest is logged in by SMS code first, and
			// the USER_QUICK_LOGIN_JSON reply then continues to the bank chooser or submitOrder; a
			// logged-in user goes there directly.
			if (!payWaysLoaded) {
				ShowMessage
						.show(this, getString(R.string.loading_data_prompt_simple));
				break;
			}
			RecordUtils.onEvent(SubmitOrderActivity.this,
					"M_Submit_Orders_Bulk_To_Pay");
			if (AppUtils.isNetworkAvailable(mContext)) {
				payReturned = false;

				if (this.checkInput()) {
					if (!CommonUtils.hasLogin(mSession)) {
						setSubmitEnabled(false);
						ShowProgressDialog.show(SubmitOrderActivity.this,
								"正在支付");

						String mobile = editPhone.getText().toString()
								.trim();
						String check_code = editCode.getText().toString()
								.trim();

						String checkCodeCaptcha = null;
						if (layoutCaptcha.getVisibility() == View.VISIBLE) {
							checkCodeCaptcha = editCaptcha.getText().toString()
									.trim();
						}
						HashMap<String, Object> params = new HashMap<String, Object>();
						params.put("mobile", mobile);
						params.put("code", check_code);
						params.put("captcha", checkCodeCaptcha);

						AppApi.quickLogin(mContext, this, params);
					} else {
						if (needsBankChoice()) {
							openChooseBank();
						} else {
							submitOrder();
						}
					}
				}
			} else {
				ShowMessage.show(mContext,
						getString(R.string.network_exception));
			}
			break;
		case R.id.bt_goto_login:
			if (AppUtils.isNetworkAvailable(mContext)) {
				findViewById(R.id.login_tv).performClick();
			} else {
				ShowMessage.show(mContext, getString(R.string.network_exception));
			}
			break;
		case R.id.delivery_info_layout:
			openAddressSwitch();
			break;
		case R.id.send_time_layout:
			showDialog(payMethodDialogId);
			break;
		case R.id.more_pay_ways_layout:
			RecordUtils.onEvent(SubmitOrderActivity.this,
					"M_Submit_Orders_Bulk_Method_More");
			LogUtils.logInfo("更多支付方式");
			// Replaces the collapsed list with the full one, hides the "more" row and selects the
			// first way, which is the recent way when there is one.
			payWaysAdapter = new PayWaysListAdapter(SubmitOrderActivity.this,
					payWays);
			listPayWays.setAdapter(payWaysAdapter);
			layoutMorePayWays.setVisibility(View.GONE);
			viewMorePayWaysDivider.setVisibility(View.GONE);

			if (payWays != null && payWays.size() > 0) {
				selectedPayway = payWays.get(0);
				layoutPayWays.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.get_code_tv: {
			if (!CommonUtils.isNetworkAvailable(this)) {
				ShowMessage.show(this, getResources().getString(
						R.string.network_exception));
				break;
			}

			// The number is checked only for being present and 11 characters long; the button is
			// disabled and the countdown started before the request is sent.
			String mobileText = editPhone.getText().toString()
					.trim();
			if (TextUtils.isEmpty(mobileText)) {
				ShowMessage.show(this, "请输入手机号");
				break;
			}
			if (11 != mobileText.length()) {
				ShowMessage.show((Context) this, "手机号格式错误");
				break;
			}

			time = 60;
			textGetCode.setEnabled(false);
			conntimer = new Timer();
			conntask = new SubmitOrderTimerTask(this);
			conntimer.schedule(conntask, 0, 1000);// 0表示任务执行之前的延迟时间|1000表示每一次任务执行的时间间隔

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("mobile", mobileText);

			AppApi.quickLoginCheckCode(mContext, this, params);
			break;
		}
		case R.id.check_picture_img:
			loadCaptcha();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the goods views after the base onCreate; with no goods loaded yet this does nothing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refreshGoods();
	}

	/**
	 * Cancels the countdown timer and its task, so the task does not run after the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		tradeNo = "";
		if (conntimer != null) {
			conntimer.cancel();
			conntimer = null;
		}
		if (conntask != null) {
			conntask.cancel();
			conntask = null;
		}
	}

	/**
	 * Dismisses any progress dialog and then handles each failed request. Pay ways fall back to
	 * defaults, a quick-login code from 100 to 110 asks for a captcha, a goods check with code 402
	 * offers only exit, and payment codes choose between tip dialogs, login, a confirm dialog, the
	 * result screen or a message.
	 */
	@Override
	public void onError(AppApi.Action method, Object data) {

		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}
		switch (method) {
		case PAY_GET_PAY_WAYS_JSON:
			if (data instanceof ResponseErrorMessage) {
				handlePayWays((PayPayWays) null);
			} else {
				handlePayWays((PayPayWays) null);
			}
			break;
		case USER_QUICK_LOGIN_GET_CHECKCODE_JSON:
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage rem = (ResponseErrorMessage) data;
				int code = rem.getCode();
				if (code == 41) {// 倒计时
					stopHandler.removeMessages(0);
					stopHandler.sendEmptyMessageAtTime(0, 2000);
					// 关闭加载框
					if (ShowProgressDialog.isShowing()) {
						ShowProgressDialog.dismiss();
					}
					showConfirmDialog(getString(R.string.submit_order_phone_cannot_login), code, SubmitOrderActivity.this);

				} else {
					if (null != rem
							&& !TextUtils.isEmpty(rem
									.getMessage())) {
						ShowMessage.show(mContext,
								rem.getMessage());
					}
				}
			}
			break;
		case USER_QUICK_LOGIN_JSON:
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage rem = (ResponseErrorMessage) data;
				int code = rem.getCode();
				// Codes 100 to 110 mean a captcha is needed: the ThinkID from the error body is
				// saved before the captcha is loaded, so the image matches the new session. A body
				// without ThinkID throws JSONException, which is caught, and no captcha is shown.
				if (code >= 100 && code <= 110) {// 显示验证码
					String json = rem.getJson();
					try {
						JSONObject jsonObject = null;
						jsonObject = new JSONObject(json);
						String thinkId = jsonObject.getString("ThinkID");
						if (!TextUtils.isEmpty(thinkId)) {
							mSession.setThinkId(thinkId);
						}
						String imageUrl = "https://api.cinema.example/api.php/V9/Tools/createCode?ThinkID="
								+ thinkId;
						loadCaptcha();
						ShowMessage.show(mContext,
								rem.getMessage());
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				} else if (!TextUtils.isEmpty(rem
						.getMessage())) {
					ShowMessage.show(mContext,
							rem.getMessage());
					String json = rem.getJson();
					if (!TextUtils.isEmpty(json)) {
						saveThinkId(json);
					}
				} else {
					ShowMessage.show(mContext, "登录失败，请重试");
					String json = rem.getJson();
					if (!TextUtils.isEmpty(json)) {
						saveThinkId(json);
					}
				}
			}

			break;
		case GOODS_DETAIL_CHECK_BUY_JSON:
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage rem = (ResponseErrorMessage) data;
				if (rem != null) {
					int code = rem.getCode();
					String msg = rem.getMessage();
					if (code == 402 && !TextUtils.isEmpty(msg)) {
						dialog = new WelrolioDialog(
								mContext,
								"提示",
								msg,
								"确定",
								new SubmitOrderExitListener(
										SubmitOrderActivity.this));
						dialog.setCancelable(false);
						dialog.show();
					}
				}
			}
			break;
		case PAY_PAYMENT_PAY_JSON:
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage rem = (ResponseErrorMessage) data;
				int code = rem.getCode();
				if (null != rem && code == 10001) {
					clearSession();
					showTipDialog("使用余额需要设置支付密码,是否去设置?", code);
					setSubmitEnabled(false);
					stopHandler.removeMessages(0);
					stopHandler.sendEmptyMessageAtTime(0, 2000);
					if (ShowProgressDialog.isShowing()) {
						ShowProgressDialog.dismiss();
					}
				} else if (null != rem
						&& (code == 10002 || code == 10003)) {
					clearSession();
					showTipDialog(rem.getMessage(), code);
					setSubmitEnabled(false);
					stopHandler.removeMessages(0);
					stopHandler.sendEmptyMessageAtTime(0, 2000);
					if (ShowProgressDialog.isShowing()) {
						ShowProgressDialog.dismiss();
					}
				} else if (code == 1006) {// 登录状态过期
					try {
						mSession.setToken("");
						mSession.setUid("");
						mSession.setLoginStatus("0");
					} catch (Exception e) {
						e.printStackTrace();
					}

					CommonUtils.launchActivityForResult(SubmitOrderActivity.this,
							LoginActivity.class, 3000);
					setSubmitEnabled(false);
					stopHandler.removeMessages(0);
					stopHandler.sendEmptyMessageAtTime(0, 2000);
					if (ShowProgressDialog.isShowing()) {
						ShowProgressDialog.dismiss();
					}
				} else if (code == 41) {// 倒计时
					stopHandler.removeMessages(0);
					stopHandler.sendEmptyMessageAtTime(0, 2000);
					// 关闭加载框
					if (ShowProgressDialog.isShowing()) {
						ShowProgressDialog.dismiss();
					}
					showConfirmDialog(getString(R.string.submit_order_phone_cannot_login), code, SubmitOrderActivity.this);
				} else if (code == 542) {
					multiDialog = new WelrolioMultiDialog(
							mContext,
							getString(R.string.confirming_an_order),
							rem.getMessage(),
							getString(R.string.cancel),
							getString(R.string.pay),
							cancelClickListener,
							confirmClickListener);

					multiDialog.show();
				} else if (code == 543) {
					Intent intent = new Intent(mContext,
							PayResultActivity.class);
					intent.putExtra("trade_no", tradeNo);
					startActivity(intent);
				} else if (null != rem && code >= 0 && code < 1000) {
					ShowMessage.show(SubmitOrderActivity.this,
							rem.getMessage());
					stopHandler.removeMessages(0);
					stopHandler.sendEmptyMessageAtTime(0, 2000);
				}
			}
			break;
		case GET_MC_JSON:
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage rem = (ResponseErrorMessage) data;
				int code = rem.getCode();
				if (code == 10004) {
					startActivity(new Intent(this, BindNumNoMoneyActivity.class));
				} else if (10005 == code) {
					startActivity(new Intent(this,
							BindNumberHaveMoneyFirstActivity.class));
				} else {
					ShowMessage.show(this, rem.getMessage());
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Button id 1 opens the login screen with request 3000; other ids do nothing.
	 */
	@Override
	public void onOkBtnClick(int id) {
		switch (id) {
		case 1:
			CommonUtils.launchActivityForResult(SubmitOrderActivity.this,
					LoginActivity.class, 3000);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		RecordUtils.onPageEnd("M_Submit_Orders_Bulk");
		RecordUtils.onPause(this);
	}

	/**
	 * Re-enables submit and then reads any UnionPay plugin result: a reply containing the respCode
	 * 0000 element opens the result screen, and any result resets the plugin. It then sets the
	 * phone rows for the login state. It is also called directly after login, which repeats the
	 * page-start tracking.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("M_Submit_Orders_Bulk");
		RecordUtils.onResume(this);

		setSubmitEnabled(true);

		// 银联支付回调
		String highLightStr = UPOMP.getPayResult();
		if (highLightStr != null) {
			LogUtils.logInfo("银联支付result-->" + highLightStr);

			if (highLightStr.contains("<respCode>0000</respCode>")) {// 支付成功
				UPOMP.init();
				goToPayResult();
			} else {
				highLightStr.contains("<respCode>9001</respCode>");
				UPOMP.init();
			}
		}

		loggedIn = CommonUtils.hasLogin(mSession);
		if (loggedIn) {
			layoutPhone.setVisibility(View.VISIBLE);
			this.viewPhoneDivider.setVisibility(View.VISIBLE);
			layoutPhoneCode.setVisibility(View.GONE);

			String mobile = mSession.getMobile();
			if (mobile != null && !TextUtils.isEmpty(mobile)) {
				textPhone.setText(mobile);
			} else {
				textPhone.setText(getString(R.string.submit_order_detail_no_phone));
			}
		} else {
			// A guest cannot use balance, so the box is unticked.
			checkBalance.setChecked(false);
			layoutPhone.setVisibility(View.GONE);
			this.viewPhoneDivider.setVisibility(View.GONE);
		}
	}

	/**
	 * Dismisses any progress dialog and then handles each successful request: pay ways, SMS code,
	 * logins, goods check, order info, payment creation and order cancel.
	 */
	@Override
	public void onSuccess(Action method, Object data) {
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}
		switch (method) {
		case PAY_GET_PAY_WAYS_JSON:
			if (data instanceof PayPayWays) {
				handlePayWays((PayPayWays) data);
			} else {
				handlePayWays((PayPayWays) null);
			}
			break;
		case USER_QUICK_LOGIN_GET_CHECKCODE_JSON:
			if (data instanceof QuickLoginCheckCode) {
				checkCode = (QuickLoginCheckCode) data;
				// 发送，并保存thinkId
				String thinkId = checkCode.getThinkId();
				if (!TextUtils.isEmpty(thinkId)) {
					mSession.setThinkId(thinkId);
				}
				// 显示验证码
				String captcha = checkCode.getCaptcha();
				// The code reply says whether a captcha is also required, with "1" showing and
				// loading it and any other value hiding it; its ThinkID is saved first so the
				// captcha matches.
				if ("1".equals(captcha)) {
					loadCaptcha();
				} else {
					layoutCaptcha.setVisibility(View.GONE);
				}
				ShowMessage.show(mContext, "发送成功");
			} else {
				ShowMessage.show(mContext, "发送失败");
			}
			break;
		case USER_QUICK_LOGIN_JSON:
			if (data instanceof QuickLoginUser) {
				QuickLoginUser user = (QuickLoginUser) data;
				if (null != user) {
					if (!TextUtils.isEmpty(user.getThinkId())) {
						mSession.setThinkId(user.getThinkId());
					}
					// A phone bound to several accounts shows the chooser and stops here;
					// otherwise the account is stored in the session and the order continues with
					// the amounts already entered.
					if ("1".equals(user.getIs_rbind())) {
						List<RBindInfo> uList = user.getUlist();
						listDialog = new WelrolioListDialog(
								mContext,
								"该手机与多个账号绑定，\n请选择一个账户作为默认登录账号",
								uList, "确定", new BindInfoClickListener(SubmitOrderActivity.this, uList));
						listDialog.show();
					} else {
						try {
							mSession.setLoginName(editPhone
									.getText().toString());
							mSession.setMobile(user.getMobile());
							mSession.setToken(user.getToken());
							mSession.setSafe(user.getSafe());
							mSession.setUid(user.getUid());
							mSession.setUserId(user.getUser_id());
							mSession.setPassword("");
							mSession.setLastLoginUserId(user.getUser_id());
						} catch (Exception e) {
							LogUtils.logError(e.toString());
						}
						loggedIn = CommonUtils.hasLogin(mSession);
						onResume();
						// The order continues with the amounts entered before login.
						if (needsBankChoice()) {
							openChooseBank();
						} else {
							submitOrder();
						}
					}
				}

				// Runs after every quick-login reply, including when the account chooser is shown.
				setSubmitEnabled(false);
				stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageAtTime(0, 3000);
			}
			break;
		case USER_BIND_LOGIN_JSON:
			if (data instanceof BindLoginUser) {
				BindLoginUser bindLoginUser = (BindLoginUser) data;
				if (null != bindLoginUser) {
					Uinfo uinfo = bindLoginUser.getUinfo();
					if (null != uinfo) {
						try {
							mSession.setLoginName(editPhone.getText().toString());
							mSession.setMobile(uinfo.getMobile());
							mSession.setToken(uinfo.getToken());
							mSession.setSafe(uinfo.getSafe());
							mSession.setUid(uinfo.getUid());
							mSession.setUserId(uinfo.getUser_id());
							mSession.setPassword("");
							mSession.setLastLoginUserId(uinfo.getUser_id());
						} catch (Exception e) {
							LogUtils.logError(e.toString());
						}
						loggedIn = CommonUtils.hasLogin(mSession);
						onResume();
						submitOrder();
					}
				}
			}

			break;
		case GOODS_DETAIL_CHECK_BUY_JSON:
			if (ShowProgressDialog.isShowing()) {
				ShowProgressDialog.dismiss();
			}
			if (data instanceof CheckBuy) {
				CheckBuy buyCheck = (CheckBuy) data;
				if (buyCheck != null) {
					checkBuy = buyCheck;
					handleCheckBuy(buyCheck);
				}

				stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageDelayed(0, 2000);
			}
			break;
		case GOODS_GET_ORDER_INFO_JSON:
			if (ShowProgressDialog.isShowing()) {
				ShowProgressDialog.dismiss();
			}
			// The earlier order lines replace orderInfos, and the goods are rebuilt from the
			// current checkBuy so they can be prefilled; refreshGoods builds nothing while
			// goodsAttributes is null.
			if (data instanceof List) {// 订单列表
				orderInfos = (ArrayList<OrderInfo>) data;

				if (orderInfos != null && orderInfos.size() > 0) {
					List<OrderInfo> tmpOrderInfo = orderInfos;

					applyCheckBuy(checkBuy);
					refreshGoods();
				}
			}
			break;
		case PAY_PAYMENT_PAY_JSON:
			if (data instanceof BalancePayEntity) {// 余额支付
				BalancePayEntity payEntity = (BalancePayEntity) data;
				if (payEntity != null) {
					handleRedirectTradeInfo(payEntity.getRedirectTradeInfo());

					LogUtils.logInfo("handleBalancePay() payEntity---->"
							+ payEntity.toString());
					TradeMessage paymentInfo = payEntity.getTradeMessage();
					if (paymentInfo != null) {
						String tradeNo = paymentInfo.getTrade_no();
						// Only trade status "1" opens the result screen, after popping this screen
						// and the goods detail screen; any other status leaves the screen open
						// with submit disabled.
						if ("1".equals(paymentInfo.getTradeTuangouStatus())) {// 完全支付
							// google分析
							String brand = "";// 团购网站名称
							String productName = "";// 团购产品名称
							String goodsId = "";
							String productCategory = "";// 获取城市ID返回的中文名称
							double productPrice = 1;// 产品单位价格
							long productQuantity = 1;// 产品数量

							if (goodsAttributes != null) {
								productName = goodsAttributes.get(0)
										.getProduct();
								goodsId = goodsAttributes.get(0)
										.getGoodsId();
								if (checkBuy != null) {
									brand = Tools.getSpName(checkBuy
											.getCategoryStr());
									productCategory = Tools
											.getCategoryStr(checkBuy
													.getCategoryStr());
								}
							}
							if (goodsAttributes != null) {
								productPrice = Tools.valueOf(goodsAttributes
										.get(0).getPrice());
								productQuantity = Tools.valueOfInt(null);
							}

							Tools.googleAnalytic(SubmitOrderActivity.this,
									paymentInfo.getTrade_no(), brand,
									Tools.valueOfDouble(totalPrice), 0.0,
									Tools.valueOfDouble(sendFee), "CNY",
									productName, goodsId,
									productCategory, productPrice,
									productQuantity);
							ActivitiesManager.getInstance()
							.popSpecialActivity(SubmitOrderActivity.class);
							ActivitiesManager.getInstance()
									.popSpecialActivity(
											GoodsDetailActivity.class);
							Intent intent = new Intent(
									SubmitOrderActivity.this,
									PayResultActivity.class);
							intent.putExtra("trade_no",
									tradeNo);
							intent.putExtra("fr", from);
							intent.putExtra("bid", bid);
							startActivity(intent);
						}
					}
				}
				setSubmitEnabled(false);
				stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageDelayed(0, 2000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
			} else if (data instanceof PayWap) {
				PayWap payWap = (PayWap) data;

				if (payWap == null) {
					LogUtils.logInfo("wap支付出错");
				} else {
					handleRedirectTradeInfo(payWap.getRedirectTradeInfo());

					String wapUrl = payWap.getUrl();
					int wapPayId = payWap.getPayId();
					if (!Tools.isNull(wapUrl)) {
						Intent intent = new Intent(SubmitOrderActivity.this,
								PayWapActivity.class);
						intent.putExtra("url", wapUrl);
						intent.putExtra("pay_id", wapPayId);
						intent.putExtra("trade_no",
								tradeNo);
						intent.putExtra("fr", from);
						intent.putExtra("bid", bid);
						// The web page title depends on the pay id: 2 and 5 share one title, 6 has
						// its own, and 8 and all others use the selected way's name, with 8 also
						// passing its card id.
						switch (wapPayId) {
						case 2:
						case 5:
							intent.putExtra("title", "财付通支付");
							break;
						case 6:
							intent.putExtra("title", "支付宝网页");
							break;
						case 8:
							intent.putExtra("card_id",
									selectedPayway.getCardId());
							intent.putExtra("title",
									selectedPayway
											.getPayName());
							break;
						default:
							intent.putExtra("title",
									selectedPayway
											.getPayName());
							break;
						}
						startActivity(intent);
					}
				}

				setSubmitEnabled(false);
				stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageDelayed(0, 2000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
			} else if (data instanceof AlipayMiniEntity) {
				AlipayMiniEntity alipayMiniEntry = (AlipayMiniEntity) data;
				if (alipayMiniEntry == null) {
					LogUtils.logDebug("支付宝极简支付出错");
				} else {
					handleRedirectTradeInfo(alipayMiniEntry
							.getRedirectTradeInfo());

					PayInfo payInfo = alipayMiniEntry.getPayInfo();
					if (payInfo == null) {
						LogUtils.logDebug("支付宝极简支付出错");
					} else {
						String payInfoStr = payInfo.getInfo();

						// Starts the Alipay PayTask with the server's pay string; its result goes
						// to SubmitOrderPayListener.
						PayTask alipay = new PayTask(SubmitOrderActivity.this,
								new SubmitOrderPayListener(SubmitOrderActivity.this));
						alipay.pay(payInfoStr);
					}
				}

				setSubmitEnabled(false);
				stopHandler.removeMessages(0);
				stopHandler
						.sendEmptyMessageAtTime(0, 3000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
			} else if (data instanceof UnionPayEntity) {
				// 银联支付
				UnionPayEntity unionPayEntry = (UnionPayEntity) data;
				if (unionPayEntry == null) {
					LogUtils.logInfo("银联支付出错");
				} else {
					handleRedirectTradeInfo(unionPayEntry
							.getRedirectTradeInfo());

					PayInfo payInfo = unionPayEntry.getPayInfo();

					if (payInfo != null) {
						setSubmitEnabled(false);
						stopHandler.removeMessages(0);
						stopHandler.sendEmptyMessageDelayed(0,
								4000);
						// The plugin gets the server's UnionPay data as "xml" in an intent; its
						// result is read back in onResume through UPOMP.getPayResult.
						String tn = payInfo.getUnionInfo();
						Utils.setPackageName("com.welrolio.movies");
						UPOMP.init();

						Intent it = new Intent(
								"com.unionpay.upomp.bypay.paymain.YOUR_MERCHANT_ID");
						Bundle bundle = new Bundle();
						bundle.putString("xml", tn);
						it.putExtras(bundle);
						startActivity(it);
					}
				}

				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}

			} else if (data instanceof UMPPayEntity) {
				// U付
				UMPPayEntity umpEntity = (UMPPayEntity) data;
				if (umpEntity == null) {
					LogUtils.logInfo("U付支付出错");
				} else {
					handleRedirectTradeInfo(umpEntity.getRedirectTradeInfo());
					// Umpay starts only when trade number, pay type and bank name are all present;
					// its result returns as request 10000 in onActivityResult.
					if (!Tools.isNull(umpEntity.getTradeNo())
							&& !Tools.isNull(umpEntity.getPayType())
							&& !Tools.isNull(umpEntity.getBankName())) {
						Intent intent = new Intent();
						// 订单号参数
						intent.putExtra("tradeNo", umpEntity.getTradeNo());
						intent.putExtra("cardType", umpEntity.getPayType());
						intent.putExtra("bankName", umpEntity.getBankName());

						intent.setClass(this, UmpayActivity.class);
						startActivityForResult(intent, 10000);
					}
				}

				setSubmitEnabled(false);
				stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageAtTime(0, 3000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}

			}

			break;
		// After a cancel, the goods are checked again; that reply reaches handleCheckBuy, which
		// may submit a new order on its own.
		case ORDER_CANCEL_ORDER_JSON:
			// 订单取消成功
			ShowProgressDialog.show(this, "请稍后");// 加个loading状态，防止点击两下
			requestGoodsCheck();
			break;
		default:
			break;
		}

	}
}
