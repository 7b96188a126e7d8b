/*
 * Shows a reserved movie order (film, cinema, showtime, seats), works out how much is still due
 * after account balance and a coupon, offers payment channels, and submits the payment, with SMS
 * quick login for users who are not logged in. initContent reads the order from the intent, starts
 * a one-second order timer and posts to orderHandler, while onCreate draws the order through
 * updateOrderView. Server replies come back through onSuccess and onError keyed by Action: the
 * order detail reply redraws the order, the pay-ways reply builds the channel list in
 * applyPayWays, and the payment reply branches on the returned entity type to a balance result, a
 * wap page, the Alipay PayTask, the UnionPay plugin or the Umpay activity. totalFee, balance,
 * couponPay, needToPay, payWays and selectedPayway are shared state that refreshPayAmounts and
 * applyPayWays recompute, and external payment outcomes come back through onResume,
 * onActivityResult and handleAlipayResult.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alipay.android.app.pay.PayTask;
import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.DateUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgress;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.GroupBuyApplication;
import com.welrolio.movies.activity.movie.BuyResultActivity;
import com.welrolio.movies.adapter.PayWaysListAdapter;
import com.welrolio.movies.asynctask.DownloadImageTask;
import com.welrolio.movies.asynctask.DownloadImageTask.DownloadImageListner;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AlipayMiniEntity;
import com.welrolio.movies.entity.BalancePayEntity;
import com.welrolio.movies.entity.BranchInfo;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.CouponItem;
import com.welrolio.movies.entity.PayInfo;
import com.welrolio.movies.entity.PayPayWays;
import com.welrolio.movies.entity.PayWap;
import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.entity.Payways;
import com.welrolio.movies.entity.QuickLoginCheckCode;
import com.welrolio.movies.entity.QuickLoginUser;
import com.welrolio.movies.entity.RedirectTradeInfo;
import com.welrolio.movies.entity.TradeMessage;
import com.welrolio.movies.entity.UMPPayEntity;
import com.welrolio.movies.entity.UnionPayEntity;
import com.welrolio.movies.entity.movie.MoiveOrderPay;
import com.welrolio.movies.entity.movie.OrderDetail;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.listener.DialogDismissListener;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.BaseHelper;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.LocalPayWaysUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.WelrolioMultiDialogRound;
import com.umeng.analytics.MobclickAgent;
import com.umpay.creditcard.android.UmpayActivity;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;
import com.welrolio.movies.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SubmitMovieOrderActivity extends BaseSubmitOrderActivity implements
		DownloadImageListner, DialogDismissListener {

	/**
	 * Order passed in under the "check_buy_extra" extra; its trade number is sent with the payment
	 * request, and the order-detail reply writes the user balance into it so that updateOrderView
	 * can show it.
	 */
	private MoiveOrderPay moviePay;
	/**
	 * Filled by the MOVIE_GET_FILM_ORDER_DETAIL_JSON reply; applyOrderPay reads its balance
	 * string, so it stays null until that reply arrives.
	 */
	private OrderDetail orderDetail;

	/**
	 * Set from the session login flag in initContent and again from CommonUtils.hasLogin in
	 * onResume; it decides whether updateOrderView fills seats and showtime and whether the
	 * balance/coupon block can appear.
	 */
	private boolean loggedIn = false;
	/**
	 * Last SMS-code reply; a captcha value of "1" makes the captcha row visible and loads its
	 * image.
	 */
	private QuickLoginCheckCode checkCodeResult;

	private String from;// 判断从哪个界面跳转过来
	private String bid;

	/**
	 * Sent as goods_id in the payment request; no code in this class assigns it, so it goes out as
	 * an empty string.
	 */
	private String goodsIdExtra = "";

	/**
	 * Order price parsed from the order's total fee; amount stays 1 in this class and is used for
	 * the count label and the "amount" request field.
	 */
	private double totalFee = 0;
	private int amount = 1;
	private double balance = 0;
	/**
	 * couponPay is set from the chosen coupon in onActivityResult and reset to 0 when no coupon
	 * entry exists; needToPay is always recomputed from totalFee, couponPay and, when the balance
	 * row is visible and checked, balance.
	 */
	private double couponPay = 0;// 抵消的代金券金额
	private double needToPay = 0;// 还需要支付的金额

	/**
	 * Starts as the order's trade number, is replaced by the server's number from any
	 * RedirectTradeInfo, and is cleared in onDestroy; it is forwarded to the result, wap and bank
	 * screens.
	 */
	String tradeNo = ""; // 订单号
	/**
	 * Set only in applyPayWays, including its fallback paths; until then the pay button just shows
	 * a "still loading" toast.
	 */
	private boolean payWaysReady = false; // 是否下载支付方式成功了

	/**
	 * Both the loading and the failed state use R.drawable.image_default, set in initContent.
	 */
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	WelrolioMultiDialogRound exitDialog = null;

	/**
	 * Reset to 60 each time an SMS code is requested, just before the countdown task is scheduled.
	 */
	int countdownSeconds = 60;

	@Override
	public final void initContent() {
		// Called to fill the screen: it fixes the static layout, decides login state, reads the
		// order and its timing from the intent, and starts the order countdown.
		TextView mTitle = (TextView) findViewById(R.id.text_title);
		mTitle.setText(R.string.title_activity_buy_movie_order);

		// Called only for its side effect of setting up the PictureUtils singleton with this
		// context; the return value is dropped.
		PictureUtils.getInstance(mContext);

		// 初始化加载图片的样式
		int resoucesId = R.drawable.image_default;
		displayConfig.setLoadingDrawable(mContext.getResources()
				.getDrawable(resoucesId));
		displayConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(
				resoucesId));
		selectedPayMethodLabel = getString(R.string.fragment_order);

		// 初始化一些内容
		layoutTogether.setVisibility(View.VISIBLE);
		viewSendTimeDivider.setVisibility(View.GONE);
		layoutDeliveryAbout.setVisibility(View.GONE);
		layoutSendTime.setVisibility(View.GONE);

		layoutSendFee.setVisibility(View.GONE);

		// 根据session中的登录状态标记，来确定登录状态
		if (!TextUtils.isEmpty(mSession.getLoginState())
				&& !mSession.getLoginState().equals("0")) {
			// Any non-empty login state other than "0" counts as logged in.
			loggedIn = true;
		} else {
			loggedIn = false;
		}
		Intent intent = getIntent();
		if (intent != null) {
			moviePay = (MoiveOrderPay) intent
					.getSerializableExtra("check_buy_extra");

			from = intent.getStringExtra("fr");
			bid = intent.getStringExtra("bid");
			// Seconds left on the reservation come from server values: an expire_time of "900" and
			// a service_time of "120" give remainingSeconds 780. An empty string counts as 0, and
			// a non-numeric string makes Integer.valueOf throw NumberFormatException.
			String expire_time_string = moviePay.getExpire_time();
			String service_time_string = moviePay.getService_time();
			long expire_time = !TextUtils.isEmpty(expire_time_string) ? Integer
					.valueOf(expire_time_string) : 0;
			long current_time_different = !TextUtils
					.isEmpty(service_time_string) ? Integer
					.valueOf(service_time_string) : 0;
			remainingSeconds = expire_time - current_time_different;

			// from and bid are normalised to "" so that they can be put into later intents and
			// compared without null checks.
			if (from == null) {
				from = "";
			}

			if (bid == null) {
				bid = "";
			}
			LogUtils.logInfo("mFrom,mBid-->" + from + "," + bid);
			// The order task runs on the Timer's own thread, first immediately and then every 1000
			// ms, until onDestroy cancels it.
			orderTimer = new Timer();
			orderTask = new MovieOrderTimerTask(this);
			orderTimer.schedule(orderTask, 0, 1000);
		}
		// Runs even without an intent; applyOrderPay tolerates a null order.
		applyOrderPay(moviePay);
		// The progress dialog stays up until the first onSuccess or onError, which both dismiss
		// it; the empty message is handled by MovieOrderHandler.
		ShowProgressDialog.show(this, "加载中......");
		Message msg = Message.obtain();
		orderHandler.sendMessage(msg);
	}

	/** 获取订单的详细信息 **/
	public final void requestOrderDetail(String tradeNo) {

		String mUid = mSession.getUid();

		HashMap<String, Object> map = new HashMap<String, Object>();
		// "source" is "200", the same value later sent as "paysource" with the payment; the reply
		// arrives in onSuccess as MOVIE_GET_FILM_ORDER_DETAIL_JSON.
		map.put("source", "200");
		map.put("uid", mUid);
		map.put("trade_no", tradeNo);

		AppApi.getMovieFilmOrderDetail(this, this, map);
	}

	/** 解析传过来的MovieOrderPay **/
	private void applyOrderPay(MoiveOrderPay moviePay) {
		// Only the trade number is taken from the passed object; balance comes from orderDetail
		// instead, and only when its balance string is non-empty, otherwise the previous balance
		// is kept.
		if (moviePay != null) {
			this.tradeNo = moviePay.getTrade_no();
		}
		if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getUserYuE())) {
			balance = Double.valueOf(orderDetail.getUserYuE());
		}

	}

	/** 处理跳转订单信息，记录订单号并统计 **/
	private void handleRedirectTradeInfo(RedirectTradeInfo info) {
		if (info != null) {
			// The server's trade number replaces the local one, so later screens and openBuyResult
			// refer to the number returned with the payment reply.
			tradeNo = info.getTradeNo();
			LogUtils.logInfo("handleRedirectTradeInfo() mTradeNo-->" + tradeNo);
			Tools.googleAnalytic(this, tradeNo, "", totalFee, 0.0, 0.0, "CNY", "",
					"", "", 1.0, 1L);
		}
	}

	/** 已经有了电影预订订单，可以生成界面了 */
	private void updateOrderView() {
		// Runs from onCreate and again after the order-detail reply; with no order it draws
		// nothing, so calling it early is harmless.
		if (moviePay != null) {
			layoutMovie.setVisibility(View.VISIBLE);

			if (moviePay != null && !TextUtils.isEmpty(moviePay.getTotal_fee())) {
				// The fee is parsed as a float and widened, so "39.9" becomes about
				// 39.900001525878906; the two-decimal rounding happens later in refreshPayAmounts.
				totalFee = Float.valueOf(moviePay.getTotal_fee());
			}

			// Defaults to "0", so a user who is not logged in never gets coupon handling from this
			// method.
			String isCoupon = "0";

			if (loggedIn && moviePay != null) {
				if (!TextUtils.isEmpty(moviePay.getUserBalance())) {
					balance = Double.valueOf(moviePay
							.getUserBalance());
				}
				isCoupon = String.valueOf(moviePay.getIs_coupon());
				
				 if (!TextUtils.isEmpty(moviePay.getFilmName())) {
				 textFilmName.setText(moviePay.getFilmName());
				 }
				
				 if (!TextUtils.isEmpty(moviePay.getCinemaName())) {
				 textCinemaName.setText(moviePay.getCinemaName());
				 }
				 
				 Schedule s = moviePay.getSchedule();

				StringBuilder info = new StringBuilder();
				String startDateStr = s.getStartDate();
				Date today = new Date();
				String todayStr = DateUtil.formatDate(today);
				// The showtime gets a "今天" prefix only when DateUtil.compareDate reports 0 days
				// between its start date and today's date formatted by DateUtil.formatDate.
				int betweenDays = DateUtil.compareDate(startDateStr, todayStr);

				if (betweenDays == 0) {
					info.append("今天  ");
				}
				info.append(s.getStartDate() + " " + s.getStartTime());
				
				if (s != null && !TextUtils.isEmpty(s.getStartTime())) {
					textScreenings.setText(info);
				}
				List<Seat> seatList = moviePay.getSelectedSeats();
				String seatInfo = null;
				if (seatList != null) {
					// Seats are joined with single spaces; row "5" and column "8" then column "9"
					// give "5排8座 5排9座". An empty or null list leaves the seat text untouched.
					for (Seat seat : seatList) {
						String nowInfo = seat.getRowId() + "排"
								+ seat.getColumnId() + "座";

						if (seatInfo == null) {
							seatInfo = nowInfo;
						} else {
							seatInfo = seatInfo + " " + nowInfo;
						}
					}
				}
				if (!TextUtils.isEmpty(seatInfo)) {
					textSeat.setText(seatInfo);
				}

			}

			LogUtils.logInfo("mBalance-->" + balance);
			// 余额和代金券的处理
			if (!loggedIn) {
				// 还没有登录
				layoutMoneyAbout.setVisibility(View.GONE);
			} else {
				// Visibility rules: no coupon and no positive balance hides the block; a coupon or
				// a positive balance shows it; a positive balance also shows the balance row
				// already checked, so it is applied by default.
				if ("0".equals(isCoupon) && balance <= 0) {
					// 没有代金券也没有余额
					layoutMoneyAbout.setVisibility(View.GONE);
				} else if ("1".equals(isCoupon) || balance > 0) {
					layoutMoneyAbout.setVisibility(View.VISIBLE);
					// 若抵用余额>0显示余额,同时默认勾选抵用余额
					if (balance > 0) {
						MobclickAgent.onEvent(this, "M_Submit_Orders_Reservation_Balance");
						textBalance.setText("￥"
								+ CommonUtils
										.formatMoney(new DecimalFormat()
												.format(balance)));
						checkBalance.setChecked(true);
						layoutBalance.setVisibility(View.VISIBLE);
						viewBalanceDivider.setVisibility(View.VISIBLE);
					} else {
						checkBalance.setChecked(false);
						layoutBalance.setVisibility(View.GONE);
						viewBalanceDivider.setVisibility(View.GONE);
					}
					if ("0".equals(isCoupon)) {
						// 没有代金券
						layoutCoupon.setVisibility(View.GONE);
						viewCouponDivider.setVisibility(View.GONE);
					} else {
						MobclickAgent.onEvent(this, "M_Submit_Orders_Reservation_Vouchers");

						viewBalanceDivider.setVisibility(View.GONE);
					}
				}
			}
			// payWays stays null until applyPayWays or useDefaultPayWays builds it, so
			// loadOrderInfo runs on each call until that list exists.
			refreshPayAmounts();

			if (payWays == null) {
				loadOrderInfo();
			}
		}
	}

	/** 根据是否使用代金券和余额来处理金额 ****/
	private void refreshPayAmounts() {
		LogUtils.logInfo("handlePayWayLayoutAndNeedPayDisplay() 111");
		if (layoutBalance.getVisibility() == View.VISIBLE
				&& checkBalance.isChecked()) {
			// 使用余额抵用
			String total = String.valueOf(totalFee);
			textSubtotal.setText("￥" + CommonUtils.formatMoney(total));

			needToPay = totalFee - balance - couponPay;
			// 保留两位小数
			BigDecimal b = new BigDecimal(needToPay);
			// new BigDecimal(double) keeps the binary error, so 19.999999999 rounds half-up to
			// 20.0 at two places before display and comparison.
			needToPay = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			if (needToPay <= 0) {
				textTotalPrice.setText("￥0.00");
				textTotalNum.setText(getString(R.string.movie_total_payment_desc,
						amount + ""));

				layoutPayWays.setVisibility(View.GONE);
			} else {
				textTotalPrice.setText("￥"
						+ CommonUtils.formatMoney(String.valueOf(needToPay)));
				textTotalNum.setText(getString(R.string.movie_total_payment_desc,
						amount + ""));
				// The channel list is shown only when money is due and at least one channel
				// exists.
				if (payWays != null && payWays.size() > 0) {
					layoutPayWays.setVisibility(View.VISIBLE);
				} else {
					layoutPayWays.setVisibility(View.GONE);
				}
			}
		} else {
			String total = String.valueOf(totalFee);
			textSubtotal.setText("￥" + CommonUtils.formatMoney(total));

			needToPay = totalFee - couponPay;
			// 保留两位小数
			BigDecimal b = new BigDecimal(needToPay);
			needToPay = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

			if (needToPay <= 0) {
				textTotalPrice.setText("￥0.00");
				textTotalNum.setText(getString(R.string.movie_total_payment_desc,
						amount + ""));

				layoutPayWays.setVisibility(View.GONE);
			} else {
				textTotalPrice.setText("￥"
						+ CommonUtils.formatMoney(String.valueOf(needToPay)));
				textTotalNum.setText(getString(R.string.movie_total_payment_desc,
						amount + ""));
				if (payWays != null && payWays.size() > 0) {
					layoutPayWays.setVisibility(View.VISIBLE);
				} else {
					layoutPayWays.setVisibility(View.GONE);
				}
			}
			LogUtils.logInfo("mNeedToPay,mTotalShouldPay,mBalance,mCouponPay-->"
					+ needToPay + "," + totalFee + "," + balance + ","
					+ couponPay);
		}

	}

	private void applyPayWays(PayPayWays response) {
		// Marking the data ready happens first, so the pay button unlocks even when the reply is
		// empty and the local fallback is used.
		layoutPayWaysLoading.setVisibility(View.GONE);
		payWaysReady = true;

		String flag = "0";

		if (response == null) {
			useDefaultPayWays();
		} else {
			flag = response.getFlag();
			// A null reply, flag "0" or a missing data object all fall back to useDefaultPayWays;
			// any flag other than "0" or "1" leaves the list as it was.
			if ("0".equals(flag)) {
				useDefaultPayWays();
				return;
			}else if("1".equals(flag)){
				Payways payways = response.getData();
				if(payways == null){
					useDefaultPayWays();
					return;
				}
				
				LogUtils.logInfo("useSpecialPayWays()");
				LogUtils.logInfo("payways-->" + payways.toString());

				// Written by openBuyResult after a successful payment, with its recently flag set.
				Payway recentlyPayway = (Payway) mSession.getObject("recently_pay_way");

				List<Payway> specialDown = payways.getPayways();
				if (specialDown == null) {
					specialDown = new ArrayList<Payway>();
				}

				payWays = new ArrayList<Payway>();
				boolean isHasLatelyPayway = false;

				// With a recent channel saved, entries with its pay id are dropped here and
				// re-added at the front later, while pay id 8 entries are always kept once.
				// Example: server [1,6,8], recent 6 gives [1,8] after the loop and [6,1,8] after
				// the insert. A non-numeric pay id makes Integer.parseInt throw.
				for (Payway payway : specialDown) {
					if (recentlyPayway != null) {
						if (!payway.getPayId().equals(recentlyPayway.getPayId())) {
							if (Integer.parseInt(payway.getPayId()) != 8) {
								payWays.add(payway);
							}
						}

						if (Integer.parseInt(payway.getPayId()) == 8) {
							payWays.add(payway);
						}

						if (payway.getPayId().equals(recentlyPayway.getPayId())) {
							isHasLatelyPayway = true;
						}
					} else {
						payWays.add(payway);
					}
				}

				if (recentlyPayway != null) {
					// 存在最近使用的通道
					if (isHasLatelyPayway) {
						if (payWays.size() <= 0) {
							payWays.add(recentlyPayway);
						} else {
							payWays.add(0, recentlyPayway);
						}
					}
				}

				// With a recent pay way found in the server list, only the first entry is shown.
				// text_show_all_ways rebuilds the adapter with the full list.
				if (payWays != null && payWays.size() > 0
						&& isHasLatelyPayway) {
					// 存在最近使用的支付通道直接显示，其它隐藏
					payWaysAdapter = new PayWaysListAdapter(this,
							payWays.subList(0, 1));
					listPayWays.setAdapter(payWaysAdapter);
				} else {
					payWaysAdapter = new PayWaysListAdapter(this, payWays);
					listPayWays.setAdapter(payWaysAdapter);
				}

				// A coupon entry turns on the coupon row and becomes the selection, but the first
				// list entry replaces it below whenever the list is non-empty.
				Payway coupon = payways.getCoupon();
				payways.getBalance();
				if (coupon != null) {
					layoutCoupon.setVisibility(View.VISIBLE);
					viewCouponDivider.setVisibility(View.VISIBLE);
					imageCouponArrow.setVisibility(View.VISIBLE);

					selectedPayway = new Payway();
					selectedPayway.setPayId(coupon.getPayId());
					selectedPayway.setPayName(coupon.getPayName());
				} else {
					layoutCoupon.setVisibility(View.GONE);
					viewCouponDivider.setVisibility(View.GONE);
					couponPay = 0;
				}

				if (payWays != null && payWays.size() > 0) {
					selectedPayway = payWays.get(0);
					layoutPayWays.setVisibility(View.VISIBLE);
				}
				// Like refreshPayAmounts, the balance is subtracted only when its row is visible
				// and checked.
				needToPay = totalFee - couponPay;
				if (layoutBalance.getVisibility() == View.VISIBLE && checkBalance.isChecked()) {
					needToPay -= balance;
				}
				// 保留两位小数
				BigDecimal b = new BigDecimal(needToPay);
				needToPay = b.setScale(2, BigDecimal.ROUND_HALF_UP)
						.doubleValue();

				// This path labels the count with order_goods_num and shows "￥0", while
				// refreshPayAmounts uses movie_total_payment_desc and "￥0.00"; whichever ran last
				// sets the text.
				if (needToPay <= 0) {
					textTotalPrice.setText("￥0");
					textTotalNum.setText(CommonUtils.formatMoney(getString(R.string.order_goods_num,
							String.valueOf(amount))));
					layoutPayWays.setVisibility(View.GONE);
				} else {
					textTotalPrice.setText("￥"
							+ CommonUtils.formatMoney(String
									.valueOf(needToPay)));
					textTotalNum.setText("￥"
							+ CommonUtils.formatMoney(getString(R.string.order_goods_num,
									String.valueOf(amount))));
				}

				if (needToPay > 0) {
					// 需要支付的情况下
					if (specialDown != null && specialDown.size() > 0) {
						layoutPayWays.setVisibility(View.VISIBLE);

						// The "more" row is shown only when the list was collapsed to the recent
						// entry, because only then are channels hidden.
						if (isHasLatelyPayway) {
							viewMorePayWaysDivider.setVisibility(View.VISIBLE);
							layoutMorePayWays.setVisibility(View.VISIBLE);
						} else {
							LogUtils.logInfo("recentlyPayway is null");

							viewMorePayWaysDivider.setVisibility(View.GONE);
							layoutMorePayWays.setVisibility(View.GONE);
						}
					} else {
						layoutPayWays.setVisibility(View.GONE);
					}
				} else {
					layoutPayWays.setVisibility(View.GONE);
				}
			}
		}
	}

	/** 使用session中保存的或本地默认的支付方式 **/
	private void useDefaultPayWays() {
		LogUtils.logInfo("useDefaultPayWays()");
		Payway recentlyPayway = (Payway) mSession.getObject("recently_pay_way");
		Payways local = (Payways) mSession.getObject("local_payways_name");
		if (local != null) {
			List<Payway> local_List = local.getPayways();
			// An empty cached list hides the channel section and returns before the "more" row
			// handling at the end.
			if (local_List == null || local_List.size() <= 0) {
				layoutPayWays.setVisibility(View.GONE);
				return;
			}

			Payway coupon = local.getCoupon();
			local.getBalance();
			if (coupon != null) {
				layoutCoupon.setVisibility(View.VISIBLE);
				viewCouponDivider.setVisibility(View.VISIBLE);
				imageCouponArrow.setVisibility(View.VISIBLE);

				selectedPayway = new Payway();
				selectedPayway.setPayId(coupon.getPayId());
				selectedPayway.setPayName(coupon.getPayName());
			} else {
				layoutCoupon.setVisibility(View.GONE);
				viewCouponDivider.setVisibility(View.GONE);
				couponPay = 0;
			}

			payWays = new ArrayList<Payway>();
			for (Payway payway : local_List) {
				if (recentlyPayway != null) {
					if (!payway.getPayId().equals(recentlyPayway.getPayId())) {
						if (Integer.parseInt(payway.getPayId()) != 8) {
							payWays.add(payway);
						}
					}

					if (Integer.parseInt(payway.getPayId()) == 8) {
						payWays.add(payway);
					}
				} else {
					payWays.add(payway);
				}
			}

			// Here the recent channel is always put first. Example: cached [1,6] with recent 6
			// becomes [6,1].
			if (recentlyPayway != null) {
				if (local_List.size() <= 0) {
					payWays.add(recentlyPayway);
				} else {
					payWays.add(0, recentlyPayway);
				}
			}

			layoutPayWays.setVisibility(View.VISIBLE);

			selectedPayway = payWays.get(0);
			// The cached-list path collapses to one entry only when there are more than two
			// entries, so [6,1] is shown in full, while the LocalPayWaysUtils path collapses above
			// one entry.
			if (payWays != null && payWays.size() > 2 && recentlyPayway != null) {
				// 存在最近使用的支付通道直接显示，其它隐藏
				payWaysAdapter = new PayWaysListAdapter(this, payWays.subList(
						0, 1));
				listPayWays.setAdapter(payWaysAdapter);
			} else {
				payWaysAdapter = new PayWaysListAdapter(this, payWays);
				listPayWays.setAdapter(payWaysAdapter);
			}

			refreshPayAmounts();
		} else {
			LogUtils.logInfo("useLocalPayWays()");
			Payways localPayways = LocalPayWaysUtils
					.getLocalPayways(this);
			List<Payway> local_List = localPayways.getPayways();

			payWays = new ArrayList<Payway>();
			for (Payway payway : local_List) {
				if (recentlyPayway != null) {
					if (!payway.getPayId().equals(recentlyPayway.getPayId())) {
						if (Integer.parseInt(payway.getPayId()) != 8) {
							payWays.add(payway);
						}
					}

					if (Integer.parseInt(payway.getPayId()) == 8) {
						payWays.add(payway);
					}
				} else {
					payWays.add(payway);
				}
			}

			// On this path the recent channel is inserted only when filtering left at least one
			// entry.
			if (recentlyPayway != null) {
				if (payWays.size() > 0)
					payWays.add(0, recentlyPayway);
			}

			layoutPayWays.setVisibility(View.VISIBLE);

			selectedPayway = payWays.get(0);
			if (payWays != null && payWays.size() > 1 && recentlyPayway != null) {
				// 存在最近使用的支付通道直接显示，其它隐藏
				payWaysAdapter = new PayWaysListAdapter(this, payWays.subList(
						0, 1));
				listPayWays.setAdapter(payWaysAdapter);
			} else {
				payWaysAdapter = new PayWaysListAdapter(this, payWays);
				listPayWays.setAdapter(payWaysAdapter);
			}
			refreshPayAmounts();
		}

		/** 之前使用过的支付方式信息的处理部分 **/
		if (recentlyPayway != null) {
			LogUtils.logInfo("recentlyPayway-->" + recentlyPayway.toString());

			if (payWays != null && payWays.size() > 1) {
				// 需要把上次支付使用过的方式显示出来
				viewMorePayWaysDivider.setVisibility(View.VISIBLE);
				layoutMorePayWays.setVisibility(View.VISIBLE);
			}
		} else {
			LogUtils.logInfo("recentlyPayway is null");

			viewMorePayWaysDivider.setVisibility(View.GONE);
			layoutMorePayWays.setVisibility(View.GONE);
		}
	}

	final void openBuyResult() {
		// 支付成功，存储上次的支付方式
		if (selectedPayway != null) {
			// The stored channel carries the recently flag, which the pay button reads: a recent
			// pay id 8 goes straight to payPayment with its card id instead of through
			// ChooseBankActivity.
			selectedPayway.setRecently(true);
			mSession.putObject(
					"recently_pay_way", selectedPayway);
		}
		// Hands the current trade number plus the from and bid values to BuyResultActivity, then
		// asks ActivitiesManager to pop this activity class.
		Intent intent = new Intent(this, BuyResultActivity.class);
		intent.putExtra("trade_no", tradeNo);
		intent.putExtra("fr", from);
		intent.putExtra("bid", bid);
		startActivity(intent);
		ActivitiesManager.getInstance().popSpecialActivity(SubmitMovieOrderActivity.class);
	}

	final void handlePayFailure() {
		if (Tools.isNull(tradeNo)) {
			return;
		}
	}

	/** 加载验证码 **/
	private void loadVerifyImage() {
		// The captcha row is shown before the download finishes; imageDownloaded puts the bitmap
		// into imageCaptcha. The session ThinkId, saved from the SMS-code reply, is passed in the
		// query.
		layoutCaptcha.setVisibility(View.VISIBLE);
		String url = "http://api.movie.example/app.php/V9/Tools/createCode?ThinkID="
				+ mSession.getThinkId();
		LogUtils.logInfo("图片地址=" + url);
		DownloadImageTask downloadImageTask = new DownloadImageTask(this);
		downloadImageTask.execute(url);
	}

	/**
	 * 验证手机号是否可以购买
	 */
	private void checkBuyInfo() {
		// Sent after quick login, after LoginActivity returns and after an order cancel; "uid" is
		// included only when the session has one, and the reply only schedules a stopHandler
		// message.
		if (moviePay != null) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("city_id", mSession.getCityId());
			if (!TextUtils.isEmpty(mSession.getUid())) {
				map.put("uid", mSession.getUid());
			}
			map.put("goods_id", null);

			AppApi.checkGoodsBuy(mContext, this, map);
		}

	}

	/**
	 * Timer and task for the SMS resend countdown; they are recreated on each code request and
	 * cancelled in onDestroy.
	 */
	Timer sendCodeTimer;
	TimerTask sendCodeTask;

	/**
	 * Each handler is built at field initialisation with a reference to this activity.
	 */
	Handler countdownHandler = new MovieOrderCountdownHandler(this);

	// for order refresh
	long remainingSeconds = 0;
	/**
	 * Timer and task for the reservation countdown started in initContent; remainingSeconds holds
	 * the seconds left.
	 */
	Timer orderTimer;
	TimerTask orderTask;
	Handler timerHandler = new MovieOrderTimerHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order-detail reply calls updateOrderView again, so the view is redrawn once the
		// server's data is in.
		updateOrderView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling both timers and both tasks keeps their threads from posting to handlers of a
		// destroyed activity; the fields are nulled so that nothing cancels them twice.
		this.tradeNo = "";
		if (sendCodeTimer != null) {
			sendCodeTimer.cancel();
			sendCodeTimer = null;
		}
		if (sendCodeTask != null) {
			sendCodeTask.cancel();
			sendCodeTask = null;
		}

		if (orderTimer != null) {
			orderTimer.cancel();
			orderTimer = null;
		}
		if (orderTask != null) {
			orderTask.cancel();
			orderTask = null;
		}
	}

	@Override
	public void onBackPressed() {
		// Coming from "unpaidOrder" closes the screen at once; any other source asks for
		// confirmation, and the dialog's listeners can reach the default back behaviour through
		// superBackPressed.
		if ("unpaidOrder".equals(from)) {
			finish();
		} else {
			exitDialog = new WelrolioMultiDialogRound(mContext, "提示", getString(R.string.movie_submit_order_go_back_hint),
					getString(R.string.cancel), getString(R.string.ok), this.leftClickListener,
					this.rightClickListener);
			exitDialog.show();
		}

	}

	/** onCheckedChanged:响应选择是否使用余额变化时 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Toggling the balance checkbox only recomputes the amounts; the balance is sent with the
		// payment later as is_balance.
		refreshPayAmounts();
	}

	/** onClick:响应各种点击事件 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_back: // 标题的左键
			onBackPressed();
			break;

		case R.id.coupon_layout: {// 代金券
			MobclickAgent.onEvent(this, "M_Submit_Orders_Reservation_Vouchers");
			// The coupon picker returns under request code 2000; order type 3, the trade number
			// and an empty goods list "[]" are passed, plus the current coupon id so that it can
			// be preselected.
			Intent couponIntent = new Intent(this,
					ChangeCouponActivity.class);
			if(moviePay != null){
			couponIntent.putExtra("otype", 3);
			couponIntent.putExtra("trade_no",
					moviePay != null ? moviePay.getTrade_no() : "");
			couponIntent.putExtra("good_container", "[]");
			if (this.selectedCoupon != null) {
				couponIntent.putExtra("couponId",
						this.selectedCoupon.getCoupon_id());
			}
			}
			this.startActivityForResult(couponIntent, 2000);
			break;
		}
		case R.id.balance_layout: // 余额

			MobclickAgent.onEvent(this,
					"M_Submit_Orders_Reservation_Balance");
			// The whole balance row acts as a toggle for the checkbox.
			if (checkBalance.isChecked()) {
				checkBalance.setChecked(false);
			} else {
				checkBalance.setChecked(true);
			}

			break;

		case R.id.get_code_tv: {// 点击获取验证码
			// The number must be exactly 11 characters after trimming; its digits are not checked
			// here. The button is disabled and the 60-second countdown starts before the request
			// is sent.
			if (!CommonUtils.isNetworkAvailable(this)) {
				ShowMessage.showToast(
						this,
						getResources().getString(R.string.no_available_network_prompt_toast));
				return;
			}
			String mobile = editPhone.getText().toString().trim();
			if (TextUtils.isEmpty(mobile)) {
				ShowMessage.showToast(this, "请输入手机号");
				return;
			}

			if (mobile.length() != 11) {
				ShowMessage.showToast((Context) this, "手机号格式错误");
				return;
			}

			countdownSeconds = 60;
			textGetCode.setEnabled(false);
			sendCodeTimer = new Timer();
			sendCodeTask = new MovieOrderCountdownTask(this);
			sendCodeTimer.schedule(sendCodeTask, 0, 1000);

			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("mobile", mobile);

			AppApi.quickLoginCheckCode(mContext, this, map);
			break;
		}
		case R.id.select_shop_layout: {// 切换门店

			Intent intent = new Intent(this,
					SelectShopActivity.class);
			intent.putExtra("goods_id", goodsId);
			startActivityForResult(intent, 1000);
			break;
		}
		case R.id.send_time_layout:
			showDialog(payMethodDialogId);
			break;
		case R.id.pay_btn: {
			// Payment path: channels still loading shows a toast; offline shows a toast; logged
			// out validates the fields and only logs in; logged in either opens the bank chooser
			// or sends payPayment.
			if (!payWaysReady) {
				ShowMessage.showToast(this, getString(R.string.pay_ways_is_loading));
				return;
			}
			MobclickAgent.onEvent(this, "M_Submit_Orders_Reservation_To_Pay");

			if (AppUtils.isNetworkConnected(mContext)) {
				// 验证手机号是否填写正确
				boolean submitEnabled = true;
				// The checks run in order and stop at the first failure: missing phone, wrong
				// length, missing SMS code, then a missing captcha only when the captcha row is
				// visible.
				if (!CommonUtils.hasLogin(this.mSession)) {
					String mobile = editPhone.getText().toString();
					String smsCode = editCode.getText().toString();
					String captcha = editCaptcha.getText().toString();
					if (Tools.isNull(mobile)) {
						ShowMessage
								.showToast(this, getString(R.string.movie_submit_order_tips_number));
						CommonUtils.doShake(this, editPhone);
						submitEnabled = false;
					} else if (mobile.length() != 11) {
						ShowMessage.showToast(this,
								getString(R.string.movie_submit_order_tips_number_error));
						submitEnabled = false;
					} else if (Tools.isNull(smsCode)) {
						ShowMessage
								.showToast(this, getString(R.string.movie_submit_order_tips_send_verycode));
						CommonUtils.doShake(this, editCode);
						submitEnabled = false;
					} else if (layoutCaptcha.getVisibility() == View.VISIBLE
							&& Tools.isNull(captcha)) {
						ShowMessage.showToast(this, getString(R.string.movie_submit_order_tips_input_verycode));
						CommonUtils.doShake(this, editCaptcha);
						submitEnabled = false;
					}
				}
				if (submitEnabled) {
					// After a successful quick login, onSuccess refreshes the screen and calls
					// checkBuyInfo, but it never submits the payment, so the user taps pay again.
					if (!CommonUtils.hasLogin(this.mSession)) {
						// 没有登录的情况下，先登录，然后再刷新界面
						setSubmitEnabled(false);
						ShowProgressDialog.show(this,
								this.getString(R.string.loading));
						String mobile = editPhone.getText()
								.toString().trim();
						String smsCode = editCode.getText()
								.toString().trim();
						String captcha = null;
						if (layoutCaptcha.getVisibility() == View.VISIBLE) {
							captcha = editCaptcha.getText().toString().trim();
						}

						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("mobile", mobile);
						// "code" carries the text of editCode, the field that holds the
						// SMS code. captcha stays null when the captcha row is hidden.
						map.put("code", smsCode);
						map.put("captcha", captcha);

						AppApi.quickLogin(mContext, this, map);
					} else {
						// 已经登录
						boolean needBankPay = selectedPayway != null
								&& String.valueOf(8).equals(
										selectedPayway.getPayId())
								&& layoutPayWays.getVisibility() == View.VISIBLE
								&& !selectedPayway.isRecently();

						if (needBankPay) {
							String isBalance = "0";
							if (layoutBalance.getVisibility() == View.VISIBLE
									&& checkBalance.isChecked()) {
								isBalance = "1";
							}
							String couponId = null;
							if (selectedCoupon != null) {
								couponId = selectedCoupon.getCoupon_id();
							}
							Intent ecIntent = new Intent(this,
									ChooseBankActivity.class);
							ecIntent.putExtra("pay_ways", selectedPayway);
							ecIntent.putExtra("trade_no", this.tradeNo);
							ecIntent.putExtra("coupon_id", couponId);
							ecIntent.putExtra("is_balance", isBalance);
							ecIntent.putExtra("fr", from);
							ecIntent.putExtra("bid", bid);
							ecIntent.putExtra("goods_id", goodsId);
							// The chooser gets fixed values for a single ticket with no delivery:
							// amount "1", empty address and branch, and send fee 0.
							ecIntent.putExtra("amount", "" + 1);
							ecIntent.putExtra("sub_goods", "");

							ecIntent.putExtra("send_time", this.defaultPayChoice);
							ecIntent.putExtra("address_id", "");
							ecIntent.putExtra("fd_id", "");

							// 统计数据
							ecIntent.putExtra("movieType", 1);
							ecIntent.putExtra("spName", "");
							ecIntent.putExtra("productName", "");
							ecIntent.putExtra("productCategory", "");
							ecIntent.putExtra("productPrice", Double.valueOf(1D));
							ecIntent.putExtra("productQuantity", Long.valueOf(1L));
							ecIntent.putExtra("totalShouldPay", totalFee);

							ecIntent.putExtra("mSendFee", 0D);

							startActivity(ecIntent);
						} else {
							setSubmitEnabled(false);
							// The progress dialog is shown when a channel is selected, or when
							// there is no channel but a checked balance covers the order.
							if (selectedPayway != null
									&& (!String.valueOf(8).equals(
											selectedPayway.getPayId())
											|| selectedPayway.isRecently()
											|| layoutPayWays.getVisibility() == View.GONE)) {
								ShowProgressDialog.show(this,
										this.getString(R.string.loading));
							}

							if (selectedPayway == null
									&& layoutBalance.getVisibility() == View.VISIBLE
									&& checkBalance.isChecked()) {
								ShowProgressDialog.show(this,
										this.getString(R.string.loading));
							}

							String source = ((GroupBuyApplication) (getApplication()))
									.getChannelId();
							String uid = this.mSession.getUid();
							String couponId = selectedCoupon == null ? null
									: selectedCoupon.getCoupon_id();
							// With no channel selected, for example when the balance covers
							// everything, pay id "0" is sent and also parsed for payPayment's last
							// argument.
							String payId = selectedPayway == null ? String
									.valueOf(0) : selectedPayway.getPayId();
							String isBalance = null;
							if (layoutBalance.getVisibility() == View.VISIBLE
									&& checkBalance.isChecked()) {
								isBalance = "1";
							} else {
								isBalance = "0";
							}

							String cardId = null;
							// A card id is sent only for a channel saved as recent, and an empty
							// one is dropped so that "card_id" is left out of the request.
							if (selectedPayway != null
									&& selectedPayway.isRecently()) {
								cardId = selectedPayway.getCardId();
								if (Tools.isNull(cardId)) {
									cardId = null;
								}
							}

							String pcode = this.mSession.getPcode();

							HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("uid", uid);
							map.put("amount", amount);
							// The trade number comes from the intent order, not from tradeNo,
							// which a redirect reply may have replaced.
							map.put("trade_no", moviePay.getTrade_no());
							map.put("is_balance", isBalance);
							map.put("source", source);
							map.put("thirdPayType", payId);
							map.put("goods_id", goodsIdExtra);
							map.put("paysource", "200");
							map.put("pcode", pcode);
							if (!TextUtils.isEmpty(cardId)) {
								map.put("card_id", cardId);
							}
							map.put("coupon_id", couponId);
							map.put("from", from);
							AppApi.payPayment(
									this,
									this,
									map,
									Integer.parseInt(selectedPayway == null ? String
											.valueOf(0) : selectedPayway
											.getPayId()));
						}
					}
				}
			} else {
				ShowMessage
						.showToast(mContext,
								getString(R.string.no_available_network_prompt_toast));
			}
			break;
		}
		case R.id.delivery_info_layout:
			openAddressSwitch();

			break;
		case R.id.more_pay_ways_layout:
			// Expanding rebuilds the adapter over the full list and hides the "more" row; the
			// first entry, the recent one when present, becomes the selection again.
			RecordUtils.onEvent(this, "M_Submit_Orders_Reservation_More");
			LogUtils.logInfo("更多支付方式");
			payWaysAdapter = new PayWaysListAdapter(this, payWays);
			listPayWays.setAdapter(payWaysAdapter);

			viewMorePayWaysDivider.setVisibility(View.GONE);
			layoutMorePayWays.setVisibility(View.GONE);

			if (payWays != null && payWays.size() > 0) {
				selectedPayway = payWays.get(0);
				layoutPayWays.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.check_picture_img: // 刷新验证码
			// Requests a new captcha image using the current session ThinkId.
			loadVerifyImage();
			break;
		case R.id.float_pay_btn:
			// The floating button just triggers buttonSubmit's click after its own network check.
			if (AppUtils.isNetworkConnected(mContext)) {
				buttonSubmit.performClick();
			} else {
				ShowMessage
						.showToast(mContext,
								getString(R.string.no_available_network_prompt_toast));
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("M_Submit_Orders_Reservation_");
		RecordUtils.onResume(this);

		// Submit is enabled again on every resume, after the delayed disables set during payment.
		setSubmitEnabled(true);

		// 检查银联支付结果
		String result = UPOMP.getPayResult();
		if (result != null) {
			LogUtils.logInfo("银联支付result-->" + result);
			if (result.contains("<respCode>0000</respCode>")) {
				UPOMP.init();
				this.openBuyResult();
			} else {
				result.contains("<respCode>9001</respCode>");
				UPOMP.init();
				this.handlePayFailure();
			}
		}

		// Also called directly from onSuccess after quick login, so the phone row switches to the
		// user name without leaving the screen.
		loggedIn = CommonUtils.hasLogin(mSession);
		if (loggedIn) {
			layoutPhone.setVisibility(View.VISIBLE);
			viewPhoneDivider.setVisibility(View.VISIBLE);

			layoutPhoneCode.setVisibility(View.GONE);
			// 如果已经有用户信息，则显示用户名
			String userNameString = mSession.getUserName();
			imagePhoneArrow.setVisibility(View.GONE);
			if (userNameString != null
					&& !TextUtils.isEmpty(userNameString)) {
				textPhone.setText(userNameString);
			} else {
				textPhone.setText(getString(R.string.text_logining));
			}
		} else {
			// Logging out clears the balance checkbox, so a later payment does not send is_balance
			// "1".
			checkBalance.setChecked(false);
			layoutPhone.setVisibility(View.GONE);
			viewPhoneDivider.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("M_Submit_Orders_Reservation_");
		RecordUtils.onPause(this);
	}

	@Override
	public void onOkBtnClick(int taskTag) {
		switch (taskTag) {
		// Tag 1 is the tag passed with the purchase-limit dialog in onError; OK opens
		// LoginActivity with request code 3000.
		case 1:
			CommonUtils.launchActivityForResult(this, LoginActivity.class,
					3000);
			break;

		case 2:
			this.handlePayFailure();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCancelBtnClick(int taskTag) {
		switch (taskTag) {
		case 3:
			ShowProgress
					.show(this, "请稍候");
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action action, Object object) {
		// Any progress dialog is dismissed first, whatever the action.
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}

		switch (action) {
		case PAY_GET_PAY_WAYS_JSON:
			// 根据获取到的信息,确定可以付款的方式
			if (object instanceof PayPayWays) {
				applyPayWays((PayPayWays) object);
			} else {
				applyPayWays(null);
			}
			break;
		case USER_QUICK_LOGIN_GET_CHECKCODE_JSON:
			// 处理验证码接口信息
			if (object instanceof QuickLoginCheckCode) {
				checkCodeResult = (QuickLoginCheckCode) object;
				// The ThinkId is kept in the session so that loadVerifyImage fetches the captcha
				// tied to this code request.
				String thinkId = checkCodeResult.getThinkId();
				if (!TextUtils.isEmpty(thinkId)) {
					mSession.setThinkId(thinkId);
				}
				if ("1".equals(checkCodeResult.getCaptcha())) {
					loadVerifyImage();
				} else {
					layoutCaptcha.setVisibility(View.GONE);
				}
				ShowMessage.showToast(mContext, "发送成功");
			} else {
				ShowMessage.showToast(mContext, "发送失败");
			}
			break;
		case USER_QUICK_LOGIN_JSON:
			// 处理登录的接口返回信息
			if (object instanceof QuickLoginUser) {
				// The login reply is stored in the session with an empty password; a failing
				// setter is only printed, and the onResume refresh and checkBuyInfo still run.
				QuickLoginUser responseUser = (QuickLoginUser) object;
				if (responseUser != null) {
					try {
						mSession.setLoginAccount(
								editPhone.getText().toString());
						mSession.setMobile(responseUser.getMobile());

						mSession.setToken(responseUser
								.getToken());
						mSession.setSafe(responseUser.getSafe());
						mSession.setUid(responseUser
								.getUid());
						mSession.setPassword("");

						mSession.setUserId(responseUser
								.getUser_id());

					} catch (Exception e) {
						e.printStackTrace();
					}

					onResume();
					// 登录后验证是否可以购买
					checkBuyInfo();

				}
				setSubmitEnabled(false);
				// removeMessages before each send keeps at most one pending message 0 on
				// stopHandler; the same pattern appears after every payment reply.
				this.stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageAtTime(0, 3000);
			}
			break;
		case GOODS_DETAIL_CHECK_BUY_JSON:
			ShowProgress.dismiss();
			if (object instanceof CheckBuy) {
				this.stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageDelayed(0, 2000);
			}
			break;
		case PAY_PAYMENT_PAY_JSON:
			// The payment reply is dispatched on its runtime type; a type other than the five
			// handled here is ignored apart from the progress dismissal at the top.
			if (object instanceof BalancePayEntity) {
				// 处理使用余额支付返回的接口信息
				BalancePayEntity balancePayEntity = (BalancePayEntity) object;
				if (balancePayEntity != null) {
					handleRedirectTradeInfo(balancePayEntity.getRedirectTradeInfo());
					// 判断订单支付是否完成
					TradeMessage tradeMessage = balancePayEntity.getTradeMessage();

					if (tradeMessage != null) {
						String orderNumber = tradeMessage.getTrade_no();
						String tag = tradeMessage.getTradeTuangouStatus();
						// A trade status of "1" opens the result screen directly, without
						// openBuyResult, so the selected channel is not saved as recent; any other
						// status leaves the user on this screen.
						if ("1".equals(tag)) {
							// 订单已经支付成功,切换到结果界面
							Tools.googleAnalytic(this,
									tradeMessage.getTrade_no(), "", this.totalFee, 0.0, 0.0, "CNY", "",
									"", "", 1.0, 1L);

							ActivitiesManager.getInstance().popSpecialActivity(SubmitMovieOrderActivity.class);
							Intent intent = new Intent(this, BuyResultActivity.class);
							intent.putExtra("trade_no", orderNumber);
							intent.putExtra("fr", from);
							intent.putExtra("bid", bid);
							startActivity(intent);
						}
					} else {
						// 支付出错
						this.handlePayFailure();
					}
				}
				setSubmitEnabled(false);
				this.stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageDelayed(0, 2000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
			} else if (object instanceof PayWap) {
				// 其它方式支付订单处理
				PayWap payWap = (PayWap) object;
				if (payWap == null) {
					LogUtils.logInfo("wap支付出错");
				} else {
					handleRedirectTradeInfo(payWap.getRedirectTradeInfo());
					String url = payWap.getUrl();
					int payId = payWap.getPayId();
					if (Tools.isNull(url)) {
						this.handlePayFailure();
					} else {
						// 启动wap页面支付
						Intent intent = new Intent(this, PayWapActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("pay_id", payId);
						intent.putExtra("trade_no", this.tradeNo);
						intent.putExtra("movieType", 1);
						intent.putExtra("fr", from);
						intent.putExtra("bid", bid);
						String title = "";
						// Wap page titles come from the pay id: 6 and 5/2 have fixed titles, 8
						// also forwards the selected card id, and any other id uses the selected
						// channel's name.
						switch (payId) {
						case 6:
							title = "支付宝网页";
							break;
						case 5:
						case 2:
							title = "财付通支付";
							break;
						case 8:
							intent.putExtra("card_id",
									selectedPayway.getCardId());
							title = selectedPayway.getPayName();
							break;
						default:
							title = selectedPayway.getPayName();
							break;
						}
						intent.putExtra("title", title);
						startActivity(intent);
					}
				}
				setSubmitEnabled(false);
				this.stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageDelayed(0, 2000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();

				}
			} else if (object instanceof AlipayMiniEntity) {
				// 支付宝极简支付处理
				AlipayMiniEntity alipayMiniEntity = (AlipayMiniEntity) object;
				if (alipayMiniEntity == null) {
					LogUtils.logDebug("支付宝极简支付出错");
				} else {
					handleRedirectTradeInfo(alipayMiniEntity.getRedirectTradeInfo());
					PayInfo payInfo = alipayMiniEntity.getPayInfo();
					if (payInfo == null) {
						LogUtils.logDebug("支付宝极简支付出错");
						this.handlePayFailure();
					} else {
						String info = payInfo.getInfo();
						// 启动支付宝极简支付流程
						PayTask task = new PayTask(this,
								new MovieOrderPayListener(this));
						task.pay(info);
					}
				}
				setSubmitEnabled(false);
				this.stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageAtTime(0, 3000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
			} else if (object instanceof UnionPayEntity) {
				// 银联支付
				UnionPayEntity unionPayEntity = (UnionPayEntity) object;
				if (unionPayEntity == null) {
					LogUtils.logInfo("银联支付出错");
				} else {
					handleRedirectTradeInfo(unionPayEntity.getRedirectTradeInfo());
					PayInfo payInfo = unionPayEntity.getPayInfo();
					if (payInfo == null) {
						this.handlePayFailure();
					} else {
						// Submit is blocked for 4000 ms here, longer than for the other channels.
						// The package name is set and UPOMP.init() runs before the plugin activity
						// starts with the order XML under "xml"; onResume reads the outcome.
						setSubmitEnabled(false);
						this.stopHandler.removeMessages(0);
						stopHandler.sendEmptyMessageDelayed(0, 4000);

						String unionInfo = payInfo.getUnionInfo();
						// 启动银联支付插件
						Utils.setPackageName("com.welrolio.movies");
						UPOMP.init();
						
						Intent intent = new Intent("com.unionpay.upomp.bypay.paymain.YOUR_UNIONPAY_MERCHANT_ID");               
						Bundle bundle=new Bundle();
						bundle.putString("xml",unionInfo);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}

				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
			} else if (object instanceof UMPPayEntity) {
				// 联动优势(U付）
				UMPPayEntity umpPayEntity = (UMPPayEntity) object;
				if (umpPayEntity == null) {
					LogUtils.logInfo("U付支付出错");
				} else {
					handleRedirectTradeInfo(umpPayEntity.getRedirectTradeInfo());
					// A missing trade number, pay type or bank name goes to the failure path;
					// otherwise UmpayActivity starts with request code 10000, handled in
					// onActivityResult.
					if (Tools.isNull(umpPayEntity.getTradeNo())
							|| Tools.isNull(umpPayEntity.getPayType())
							|| Tools.isNull(umpPayEntity.getBankName())) {
						// 支付出错
						this.handlePayFailure();
					} else {
						Intent intent = new Intent();
						intent.putExtra("tradeNo", umpPayEntity.getTradeNo());
						intent.putExtra("cardType", umpPayEntity.getPayType());
						intent.putExtra("bankName", umpPayEntity.getBankName());
						intent.setClass(this, UmpayActivity.class);
						startActivityForResult(intent, 10000);
					}
				}
				LogUtils.logInfo("U付的处理逻辑... umpPayEntity-->" + umpPayEntity);
				setSubmitEnabled(false);
				this.stopHandler.removeMessages(0);
				stopHandler.sendEmptyMessageAtTime(0, 3000);
				if (ShowProgressDialog.isShowing()) {
					ShowProgressDialog.dismiss();
				}
			}
			break;
		case ORDER_CANCEL_ORDER_JSON:
			// After an order cancel, the only follow-up is a new purchase check.
			checkBuyInfo();
			break;
		case MOVIE_GET_FILM_ORDER_DETAIL_JSON:
			// 获取到真实的订单信息
			if (object instanceof OrderDetail) {
				orderDetail = (OrderDetail) object;
				if (orderDetail != null) {
					// The rebuilt order is passed only to applyOrderPay, which takes its trade
					// number and reads the balance from orderDetail; the intent's order keeps its
					// other fields and just receives the new balance before the redraw.
					MoiveOrderPay moiveOrderPay = new MoiveOrderPay(orderDetail.getTrade_no(), orderDetail.getFilm().getFilmName(),
							orderDetail.getCinema().getCinemaName(), orderDetail.getSchedule(), orderDetail.getSection().getSeats(), orderDetail.getTotal_fee());
					moiveOrderPay.setExpire_time(orderDetail.getExpire_time());
					moiveOrderPay.setService_time(orderDetail.getService_time());
					moiveOrderPay.setUserBalance(orderDetail.getUserYuE());
					moviePay.setUserBalance(orderDetail.getUserYuE());
					applyOrderPay(moiveOrderPay);
					updateOrderView();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(final Action action, Object object) {
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}
		ResponseErrorMessage errorMessage = null;
		int errorCode = 0;
		switch (action) {
		// Any failure to fetch channels, typed or not, falls back to the default channels through
		// applyPayWays(null).
		case PAY_GET_PAY_WAYS_JSON:
			// 获取支付方式失败时,显示默认支付方式
			if (object instanceof ResponseErrorMessage) {
				PayPayWays responsePayways = null;
				applyPayWays(responsePayways);
			} else {
				PayPayWays responsePayways = null;
				applyPayWays(responsePayways);
			}
			break;
		case USER_QUICK_LOGIN_GET_CHECKCODE_JSON:
			// 获取验证码出错
			if (object instanceof ResponseErrorMessage) {
				errorMessage = (ResponseErrorMessage) object;
				if (errorMessage != null
						&& !TextUtils.isEmpty(errorMessage.getMessage())) {
					ShowMessage.showToast(this, errorMessage.getMessage());
				}
			}
			break;
		case USER_QUICK_LOGIN_JSON:
			// 处理登录的错误信息
			if (object instanceof ResponseErrorMessage) {
				errorMessage = (ResponseErrorMessage) object;
				if (errorMessage != null
						&& !TextUtils.isEmpty(errorMessage.getMessage())) {
					ShowMessage.showToast(this, errorMessage.getMessage());
				}
			}
			break;

		case PAY_PAYMENT_PAY_JSON:
			// 提交订单，获取到的错误信息
			if (object instanceof ResponseErrorMessage) {
				errorMessage = (ResponseErrorMessage) object;
				errorCode = errorMessage.getCode();
				if (errorMessage != null) {
					// Codes 10001, 10002 and 10003 clear the session and open a tip dialog tagged
					// with the code; 10001 asks whether to set a payment password.
					if (errorMessage.getCode() == 10001
							|| errorMessage.getCode() == 10002
							|| errorMessage.getCode() == 10003) {
						if (errorMessage != null) {
							if (errorMessage.getCode() == 10001) {
								// 使用余额支付，需要设置支付密码
								clearSession();
								showTipDialog("使用余额需要设置支付密码"
												+ "," + "是否去设置?", errorCode);
								setSubmitEnabled(false);
								this.stopHandler.removeMessages(0);
								stopHandler.sendEmptyMessageAtTime(0, 2000);
								if (ShowProgressDialog.isShowing()) {
									ShowProgressDialog.dismiss();
								}
							} else if (errorMessage.getCode() == 10002
									|| errorMessage.getCode() == 10003) {
								clearSession();
								showTipDialog(errorMessage.getMessage(),
										errorCode);
								setSubmitEnabled(false);
								this.stopHandler.removeMessages(0);
								stopHandler.sendEmptyMessageAtTime(0, 2000);
								if (ShowProgressDialog.isShowing()) {
									ShowProgressDialog.dismiss();
								}
							}
						}
					}

					// Codes 0–999 are toasted here, and the checks below still run for them: 41
					// passes this check first, so its message is toasted and then the
					// purchase-limit dialog opens, while any other code that is not 1006 falls to
					// the final toast as well.
					if (errorMessage != null && errorCode >= 0
							&& errorCode < 1000) {
						// 显示其它全局性的错误
						ShowMessage.showToast(this, errorMessage.getMessage());

						this.stopHandler.removeMessages(0);
						stopHandler.sendEmptyMessageAtTime(0, 2000);
					}

					// Code 1006 wipes the session token, uid and login state, then opens
					// LoginActivity with request 3000, whose success runs checkBuyInfo.
					if (errorCode == 1006) {
						// 登录失效,清除登录信息并重新登录
						try {
							mSession.setToken("");
							mSession.setUid("");
							mSession.setLoginState("0");
						} catch (Exception e) {
							e.printStackTrace();
						}
						CommonUtils.launchActivityForResult(this,
								LoginActivity.class,
								3000);

						setSubmitEnabled(false);
						this.stopHandler.removeMessages(0);
						stopHandler.sendEmptyMessageAtTime(0, 2000);

						if (ShowProgressDialog.isShowing()) {
							ShowProgressDialog.dismiss();
						}
					} else if (41 == errorCode) {
						this.stopHandler.removeMessages(0);
						stopHandler.sendEmptyMessageAtTime(0, 2000);
						if (ShowProgressDialog.isShowing()) {
							ShowProgressDialog.dismiss();

						}

						// 购买受限制的提示
						BaseHelper.showDialog(this,
								getString(R.string.remind_dialog),
								getString(R.string.buy_is_limit),
								R.drawable.dialog_icon_wrong, this, 1);
					} else {
						// 显示提交订单错误消息
						if (errorMessage != null
								&& !TextUtils.isEmpty(errorMessage.getMessage())) {
							ShowMessage.showToast(mContext, errorMessage.getMessage());
						}
					}
				}
			}
			break;

		case GET_MC_JSON:
			// 10004 and 10005 open the two number-binding screens; any other code is toasted.
			if (object instanceof ResponseErrorMessage) {
				ResponseErrorMessage mcErrorMessage = (ResponseErrorMessage) object;
				int code = mcErrorMessage.getCode();
				if (code == 10004) {
					Intent intent = new Intent(this, BindNumNoMoneyActivity.class);
					startActivity(intent);
				} else if (10005 == code) {
					Intent intent = new Intent(this, BindNumberHaveMoneyFirstActivity.class);
					startActivity(intent);
				} 
				else {
					ShowMessage.showToast(this, mcErrorMessage.getMessage());
				}
			}
			break;

		default:
			break;

		}
	}

	private Handler orderHandler = new MovieOrderHandler(this);

	@Override
	public void imageDownloaded(Bitmap bitmap) {
		// Called with the captcha bitmap downloaded by DownloadImageTask in loadVerifyImage.
		imageCaptcha.setImageBitmap(bitmap);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 2000:
			// 获取代金券的处理
			if (resultCode == RESULT_OK && data != null) {
				this.selectedCoupon = (CouponItem) data
						.getSerializableExtra("coupon");
				LogUtils.logInfo(selectedCoupon == null ? "coupon is null" : selectedCoupon.toString());
				if (selectedCoupon != null) {
					textCoupon
							.setText("￥"
									+ CommonUtils.formatMoney(selectedCoupon
											.getValue()));
					couponPay = Float.parseFloat(selectedCoupon.getValue());
				} else {
					selectedCoupon = null;
					textCoupon.setText("￥0");
					couponPay = 0;
				}
			}
			refreshPayAmounts();
			break;
		case 10000:
			// Only result code 88888 is examined: umpResultCode "0000" opens the result screen,
			// and "1001" or "1002" take the failure path.
			if (resultCode == 88888) {
				String umpResultCode = data.getStringExtra("umpResultCode");
				data.getStringExtra("umpResultMessage");
				if ("1001".equals(umpResultCode)) {
					this.handlePayFailure();
				} else if ("1002".equals(umpResultCode)) {
					this.handlePayFailure();
				} else if ("0000".equals(umpResultCode)) {
					this.openBuyResult();
					return;
				}
			}
			break;
		case 1000:
			// A selected branch is only shown and stored; nothing else in this class reads
			// selectedBranch.
			if (resultCode == RESULT_OK) {
				BranchInfo branchInfo = (BranchInfo) data
						.getSerializableExtra("branch_info");
				if (branchInfo != null) {
					LogUtils.logInfo("receive branchInfo-->"
							+ branchInfo.toString());
					textShop.setText("" + branchInfo.getFd_name());
					selectedBranch = branchInfo;
				}
			}
			break;
		case 3000:
			// 登录成功返回值的处理
			if (resultCode == RESULT_OK) {
				ShowProgressDialog.show(this,
						getString(R.string.loading));
				checkBuyInfo();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Left and right buttons of the back-press confirmation dialog.
	 */
	private View.OnClickListener leftClickListener = new MovieOrderDismissListener(this);

	private View.OnClickListener rightClickListener = new MovieOrderConfirmListener(this);

	/**
	 * Channel list shown in listPayWays; null until built, with a saved recent channel placed
	 * first when one exists.
	 */
	private List<Payway> payWays = null;

	/**
	 * Formats remaining seconds: zero or less gives "00:00", under an hour gives minutes and
	 * seconds such as 125 → "2分钟5秒", and 3600 or more returns null, so callers must handle null.
	 */
	public static String formatRemaining(long remaining) {
		if (remaining <= 0) {
			return "00:00";
		}
		long totalMins = remaining / 60;
		long leftSecs = remaining % 60;
		if (totalMins < 60) {
			return totalMins + "分钟" + leftSecs + "秒";
		}
		return null;
	}

	/** 处理支付宝极简支付返回的状态码 **/
	static void handleAlipayResult(SubmitMovieOrderActivity activity, String resultStatus) {
		// An empty status is ignored; only "9000" opens the result screen, and every other status,
		// including 8000, 4000, 6001 and 6002, goes to handlePayFailure.
		if (!TextUtils.isEmpty(resultStatus)) {
			if ("9000".equals(resultStatus)) {
				activity.openBuyResult();
			} else {
				if (!"8000".equals(resultStatus) && !"4000".equals(resultStatus)
						&& !"6001".equals(resultStatus)) {
					"6002".equals(resultStatus);
				}
				activity.handlePayFailure();
			}
		}
	}

	/**
	 * Lets the dialog listeners reach Activity's default back handling without re-entering this
	 * class's onBackPressed, which would show the dialog again.
	 */
	static void superBackPressed(SubmitMovieOrderActivity activity) {
		activity.callSuperBackPressed();
	}

	/**
	 * These helpers let other classes in the package clear the activity's timer and task fields;
	 * each one always returns null.
	 */
	static Timer clearSendCodeTimer(SubmitMovieOrderActivity activity) {
		activity.sendCodeTimer = null;
		return null;
	}

	static TimerTask clearSendCodeTask(SubmitMovieOrderActivity activity) {
		activity.sendCodeTask = null;
		return null;
	}

	static Timer clearOrderTimer(SubmitMovieOrderActivity activity) {
		activity.orderTimer = null;
		return null;
	}

	static TimerTask clearOrderTask(SubmitMovieOrderActivity activity) {
		activity.orderTask = null;
		return null;
	}

	private void callSuperBackPressed() {
		super.onBackPressed();
	}

}
