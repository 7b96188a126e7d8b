package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.utils.DBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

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

	/** E12: a code activated from the empty coupon list's add screen shows in the list on return. */
	@Test
	public void codeAddedFromTheEmptyListIsListed() throws Exception {
		login("13900000391");
		CouponListActivity coupons = open(CouponListActivity.class, intent(CouponListActivity.class));
		awaitText(coupons, "您还没有抵用券");
		CouponAddActivity add = GoodsScreensTest.tap(coupons, R.id.progressbar_action, CouponAddActivity.class);
		((EditText) add.findViewById(R.id.et_code)).setText("welrolio10");
		add.findViewById(R.id.btn_activate).performClick();
		await(add::isFinishing, add);
		shadowOf(coupons).receiveResult(intent(CouponAddActivity.class), 1, null);
		awaitText(coupons, "满30元可用");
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
		balance("13900000303", "500");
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

	/** G5: the code screen's 短信分享 puts a ticked password and a ticked branch of the shop into the SMS the share offers. */
	@Test
	public void codeAndShopAreSentBySms() throws Exception {
		OrderScreensTest.paidOrder("13900000304", "5002");
		TicketNumPwdListActivity numbers = PaidOrderScreensTest.codes();
		numbers.findViewById(R.id.tv_sms_share).performClick();
		Intent next = awaitNext(numbers);
		CodePwdShopShareActivity share = open(CodePwdShopShareActivity.class, next);
		String password = ((CodeItem) next.getSerializableExtra("extra_code_item")).getCodes().get(0).getPassword();
		row(share, password).findViewById(R.id.layout_choose).performClick();
		awaitText(share, "三里屯");
		row(share, "三里屯").performClick();
		share.findViewById(R.id.tv_share).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.short_message_share).performClick();
		String sms = awaitNext(share).getStringExtra("sms_body");
		assertTrue(sms, sms.contains("消费密码:" + password) && sms.contains("商家地址:"));
	}

	/** H1: the account's address book lists the addresses; one deleted from its dialog leaves the book and the server. */
	@Test
	public void deletedAddressLeavesTheBook() throws Exception {
		String uid = login("13900000305").get("uid");
		OrderScreensTest.addAddress(uid, "李四", "13900000306");
		OrderScreensTest.addAddress(uid, "张三", "13900000305");
		MyAccountActivity account = open(MyAccountActivity.class, intent(MyAccountActivity.class));
		DeliveryAddressListActivity book = GoodsScreensTest.tap(account, R.id.address_layout, DeliveryAddressListActivity.class);
		awaitText(book, "李四");
		ListView addresses = (ListView) book.findViewById(R.id.lv_delivery_address);
		View row = row(book, "李四");
		int position = addresses.getPositionForView(row);
		addresses.getOnItemLongClickListener().onItemLongClick(addresses, row, position, addresses.getItemIdAtPosition(position));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		await(() -> !texts(book).contains("李四"), book);
		assertTrue(texts(book).contains("张三") && !server.stored("addresses").contains("李四"));
	}

	/** H2: an address added in the book with its province, city and district, then edited there, is kept on the server. */
	@Test
	public void addedAddressIsEdited() throws Exception {
		login("13900000307");
		DeliveryAddressListActivity book = open(DeliveryAddressListActivity.class, intent(DeliveryAddressListActivity.class).putExtra("type", 1));
		awaitText(book, "您还没有添加收货地址");
		DeliveryAddressAddActivity add = GoodsScreensTest.tap(book, R.id.img_title_cart_nav, DeliveryAddressAddActivity.class);
		((Spinner) add.findViewById(R.id.address_province)).setSelection(1);
		await(() -> ((Spinner) add.findViewById(R.id.address_area)).getCount() == 3, add);
		((Spinner) add.findViewById(R.id.address_area)).setSelection(2);
		((EditText) add.findViewById(R.id.et_receiver)).setText("王五");
		((EditText) add.findViewById(R.id.et_mobile)).setText("13900000307");
		((EditText) add.findViewById(R.id.et_address_detail_info)).setText("世纪大道100号");
		((EditText) add.findViewById(R.id.et_post_code)).setText("200120");
		add.findViewById(R.id.btn_address_commit).performClick();
		await(add::isFinishing, add);
		shadowOf(book).receiveResult(intent(DeliveryAddressAddActivity.class), 1, shadowOf(add).getResultIntent());
		awaitText(book, "上海市上海市浦东新区世纪大道100号");
		tapRow(book, "王五");
		DeliveryAddressModifyActivity edit = open(DeliveryAddressModifyActivity.class, awaitNext(book));
		((EditText) edit.findViewById(R.id.name_edit)).setText("王小五");
		edit.findViewById(R.id.submit_button).performClick();
		await(edit::isFinishing, edit);
		String stored = server.stored("addresses");
		assertTrue(stored, stored.contains("\"username\":\"王小五\"") && stored.contains("\"town\":\"310115\""));
	}

	/** I2: a joined lottery is in the me tab's 中奖记录, 待开奖 before its draw; its row opens the result page with my number, not drawn yet. */
	@Test
	public void joinedLotteryShowsItsResult() throws Exception {
		login("13900000308");
		GoodsDetailActivity detail = GoodsScreensTest.detail("5008");
		detail.findViewById(R.id.btn_buy).performClick();
		awaitNext(detail);
		String number = server.stored("lottery").replaceAll("(?s).*\"number\":\"(\\d+)\".*", "$1");
		MainActivity me = CityScreensTest.tab(3);
		awaitText(me, "中奖记录");
		LotteryOrderListActivity records = GoodsScreensTest.tap(me, R.id.ll_lottery, LotteryOrderListActivity.class);
		awaitText(records, "1元抽电影票|开奖时间2099-12-31 20:00|待开奖");
		row(records, "1元抽电影票").performClick();
		LotteryDetailActivity result = open(LotteryDetailActivity.class, awaitNext(records));
		awaitText(result, number + "|IMAX电影票2张");
		assertTrue(texts(result).contains("本单尚未开奖|开奖日期：2099-12-31 20:00"));
	}

	/** B4: the common address screen's 清空全部历史记录 clears the address history it lists. */
	@Test
	public void commonAddressHistoryIsCleared() throws Exception {
		login("13900000309");
		AddressEntity seen = new AddressEntity();
		seen.setCity_id("110100");
		seen.setAddress("国贸商城");
		DBUtils.insertAddressHistoryRecord(RuntimeEnvironment.getApplication(), seen);
		ModifyAddressActivity position = open(ModifyAddressActivity.class, intent(ModifyAddressActivity.class));
		awaitText(position, "添加地址");
		tapRow(position, "添加地址");
		ModifyCommonAddressActivity common = open(ModifyCommonAddressActivity.class, awaitNext(position));
		assertEquals(1, ((ListView) common.findViewById(R.id.history_list)).getCount());
		common.findViewById(R.id.clear_history_text).performClick();
		assertEquals(0, ((ListView) common.findViewById(R.id.history_list)).getCount());
		assertTrue(DBUtils.getAllAddressHistoryRecord(RuntimeEnvironment.getApplication(), "110100").isEmpty());
	}
}
