package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.utils.DBUtils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category, comment, gallery, branch, coupon, recently viewed and rating screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest extends ScreenCase {

	/** The group-buy list as the deals tab's 团购 opens it. */
	static GroupbuyListActivity groupbuy() {
		return open(GroupbuyListActivity.class, intent(GroupbuyListActivity.class).putExtra("cate_id", -1));
	}

	/** D2: the group-buy list's 分类 opens the category browser; a category opens its subcategories, a subcategory its goods list. */
	@Test
	public void categoryOpensItsGoods() throws Exception {
		CategoryActivity categories = GoodsScreensTest.tap(groupbuy(), R.id.tv_all_category, CategoryActivity.class);
		awaitText(categories, "美食");
		tapRow(categories, "美食");
		awaitText(categories, "火锅");
		tapRow(categories, "火锅");
		Intent next = awaitNext(categories);
		assertEquals(11, next.getIntExtra("cate_id", 0));
		awaitText(open(GroupbuyListActivity.class, next), "老码头火锅双人套餐");
	}

	/** D3: the group-buy list's 特色分类 shows the first category's goods; the menu switches to another, a subcategory narrows them and a row opens its goods. */
	@Test
	public void customCategoryListsItsGoods() throws Exception {
		CharacterClassificationActivity list = GoodsScreensTest.tap(groupbuy(), R.id.tv_character_category, CharacterClassificationActivity.class);
		awaitText(list, "老码头火锅双人套餐");
		((AdapterView<?>) list.findViewById(R.id.grid_menu)).performItemClick(null, 2, 2);
		awaitText(list, "星光影城2D/3D通兑券");
		tapRow(list, "影院小食");
		await(() -> texts(list).contains("星光影城爆米花套餐") && !texts(list).contains("星光影城2D/3D通兑券"), list);
		tapRow(list, "星光影城爆米花套餐");
		assertEquals(GoodsDetailActivity.class.getName(), awaitNext(list).getComponent().getClassName());
	}

	/** D8: the goods' reviews with their scores. */
	@Test
	public void reviewsAreListed() throws Exception {
		CommentContentListActivity comments = GoodsScreensTest.tap(GoodsScreensTest.detail("5001"), R.id.goods_comment_layout, CommentContentListActivity.class);
		awaitText(comments, "2人评分");
		assertTrue(texts(comments).contains("4.5|2人评分|50%|50%|0%"));
		ListView rows = ((PullToRefreshListView) comments.findViewById(R.id.listview)).getRefreshableView();
		rows.setSelection(2);
		awaitText(comments, "锅底很香，分量足。");
		awaitText(comments, "周末要排队。");
	}

	/** D9: the goods' images page by page. */
	@Test
	public void galleryPagesTheImages() throws Exception {
		ImageGallerActivity gallery = GoodsScreensTest.tap(GoodsScreensTest.detail("5001"), R.id.layout_big_image, ImageGallerActivity.class);
		awaitText(gallery, "老码头火锅双人套餐");
		awaitText(gallery, "1/2");
		((ViewPager) gallery.findViewById(R.id.image_pager)).setCurrentItem(1);
		awaitText(gallery, "2/2");
	}

	/** E3: the order form offers the goods' options and its branches; the chosen option and branch go with the paid order. */
	@Test
	public void chosenOptionAndBranchGoWithTheOrder() throws Exception {
		login("13900000041");
		balance("13900000041", "500");
		SubmitOrderActivity form = OrderScreensTest.orderForm("5001");
		awaitText(form, "麻辣锅底|最多可买5件|已售完");
		View option = (View) find(form.getWindow().getDecorView(), "鸳鸯锅底").getParent().getParent();
		option.findViewById(R.id.plus_btn).performClick();
		form.findViewById(R.id.select_shop_layout).performClick();
		Intent pick = awaitNext(form);
		SelectShopActivity shops = open(SelectShopActivity.class, pick);
		awaitText(shops, "老码头火锅（中关村店）");
		((View) find(shops.getWindow().getDecorView(), "老码头火锅（中关村店）").getParent()).performClick();
		shops.findViewById(R.id.select_shop_confirm).performClick();
		shadowOf(form).receiveResult(pick, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
		awaitText(form, "老码头火锅（中关村店）");
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		assertEquals(PayResultActivity.class.getName(), awaitNext(form).getComponent().getClassName());
		assertTrue(server.stored("orders").contains("\"fd_id\":\"6012\",\"subgoods\":[{\"subgoods_id\":\"50011\",\"buy_count\":\"1\"}]"));
	}

	/** E4: a coupon code activated at checkout is listed with its last day, chosen, and takes its price off the paid order. */
	@Test
	public void activatedCouponPaysPartOfTheOrder() throws Exception {
		login("13900000042");
		balance("13900000042", "500");
		SubmitOrderActivity form = OrderScreensTest.orderForm("5002");
		form.findViewById(R.id.coupon_layout).performClick();
		Intent pick = awaitNext(form);
		ChangeCouponActivity coupons = open(ChangeCouponActivity.class, pick);
		((TextView) coupons.findViewById(R.id.et_check_version)).setText("welrolio10");
		coupons.findViewById(R.id.check_version_button).performClick();
		awaitText(coupons, "满30元可用");
		assertTrue(texts(coupons), texts(coupons).contains("有效期: 至 " + LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))));
		tapRow(coupons, "满30元可用");
		coupons.findViewById(R.id.btn_header_menu).performClick();
		shadowOf(form).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		awaitNext(form);
		assertTrue(server.stored("orders").contains("\"due\":\"78\""));
		assertTrue(server.stored("users").contains("\"money\":\"422"));
	}

	/** G9: a paid order is rated from the paid orders list; the server keeps the comment under the order's goods. */
	@Test
	public void paidOrderIsRated() throws Exception {
		OrderScreensTest.paidOrder("13900000043", "5002");
		PaidOrderPagerActivity orders = open(PaidOrderPagerActivity.class, intent(PaidOrderPagerActivity.class));
		awaitText(orders, "欢唱KTV欢唱3小时");
		View row = find(orders.getWindow().getDecorView(), "欢唱KTV欢唱3小时");
		while (row.findViewById(R.id.comment) == null)
			row = (View) row.getParent();
		row.findViewById(R.id.comment).performClick();
		CommentActivity comment = open(CommentActivity.class, awaitNext(orders));
		((RatingBar) comment.findViewById(R.id.id_comment_first_rating)).setRating(4);
		((RatingBar) comment.findViewById(R.id.id_comment_second_rating)).setRating(5);
		((RadioButton) comment.findViewById(R.id.rb_comment_good)).setChecked(true);
		((TextView) comment.findViewById(R.id.et_comment_input)).setText("包间干净，音响效果很好，下次还来。");
		comment.findViewById(R.id.tv_send_comment).performClick();
		await(comment::isFinishing, comment);
		assertTrue(server.stored("comments").contains("\"goods_id\":\"5002\""));
		assertTrue(server.stored("comments").contains("\"score\":\"4\",\"gf_score\":\"5\",\"content\":\"包间干净，音响效果很好，下次还来。\""));
	}

	/** G7: the goods viewed are listed under the me tab's 最近浏览, the last first; one is deleted from the list and the store, another opens its goods. */
	@Test
	public void recentlyViewedGoodsAreListedDeletedAndOpened() throws Exception {
		for (GoodsDetail seen : DBUtils.getRecentlyGoods(RuntimeEnvironment.getApplication()))
			DBUtils.deleteByGoodsId(RuntimeEnvironment.getApplication(), seen.getGoods_id());
		GoodsScreensTest.detail("5001");
		GoodsScreensTest.detail("5002");
		RecentViewActivity recent = GoodsScreensTest.tap(GoodsScreensTest.me(), R.id.tv_recent_view, RecentViewActivity.class);
		awaitText(recent, "欢唱KTV欢唱3小时|￥88|￥198|老码头火锅双人套餐|￥128");
		recent.findViewById(R.id.left_title_bar_recent_view).performClick();
		recent.findViewById(R.id.layout).performClick();
		awaitText(recent, "删除(1)");
		recent.findViewById(R.id.left_title_bar_delete_order_btn).performClick();
		await(() -> texts(recent).contains("老码头火锅双人套餐") && !texts(recent).contains("欢唱KTV欢唱3小时"), recent);
		assertEquals(1, DBUtils.getRecentlyGoods(recent).size());
		recent.findViewById(R.id.layout).performClick();
		Intent goods = awaitNext(recent);
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		awaitText(open(GoodsDetailActivity.class, goods), "老码头火锅（王府井店）");
	}
}
