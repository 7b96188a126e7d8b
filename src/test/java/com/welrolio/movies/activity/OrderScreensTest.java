package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.android.app.MspService;
import com.alipay.android.mini.window.MiniPayActivity;

import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ordering and paying for goods against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends ScreenCase {

	/** The order form as the goods detail opens it, once its pay ways are shown. */
	static SubmitOrderActivity orderForm(String goodsId) throws Exception {
		GoodsDetailActivity detail = GoodsScreensTest.detail(goodsId);
		detail.findViewById(R.id.btn_buy).performClick();
		SubmitOrderActivity form = open(SubmitOrderActivity.class, awaitNext(detail));
		awaitText(form, "支付宝快捷支付");
		return form;
	}

	/** Pays an order of the goods from the account balance; returns the server's trade number. */
	static String paidOrder(String mobile, String goodsId) throws Exception {
		login(mobile);
		balance(mobile, "500");
		SubmitOrderActivity form = orderForm(goodsId);
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		return awaitNext(form).getStringExtra("trade_no");
	}

	/** E2, E5: the order is paid from the account balance and the result page opens. */
	@Test
	public void balancePaysTheOrder() throws Exception {
		login("13900000011");
		balance("13900000011", "500");
		SubmitOrderActivity form = orderForm("5002");
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		Intent result = awaitNext(form);
		assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
		assertTrue(server.stored("orders").contains(result.getStringExtra("trade_no")));
		assertTrue(server.stored("users").contains("\"money\":\"412"));
	}

	/** E2: a user who never set a pay password is asked to set one before paying from the balance; 设置 opens its screen. */
	@Test
	public void balanceWithoutPayPasswordAsksToSetOne() throws Exception {
		login("13900000010");
		server.setBalance("13900000010", "500");
		SubmitOrderActivity form = orderForm("5002");
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不使用余额") != null, form);
		ShadowDialog.getLatestDialog().findViewById(R.id.setBtn).performClick();
		assertEquals(SafeCodeSetActivity.class.getName(), awaitNext(form).getComponent().getClassName());
		assertTrue(server.stored("users").contains("\"money\":\"500\""));
	}

	/** E2: the order form asks for the pay password that this device does not keep, again with the server's hint after a
	 *  wrong one; the right one pays from the balance. */
	@Test
	public void rightPayPasswordPaysAfterAWrongOne() throws Exception {
		login("13900000019");
		server.setBalance("13900000019", "500");
		SafeCodeSetActivity set = open(SafeCodeSetActivity.class, intent(SafeCodeSetActivity.class));
		set.findViewById(R.id.button_send_code).performClick();
		await(() -> server.smsCode("13900000019") != null, set);
		((EditText) set.findViewById(R.id.verify_code)).setText(server.smsCode("13900000019"));
		((EditText) set.findViewById(R.id.pay_password)).setText("654321");
		((EditText) set.findViewById(R.id.confirm_pay_password)).setText("654321");
		set.findViewById(R.id.btn_confirm).performClick();
		await(set::isFinishing, set);
		session().setPayPassword(""); // as on another device
		SubmitOrderActivity form = orderForm("5002");
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "忘记密码") != null, form);
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.editText1)).setText("111111");
		ask.findViewById(R.id.sureBtn).performClick();
		await(() -> ShadowDialog.getLatestDialog() != ask && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码错误") != null, form);
		Dialog prompt = ShadowDialog.getLatestDialog();
		((EditText) prompt.findViewById(R.id.editText1)).setText("654321");
		prompt.findViewById(R.id.sureBtn).performClick();
		assertEquals(PayResultActivity.class.getName(), awaitNext(form).getComponent().getClassName());
		assertTrue(server.stored("users").contains("\"money\":\"412"));
	}

	/** Pays the order form with the payment SDK (the first pay way) and returns the cashier it opens. */
	static Intent payWithAlipay(SubmitOrderActivity form) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MspService service = Robolectric.setupService(MspService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MspService.class), service.onBind(new Intent()));
		form.findViewById(R.id.pay_btn).performClick();
		return awaitNext(form);
	}

	/** E6: the payment SDK's cashier opens for the new order with its subject; leaving it tells the order form, and the order stays unpaid. */
	@Test
	public void alipayOpensTheCashier() throws Exception {
		login("13900000012");
		SubmitOrderActivity form = orderForm("5002");
		Intent cashier = payWithAlipay(form);
		assertEquals(MiniPayActivity.class.getName(), cashier.getComponent().getClassName());
		assertTrue(server.stored("orders").contains("\"pay_way\":\"11\""));

		MiniPayActivity window = open(MiniPayActivity.class, cashier);
		await(() -> find(window.getWindow().getDecorView(), "确认付款") != null, window);
		assertTrue(texts(window), texts(window).contains("欢唱KTV欢唱3小时"));
		window.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()), form);
		assertTrue(!form.isFinishing() && server.stored("orders").contains("\"status\":\"1\""));
	}

	/** E10: the result page waits for the payment, then shows the codes once the server has it. */
	@Test
	public void payResultShowsTheCodesOncePaid() throws Exception {
		login("13900000013");
		payWithAlipay(orderForm("5002"));
		String tradeNo = server.stored("orders").replaceAll("(?s).*\"trade_no\":\"(\\w+)\".*", "$1");
		PayResultActivity result = open(PayResultActivity.class, intent(PayResultActivity.class).putExtra("trade_no", tradeNo));
		awaitText(result, "刷新");
		server.setPaid(tradeNo);
		result.findViewById(R.id.action_button).performClick();
		awaitText(result, "无需短信");
	}

	/** E9: the web pay page opens for the web pay way; its success address leads to the result page. */
	@Test
	public void webPayReturnsToTheResult() throws Exception {
		login("13900000014");
		SubmitOrderActivity form = orderForm("5002");
		form.listPayWays.performItemClick(null, 2, 2);
		form.findViewById(R.id.pay_btn).performClick();
		PayWapActivity wap = open(PayWapActivity.class, awaitNext(form));
		WebView page = (WebView) wap.findViewById(R.id.activity_pay_wap_webview);
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("/page/paywap"));
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.shop.example/pay/return?result=success");
		assertEquals(PayResultActivity.class.getName(), awaitNext(wap).getComponent().getClassName());
	}

	/** E7: the UnionPay plugin is asked to pay the server's transaction; the order waits for it. */
	@Test
	public void unionPayHandsTheTransactionToThePlugin() throws Exception {
		login("13900000017");
		SubmitOrderActivity form = orderForm("5002");
		form.listPayWays.performItemClick(null, 1, 1);
		form.findViewById(R.id.pay_btn).performClick();
		Intent plugin = awaitNext(form);
		assertEquals("com.unionpay.upomp.bypay.paymain.YOUR_MERCHANT_ID", plugin.getAction());
		assertTrue(server.stored("orders").contains("\"trade_no\":\"" + plugin.getStringExtra("xml") + "\""));
		assertTrue(server.stored("orders").contains("\"pay_way\":\"4\""));
	}

	/** E8: the bank card pay way opens the card chooser; a card is paid on its bank's pay page. */
	@Test
	public void chosenBankCardPays() throws Exception {
		login("13900000018");
		SubmitOrderActivity form = orderForm("5002");
		form.listPayWays.performItemClick(null, 3, 3);
		form.findViewById(R.id.pay_btn).performClick();
		ChooseBankActivity banks = open(ChooseBankActivity.class, awaitNext(form));
		awaitText(banks, "招商银行信用卡");
		tapRow(banks, "招商银行信用卡");
		assertEquals(PayWapActivity.class.getName(), awaitNext(banks).getComponent().getClassName());
		assertTrue(server.stored("orders").contains("\"pay_way\":\"8\""));
	}

	/** Adds a delivery address to the user's book through the app's API. */
	static void addAddress(String uid, String name, String mobile) throws Exception {
		final boolean[] added = new boolean[1];
		AppApi.addAddress(RuntimeEnvironment.getApplication(), new ApiRequestListener() {
			public void onSuccess(AppApi.Action action, Object result) {
				added[0] = true;
			}

			public void onError(AppApi.Action action, Object result) {
			}
		}, uid, "440000", "440100", "440106", name, "天河路1号", "510000", mobile, "0");
		await(() -> added[0]);
	}

	/** H3: the order form takes the address chosen in the address book and delivers the order there. */
	@Test
	public void chosenAddressReceivesTheOrder() throws Exception {
		String uid = login("13900000015").get("uid");
		addAddress(uid, "李四", "13900000016");
		addAddress(uid, "张三", "13900000015");
		balance("13900000015", "500");
		SubmitOrderActivity form = orderForm("5007");
		awaitText(form, "张三");
		form.findViewById(R.id.delivery_info_layout).performClick();
		DeliveryAddressSwitchActivity book = open(DeliveryAddressSwitchActivity.class, awaitNext(form));
		ListView addresses = (ListView) book.findViewById(R.id.addressList);
		await(() -> addresses.getCount() == 2, book);
		addresses.performItemClick(null, 1, 1);
		awaitText(form, "李四");
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		awaitNext(form);
		assertTrue(server.stored("orders").contains("李四"));
	}
}
