package com.welrolio.movies.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.welrolio.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
