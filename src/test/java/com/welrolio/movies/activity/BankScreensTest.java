/*
 * Walks one card payment end to end: the order form's submit yields a trade number, which seeds a
 * bank chooser opened with a one-card pay way. Tapping that card must open the bank's web page
 * carrying the card and trade number.
 */
package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Payway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E8: an order paid with a bank card picked in the bank chooser. */
@RunWith(RobolectricTestRunner.class)
public class BankScreensTest extends ScreenCase {

	/** The chooser opens as the order form opens it for the card pay way (8) with the order's trade number. */
	@Test
	public void aCardOfTheChooserPaysTheOrderOnItsBanksPage() throws Exception {
		login("13900000031");
		SubmitOrderActivity form = OrderScreensTest.orderForm("5002");
		// Picks the pay way at position 2 before paying; the stored order must later show pay way
		// 8.
		form.listPayWays.performItemClick(null, 2, 2);
		form.findViewById(R.id.pay_btn).performClick();
		String tradeNo = awaitNext(form).getStringExtra("trade_no");

		// Gson's lenient parsing takes these single-quoted values, and the lone card makes it row
		// 0 of the chooser.
		Payway cards = new Gson().fromJson("{payId:'8',payName:'银行卡支付',creditCard:[{cardId:'301',cardName:'招商银行信用卡'}]}", Payway.class);
		ChooseBankActivity chooser = open(ChooseBankActivity.class, intent(ChooseBankActivity.class)
				.putExtra("pay_ways", cards).putExtra("trade_no", tradeNo).putExtra("is_balance", "0"));
		// Row 0 is tapped only once the card's name is shown.
		awaitText(chooser, "招商银行信用卡");
		((ListView) chooser.findViewById(R.id.frag_choose_bank_listview)).performItemClick(null, 0, 0);

		Intent bankPage = awaitNext(chooser);
		assertEquals(PayWapActivity.class.getName(), bankPage.getComponent().getClassName());
		assertEquals("301", bankPage.getStringExtra("card_id"));
		assertEquals(tradeNo, bankPage.getStringExtra("trade_no"));
		assertTrue(server.stored("orders"), server.stored("orders").contains("\"pay_way\":\"8\""));
	}
}
