package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CodeListAdapter;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.utils.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Collections;

/** A paid goods order: the order lists, its detail, codes and refund, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PaidOrderScreensTest extends ScreenCase {

	/** G1: the paid orders list the order. */
	@Test
	public void paidOrdersListTheOrder() throws Exception {
		OrderScreensTest.paidOrder("13900000021", "5002");
		PaidOrderPagerActivity orders = open(PaidOrderPagerActivity.class, intent(PaidOrderPagerActivity.class));
		awaitText(orders, "欢唱KTV欢唱3小时");
	}

	/** G2, E11: the order's detail shows its codes; refund checks with the server and opens the refund form. */
	@Test
	public void orderDetailShowsCodesAndRefundOpensTheForm() throws Exception {
		String tradeNo = OrderScreensTest.paidOrder("13900000022", "5002");
		PaiedOrderDetailActivity detail = open(PaiedOrderDetailActivity.class,
				intent(PaiedOrderDetailActivity.class).putExtra("trade_no", tradeNo));
		awaitText(detail, "欢唱KTV欢唱3小时");
		await(() -> detail.findViewById(R.id.refundButton).isShown(), detail);
		detail.findViewById(R.id.refundButton).performClick();
		assertEquals(ApplyRefundActivity.class.getName(), awaitNext(detail).getComponent().getClassName());
	}

	/** My tickets' row of the paid goods order opens its code screen, loaded. */
	static TicketNumPwdListActivity codes() throws Exception {
		TicketListActivity tickets = open(TicketListActivity.class, intent(TicketListActivity.class));
		awaitText(tickets, "欢唱KTV欢唱3小时");
		tapRow(tickets, "欢唱KTV欢唱3小时");
		Intent codes = awaitNext(tickets);
		assertEquals(TicketNumPwdListActivity.class.getName(), codes.getComponent().getClassName());
		TicketNumPwdListActivity numbers = open(TicketNumPwdListActivity.class, codes);
		awaitText(numbers, "欢唱KTV");
		return numbers;
	}

	/** G4: a code's 确认使用 confirms it as used on the server. */
	@Test
	public void codeIsConfirmedAsUsed() throws Exception {
		OrderScreensTest.paidOrder("13900000024", "5002");
		TicketNumPwdListActivity numbers = codes();
		find(numbers.getWindow().getDecorView(), "确认使用").performClick();
		await(() -> server.stored("orders").contains("\"status_msg\":\"已使用\""), numbers);
	}

	/** G4: once a code is confirmed, the screen still lists the order's code. */
	@Test
	public void confirmedCodeStaysListed() throws Exception {
		OrderScreensTest.paidOrder("13900000025", "5002");
		TicketNumPwdListActivity numbers = codes();
		ListAdapter codes = ((ListView) numbers.findViewById(R.id.code_list_view)).getAdapter();
		int listed = codes.getCount();
		find(numbers.getWindow().getDecorView(), "确认使用").performClick();
		await(() -> codes.getCount() == 0 || "已领取".equals(((Code) codes.getItem(0)).getStatus_msg()), numbers);
		assertEquals(listed, codes.getCount());
	}

	/** C15, G4: my tickets list the order's code; the code opens its numbers and passwords with its QR code, and they the goods and its shop. */
	@Test
	public void ticketsListTheCode() throws Exception {
		OrderScreensTest.paidOrder("13900000023", "5002");
		TicketNumPwdListActivity numbers = codes();
		ImageView qr = (ImageView) numbers.findViewById(R.id.iv_qrcode_image);
		await(() -> qrText(qr.getDrawable()) != null && texts(numbers).contains(qrText(qr.getDrawable())), numbers);
		awaitText(GoodsScreensTest.tap(numbers, R.id.ll_voucher_details, TicketDetailActivity.class), "欢唱KTV（三里屯店）");
	}

	/** A goods code that expired yesterday shows its password alone in my tickets, not as still valid with days left. */
	@Test
	public void expiredCodeShowsNoDaysLeft() throws Exception {
		String yesterday = LocalDate.now().minusDays(1).toString();
		CodeItem item = new Gson().fromJson("{\"code_type\":\"1\",\"product\":\"欢唱KTV欢唱3小时\",\"codes_num\":\"1\",\"expire\":\"" + yesterday
				+ "\",\"valid_time\":\"" + yesterday + "\",\"codes\":[{\"password\":\"" + Validator.getSafeSign("12345678") + "\"}]}", CodeItem.class);
		View row = new CodeListAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(item)).getView(0, null, null);
		assertEquals("12345678", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
	}

	/** An order's comment screen, as its comment button opens it, shows a score of half stars. */
	@Test
	public void commentShowsAHalfStarScore() throws Exception {
		OrderItem order = new Gson().fromJson("{\"trade_no\":\"1\",\"product\":\"欢唱KTV欢唱3小时\",\"status\":\"7\",\"score\":\"4.5\"}", OrderItem.class);
		CommentActivity comment = open(CommentActivity.class, intent(CommentActivity.class).putExtra("orderItem", order));
		assertEquals(4.5f, ((RatingBar) comment.findViewById(R.id.rb_comment_rating)).getRating(), 0);
	}
}
