/*
 * Lists the user's bank cards for one payment method and submits a payment when a card is tapped.
 * The host fills in the order through the setters, and payway must be set before
 * onActivityCreated. A tap goes to onItemClick and then payWithCard, which sends the request with
 * this fragment as listener. onSuccess branches on the response type: a balance result goes to a
 * result screen, a PayWap URL opens PayWapActivity, and a UMPPayEntity starts UmpayActivity, whose
 * result comes back through onActivityResult. onError shows a password or balance dialog, and
 * tradeNo is shared state that handleRedirectTrade replaces.
 */
package com.welrolio.movies.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.GroupBuyApplication;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.ChooseBankActivity;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.PayResultActivity;
import com.welrolio.movies.activity.PayWapActivity;
import com.welrolio.movies.activity.SubmitOrderActivity;
import com.welrolio.movies.activity.movie.BuyResultActivity;
import com.welrolio.movies.adapter.BankListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.BalancePayEntity;
import com.welrolio.movies.entity.PayWap;
import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.entity.PaywayChild;
import com.welrolio.movies.entity.RedirectTradeInfo;
import com.welrolio.movies.entity.TradeMessage;
import com.welrolio.movies.entity.UMPPayEntity;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.umpay.creditcard.android.UmpayActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the API callback and the list click listener, so the instance that starts a
 * payment also receives its response.
 */
