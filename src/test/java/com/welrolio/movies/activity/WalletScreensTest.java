package com.welrolio.movies.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.CodeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon wallet, balance, delivery, address book and lottery records against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest extends ScreenCase {

	/** E12: a recharge code entered in the coupon list becomes a coupon of the list. */
	@Test
	public void rechargedCodeIsListed() throws Exception {
		login("13900000301");
		CouponListActivity coupons = open(CouponListActivity.class, intent(CouponListActivity.class));
		awaitText(coupons, "您还没有抵用券");
		((EditText) coupons.findViewById(R.id.et_code)).setText("welrolio10");
		coupons.findViewById(R.id.btn_activate).performClick();
		awaitText(coupons, "满30元可用");
		assertTrue(server.stored("coupons").contains("WELROLIO10"));
	}

	/** E13: the balance row of the account opens the balance page, which lists the order paid from it. */
	@Test
	public void balancePageListsThePayment() throws Exception {
		OrderScreensTest.paidOrder("13900000302", "5002");
		MyAccountActivity account = open(MyAccountActivity.class, intent(MyAccountActivity.class));
		MyBalanceActivity balance = GoodsScreensTest.tap(account, R.id.currency, MyBalanceActivity.class);
		WebView page = (WebView) balance.findViewById(R.id.web_detail);
		await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, balance);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("欢唱KTV欢唱3小时 支付 -88"));
	}

	/** G3: a shipped order's detail offers its tracking, which shows the carrier's waybill and steps. */
	@Test
	public void shippedOrderIsTracked() throws Exception {
		String uid = login("13900000303").get("uid");
		OrderScreensTest.addAddress(uid, "张三", "13900000303");
		server.setBalance("13900000303", "500");
		SubmitOrderActivity form = OrderScreensTest.orderForm("5007");
		awaitText(form, "张三");
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		String tradeNo = awaitNext(form).getStringExtra("trade_no");
		server.ship(tradeNo, "顺丰速运", "SF1002003004");
		PaiedOrderDetailActivity detail = open(PaiedOrderDetailActivity.class, intent(PaiedOrderDetailActivity.class).putExtra("trade_no", tradeNo));
		await(() -> detail.findViewById(R.id.layout).isShown(), detail);
		DeliverActivity tracking = GoodsScreensTest.tap(detail, R.id.layout, DeliverActivity.class);
		awaitText(tracking, "商家已发货，顺丰速运运单号SF1002003004");
	}

	/** The list row that shows the text. */
	static View row(Activity screen, String text) {
		View row = find(screen.getWindow().getDecorView(), text);
		while (!(row.getParent() instanceof AdapterView))
			row = (View) row.getParent();
		return row;
	}

	/** G5: a code's password and a branch of its shop, ticked, go into the SMS the share offers. */
	@Test
	public void codeAndShopAreSentBySms() throws Exception {
		OrderScreensTest.paidOrder("13900000304", "5002");
		TicketListActivity tickets = open(TicketListActivity.class, intent(TicketListActivity.class));
		awaitText(tickets, "欢唱KTV欢唱3小时");
		ListView codes = (ListView) find(tickets.getWindow().getDecorView(), "欢唱KTV欢唱3小时").getParent().getParent();
		CodeItem code = (CodeItem) codes.getItemAtPosition(1);
		CodePwdShopShareActivity share = open(CodePwdShopShareActivity.class,
				intent(CodePwdShopShareActivity.class).putExtra("extra_code_item", code));
		String password = code.getCodes().get(0).getPassword();
		row(share, password).findViewById(R.id.layout_choose).performClick();
		awaitText(share, "三里屯");
		row(share, "三里屯").performClick();
		share.findViewById(R.id.tv_share).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.short_message_share).performClick();
		String sms = awaitNext(share).getStringExtra("sms_body");
		assertTrue(sms, sms.contains("消费密码:" + password) && sms.contains("商家地址:"));
	}
}