@SuppressLint("ValidFragment")
public class ChooseBankFragment extends BaseFragment implements ApiRequestListener, AdapterView.OnItemClickListener
													{

	Activity activity; //上下文
	private Payway payway; //支付方式实体对象
	private ListView bankListView; //银行列表
	private BankListAdapter bankAdapter; //银行列表Adapter
	EditText passwordInput; //支付密码输入框
	private Button cancelButton,confirmButton; //确认、取消支付密码输入框按钮
	
	/**
	 * onActivityCreated shows the credit list for 0 and the deposit list for 1; any other value
	 * leaves bankAdapter null.
	 */
	private int cardType = 0; //选择的卡的类型，0为信用卡，1为储蓄卡
	private String couponId = null; //优惠券ID
	private OnChooseBankFinishListener finishListener;
	/**
	 * In payWithCard, any non-empty value other than "0" counts as paying with balance, which
	 * drops the coupon.
	 */
	private String balanceFlag="0"; //是否使用余额
	/**
	 * Sent with each payment and replaced whenever a response carries a RedirectTradeInfo;
	 * finishOrderFlow does nothing while it is empty.
	 */
	private String tradeNo = null;//交易单号ID
	/**
	 * If it contains a comma, payWithCard sends tradeNo under the key "pay_id" instead of
	 * "trade_no".
	 */
	private String payIds; //支付方式ID
	private String goodContainer; //商品id
	/**
	 * Set on tap before the request goes out, and read later for the PayWapActivity extras and the
	 * saved recent pay way, so it must be non-null by then.
	 */
	PaywayChild selectedCard; //选择的银行卡
	private double amount; //应付总金额
	private double totalAmount; //实付总金额 
	private long quantity; //商品数量
	private double price; //商品价格
	private String productName; //商品名
	private String category; //商品类别
	private String channel; //来源
	private LinearLayout passwordRow;//设置支付密码布局
	private Button setPasswordButton;//跳转到设置密码界面,
	private Button skipButton;//跳过
	private LinearLayout cardRow;//绑定卡布局
	private LinearLayout balanceRow;//余额信息布局
	private TextView dialogMessage; //支付密码输入框提示
	private TextView actionLink;//余额提示语
	
	private String fromPage;
	private boolean balancePaid = false;
	/**
	 * Pay id stored in the recently used payway after the UmpayActivity result returns code
	 * "0000".
	 */
	private int defaultPayId = 8;
	/**
	 * 1 routes to BuyResultActivity and any other value to PayResultActivity; it is also forwarded
	 * to PayWapActivity.
	 */
	private int movieType = 0; // 默认为团购支付

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// payway is dereferenced without a null check, so setPayway must have been called before
		// the host activity is created.
		List<PaywayChild> creditCards = payway.getCreditCard();
		List<PaywayChild> depositCards = payway.getDepositCard();
		if (cardType == 0) {
			bankAdapter = new BankListAdapter(activity, creditCards);
		} else if (1 == cardType) {
			bankAdapter = new BankListAdapter(activity, depositCards);
		}
		bankListView.setAdapter(bankAdapter);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
		// Only handles UmpayActivity, which onSuccess starts with request code 10000; any other
		// request or result code is ignored.
		if (requestCode == 10000 && resultCode == 88888) {
			String resultCode_umpay = intent.getStringExtra("umpResultCode");
			String resultMessage_umpay = intent.getStringExtra("umpResultMessage");
			// "1001" and "1002" both just close the order flow, and only when a trade number
			// exists; unknown codes do nothing.
			if ("1001".equals(resultCode_umpay)) {
			    finishOrderFlow();
			} else if ("1002".equals(resultCode_umpay)) {
				finishOrderFlow();
			} else if("0000".equals(resultCode_umpay)) {
				// This local Payway shadows the field and records the chosen card in the session
				// under "recently_pay_way"; the field itself is left unchanged.
				Payway payway = new Payway();
				payway.setRecently(true);
				payway.setPayId(String.valueOf(defaultPayId));
				payway.setPayName(selectedCard.getCardName() + "");
				payway.setCardId(selectedCard.getCardId());
				session.saveObject("recently_pay_way", payway);

				// The submit-order screen is popped, the host is told to finish and the
				// goods-detail screen is popped, all before the result screen starts; the same
				// sequence appears in onSuccess.
				ActivitiesManager.getInstance().popSpecialActivity(SubmitOrderActivity.class);
				if (finishListener != null) {
					finishListener.onActivityFinish();
				}
				ActivitiesManager.getInstance().popSpecialActivity(GoodsDetailActivity.class);
				Intent wapIntent = new Intent();
				if (movieType != 1) {
					wapIntent.setClass(activity, PayResultActivity.class);
					wapIntent.putExtra("trade_no", tradeNo);
				} else {
					wapIntent.setClass(activity, BuyResultActivity.class);
					wapIntent.putExtra("trade_no", tradeNo);
				}
				startActivity(wapIntent);
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// If the host doesn't implement the listener, the cast fails and finishListener stays
		// null; every call site checks for null.
		try {
			this.finishListener = (OnChooseBankFinishListener) this.activity;
		} catch (ClassCastException e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates the layout; onViewCreated looks up the list, and it runs before
		// onActivityCreated sets the adapter.
		return inflater.inflate(R.layout.fragment_choose_bank, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onError(Action action, Object object) {
		// Dismisses the progress dialog that payWithCard opened, whatever the error.
		ShowProgressDialog.dismiss();
		switch (action) {
			case PAY_PAYMENT_PAY_JSON: {
				if (object instanceof ResponseErrorMessage) {
					ResponseErrorMessage msg = (ResponseErrorMessage) object;
					int errorCode = msg.getCode();
					// 10001 and 10002/10003 each clear the stored pay password, then open the
					// matching dialog variant. The 10001 variant uses a fixed prompt, the others
					// use the server message.
					if (msg != null&&(msg.getCode()==10001)) {
						clearPayPassword();
						showErrorDialog("使用余额需要设置支付密码,是否去设置?", errorCode);
					}else if (msg != null&&((msg.getCode()==10002) || (msg.getCode()==10003))) {
						clearPayPassword();
						showErrorDialog(msg.getMessage(), errorCode);
					}
					// Also runs after the dialog: codes 0–999 show a toast, and any other code
					// with a non-empty message gets a message box. For example, code 10002 with
					// text "X" shows both the dialog and a box reading "X".
					if (msg != null&&(msg.getCode() >= 0 && msg.getCode() < 1000)) {
						ShowMessage.showToast(this.activity, msg.getMessage());
					} else if (msg != null&&(!TextUtils.isEmpty(msg.getMessage()))) {
						ShowMessage.showMessage((Context) this.activity, msg.getMessage());
					}
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null item starts no request, so selectedCard keeps its previous value.
		PaywayChild card = (PaywayChild) parent.getAdapter().getItem(position);
		if (card != null) {
			selectedCard = card;
			payWithCard(card);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("ChooseBankFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		RecordUtils.onPageStart("ChooseBankFragment");
	}

	@Override
	public void onSuccess(Action action, Object object) {
		ShowProgressDialog.dismiss();
		switch (action) {
			case PAY_PAYMENT_PAY_JSON: {
				// The break at the end of this branch skips the PayWap and UMP checks for balance
				// payments.
				if (object instanceof BalancePayEntity) { // 如果是团购下单成功,移除下单Activity
					BalancePayEntity tuangouPay = (BalancePayEntity)object;
					if (tuangouPay != null) {
						ActivitiesManager.getInstance().popSpecialActivity(SubmitOrderActivity.class);
						handleRedirectTrade(tuangouPay.getRedirectTradeInfo());
						TradeMessage tradInfo = tuangouPay.getTradeMessage();
						if (tradInfo != null) {
							String tn = tradInfo.getTrade_no();
							String status = tradInfo.getTradeTuangouStatus();
							// Only status "1" leads to a result screen, and any other status stops
							// after the redirect handling; a missing trade message goes to
							// finishOrderFlow.
							if ("1".equals(status)) {
								tradeNo = tn;
								reportGoogleAnalytic();
								ActivitiesManager.getInstance().popSpecialActivity(SubmitOrderActivity.class);
								if (finishListener != null) {
									finishListener.onActivityFinish();
								}
								ActivitiesManager.getInstance().popSpecialActivity(GoodsDetailActivity.class);
								Intent intentTn = new Intent();
								if (movieType != 1) {
									intentTn.setClass(activity, PayResultActivity.class);
									intentTn.putExtra("trade_no", tn);
									startActivity(intentTn);
								} else {
									intentTn.setClass(activity, BuyResultActivity.class);
									intentTn.putExtra("trade_no", tn);
									startActivity(intentTn);
								}
							}
						} else {
							finishOrderFlow();
						}
					}
					break;
				}

				// Marks the coupon used on the host. An empty URL ends the order flow; otherwise
				// the URL opens in PayWapActivity, and the order screen and host close behind it.
				if (object instanceof PayWap) {
					if ((ChooseBankActivity) activity != null) {
						((ChooseBankActivity) activity).markCouponUsed();
					}
					PayWap payWap = (PayWap) object;
					if (payWap != null) {
						handleRedirectTrade(payWap.getRedirectTradeInfo());
						String url = payWap.getUrl();
						if (TextUtils.isEmpty(url)) {
							finishOrderFlow();
						} else {
							Intent intent = new Intent(activity, PayWapActivity.class);
							intent.putExtra("url", url);
							// Concatenating with "" turns a null card name into the text "null".
							intent.putExtra("title", selectedCard.getCardName() + "");
							intent.putExtra("trade_no", tradeNo);
							intent.putExtra("pay_id", payWap.getPayId());
							intent.putExtra("card_id", selectedCard.getCardId() + "");
							intent.putExtra("movieType", movieType);
							startActivity(intent);
							ActivitiesManager.getInstance().popSpecialActivity(SubmitOrderActivity.class);
							if (finishListener != null) {
								finishListener.onActivityFinish();
							}
						}
					}
				}
				// Request code 10000 lets onActivityResult recognise this activity's result.
				if (object instanceof UMPPayEntity) {
					if ((ChooseBankActivity) activity != null) {
						((ChooseBankActivity) activity).markCouponUsed();
					}
					UMPPayEntity ump = (UMPPayEntity) object;
					if (ump != null) {
						handleRedirectTrade(ump.getRedirectTradeInfo());
						Intent intent = new Intent();
						intent.putExtra("tradeNo", ump.getTradeNo());
						intent.putExtra("cardType", ump.getPayType());
						intent.putExtra("bankName", ump.getBankName());
						intent.setClass(activity, UmpayActivity.class);
						startActivityForResult(intent, 10000);
					}
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registering the fragment as item-click listener is what routes taps to onItemClick.
		bankListView = (ListView) view.findViewById(R.id.frag_choose_bank_listview);
		bankListView.setOnItemClickListener(this);
	}
	
	/**
	 * Setters the host must call before a card is tapped; payWithCard and reportGoogleAnalytic
	 * read these fields directly.
	 */
	public final void setPrice(double price) {
		this.price = price;
	}

	public final void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public final void setQuantity(long quantity) {
		this.quantity = quantity;
	}

	public final void setPayway(Payway payway) {
		this.payway = payway;
	}

	public final void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public final void setAmount(double amount) {
		this.amount = amount;
	}
	
	public final void setMovieType(int movieType){
		this.movieType = movieType;
	}
	
	public final void setBalanceFlag(String balanceFlag) {
		this.balanceFlag = balanceFlag;
	}

	public final void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public final void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public static void doNothing(){}
	public static void noOp(){}
	public static void emptyAction(){}
	public static void emptyHook(){}
	public static void stub(){}
	@Override
	public final String getLogTag() {
		return null;
	}

	public final void setPayIds(String payIds) {
		this.payIds = payIds;
	}

	public final void setGoodContainer(String goodContainer) {
		this.goodContainer = goodContainer;
	}
	
	public final void setFromPage(String fromPage) {
		this.fromPage = fromPage;
	}
	public final void setProductName(String productName) {
		this.productName = productName;
	}

	public final void setCategory(String category) {
		this.category = category;
	}
	public final void setChannel(String channel) {
		this.channel = channel;
	}
	/**
	 * Shows a progress dialog that onSuccess or onError dismisses. pay_id falls back to "0" when
	 * payway is null, and it must parse as an integer because AppApi.payPayment receives
	 * Integer.parseInt(pay_id).
	 */
	void payWithCard(PaywayChild bankCard) {
		ShowProgressDialog.show(this.activity,this.activity.getString(R.string.progress_should_wait));
		String source = ((GroupBuyApplication) this.activity.getApplication()).getChannelId();
		String uid = session.getUid();
		String pay_id = null;
		if (payway == null) {
			pay_id = String.valueOf(0);
		} else {
			pay_id = payway.getPayId();
		}
		String pcode = session.getPcode();
		String coupon_id = couponId;
		// The host must be a ChooseBankActivity; the cast throws otherwise, and the null check
		// only covers a missing activity.
		ChooseBankActivity chooseBankActivity = (ChooseBankActivity) this.activity;
		if (chooseBankActivity != null) {
			// For example, balanceFlag "1" sets balancePaid and sends coupon_id as null, while "0"
			// or an empty flag keeps couponId.
			balancePaid = !TextUtils.isEmpty(balanceFlag) && !"0".equals(balanceFlag);
			// 使用余额时不再使用优惠券
			if (balancePaid) {
				coupon_id = null;
			}
		}
		HashMap<String, Object> params = new HashMap<String,Object>();
		params.put("uid",uid);
		// For example, payIds "3,8" sends tradeNo as "pay_id", while "8" or null sends it as
		// "trade_no".
		if(!TextUtils.isEmpty(payIds) && payIds.contains(",")){
			params.put("pay_id",tradeNo);
		} else {
			params.put("trade_no",tradeNo);
		}
		params.put("is_balance",balanceFlag);
		params.put("source",source);
		params.put("thirdPayType",pay_id);
		params.put("good_container",goodContainer);
		params.put("paysource","200");
		params.put("pcode",pcode);
		params.put("coupon_id",coupon_id);
		params.put("card_id",bankCard.getCardId());
		params.put("from",fromPage);
		AppApi.payPayment(this.activity,this,params,Integer.parseInt(pay_id));
	}
	
	/**
	 * A null trade is ignored. Otherwise tradeNo is replaced, reported and pushed to the host, so
	 * later steps and intents use the new number.
	 */
	private void handleRedirectTrade(RedirectTradeInfo trade) {
		if (trade != null) {
			tradeNo = trade.getTradeNo();
			reportGoogleAnalytic();
			if ((ChooseBankActivity) activity != null) {
				((ChooseBankActivity) activity).setTradeNo(tradeNo);
			}
		}
	}
	
	/**
	 * An empty message shows no dialog. 10002/10003 show the balance and card rows and hide the
	 * password row, 10001 does the reverse, and any exception while building the dialog means none
	 * appears.
	 */
	private void showErrorDialog(String errMsg, final int code) {
	
		if (!TextUtils.isEmpty(errMsg)){
		Dialog codeDialog = null;
		try {
			View passord_view = LayoutInflater.from(activity).inflate(R.layout.dialog_paord_layout, null);
			codeDialog = new Dialog(activity, R.style.CodeDialogStyle);
			codeDialog.setContentView(passord_view);
			passwordInput = (EditText) passord_view.findViewById(R.id.ui_checkout_edit_password);
			
			dialogMessage = (TextView)passord_view.findViewById(R.id.ui_dialog_textview_error_message);
			balanceRow = (LinearLayout)passord_view.findViewById(R.id.balance_row);
			actionLink = (TextView)passord_view.findViewById(R.id.dialog_error_dialog_action_link);
			cardRow = (LinearLayout)passord_view.findViewById(R.id.card_row);
			confirmButton = (Button)passord_view.findViewById(R.id.ui_dialog_button_confirm);
			cancelButton = (Button)passord_view.findViewById(R.id.ui_dialog_button_cancel);
			passwordRow = (LinearLayout)passord_view.findViewById(R.id.password_row);
			setPasswordButton = (Button)passord_view.findViewById(R.id.ui_dialog_button_security_password);
			skipButton = (Button)passord_view.findViewById(R.id.ui_dialog_button_skip);
			dialogMessage.setText("" + errMsg);
			if (code==10002||code==10003) {
				balanceRow.setVisibility(View.VISIBLE);
				cardRow.setVisibility(View.VISIBLE);
				passwordRow.setVisibility(View.GONE);
			}
			else if (code==10001) {
				balanceRow.setVisibility(View.GONE);
				cardRow.setVisibility(View.GONE);
				passwordRow.setVisibility(View.VISIBLE);
			}

			// Each button listener is handed the dialog instance built above.
			actionLink.setOnClickListener(new ChooseBankDialogListener(this, codeDialog));
			confirmButton.setOnClickListener(new PayPasswordConfirmListener(this, codeDialog));
			cancelButton.setOnClickListener(new ChooseBankCancelClickListener(codeDialog));
			setPasswordButton.setOnClickListener(new ChooseBankSafeCodeClickListener(this, codeDialog));
			skipButton.setOnClickListener(new DismissDialogClickListener(codeDialog));
			codeDialog.show();
		} catch (Exception e) {
		}
		}
	}
	
	private void reportGoogleAnalytic() {
		// Reads the current tradeNo, so it is called after tradeNo is updated; the second amount
		// is fixed at 0.0 and the currency at "CNY".
		Tools.googleAnalytic(getActivity(), tradeNo, productName, amount, 0.0, totalAmount, "CNY", category, payIds, channel, price, quantity);
	}
	
	/**
	 * Stores "0" as the pay password in the session; exceptions are ignored.
	 */
	private void clearPayPassword(){
		try {
			session.setPayPassword("0");
		} catch (Exception e) {
		}
	}
	
	/**
	 * Acts only when a trade number exists: the host is notified first, then the submit-order
	 * screen is popped.
	 */
	private void finishOrderFlow() {
		if (!TextUtils.isEmpty(tradeNo)) {
			if (finishListener != null) {
				finishListener.onActivityFinish();
			}
			ActivitiesManager.getInstance().popSpecialActivity(SubmitOrderActivity.class);
		}
	}

	/**
	 * Optional callback the host activity implements to be told to finish after a payment step.
	 */
	public interface OnChooseBankFinishListener {
		void onActivityFinish();
	}
}
