package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.widget.scrolltabview.ScrollableTabView;
import com.welrolio.movies.R;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.vo.City;
import com.welrolio.movies.vo.updatedata.FoodGoods;
import com.welrolio.movies.vo.updatedata.Foods;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The goods screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest extends ScreenCase {

	/** A goods' detail, once the server's detail and refresh are shown. */
	static GoodsDetailActivity detail(String goodsId) throws Exception {
		GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goods_id", goodsId));
		await(() -> detail.findViewById(R.id.btn_buy).isShown() && texts(detail).contains("剩余")
				&& ((android.widget.TextView) detail.findViewById(R.id.tv_product)).length() > 0, detail);
		return detail;
	}

	/** Taps a view of the screen and opens the screen that starts. */
	static <T extends android.app.Activity> T tap(android.app.Activity screen, int view, Class<T> next) throws Exception {
		screen.findViewById(view).performClick();
		Intent intent = awaitNext(screen);
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return open(next, intent);
	}

	/** D6: a goods' detail from the server. */
	@Test
	public void goodsDetailShowsTheGoods() throws Exception {
		awaitText(detail("5001"), "老码头火锅双人套餐");
	}

	/** E1: buying checks the goods with the server and opens the order form with its answer. */
	@Test
	public void buyOpensTheOrderForm() throws Exception {
		login("13900000001");
		GoodsDetailActivity detail = detail("5001");
		detail.findViewById(R.id.btn_buy).performClick();
		Intent next = awaitNext(detail);
		assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(next.getSerializableExtra("check_buy_extra"));
	}

	/** G6: collecting keeps the goods on the server, and the me tab's 我的收藏 lists it with its image of width 220; a finger on its title opens the goods. */
	@Test
	public void collectedGoodsAreListed() throws Exception {
		login("13900000002");
		detail("5003").findViewById(R.id.iv_collect).performClick();
		await(() -> server.stored("collections").contains("5003"));
		MyCollectionListActivity list = tap(me(), R.id.tv_collect, MyCollectionListActivity.class);
		awaitText(list, "星光影城2D/3D通兑券");
		assertTrue(String.valueOf(list.findViewById(R.id.item_imageview).getTag(0x7f7f0001)).endsWith("/img/g5003m.png"));
		View title = list.findViewById(R.id.card_itme_title);
		ViewGroup screen = (ViewGroup) title.getRootView();
		Rect at = new Rect();
		title.getDrawingRect(at);
		screen.offsetDescendantRectToMyCoords(title, at);
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
		assertEquals(GoodsDetailActivity.class.getName(), awaitNext(list).getComponent().getClassName());
	}

	/** G6: after a pull to refresh brings a goods collected meanwhile, a long press on its row deletes that goods. */
	@Test
	public void goodsShownAfterRefreshIsDeleted() throws Exception {
		// Collected through the detail's own request: its button ignores taps a second apart.
		String uid = login("13900000061").get("uid");
		GoodsDetailActivity goods = detail("5003");
		AppApi.addGoodsCollection(goods, goods, "5003", uid);
		await(() -> server.stored("collections").contains("5003"));
		MyCollectionListActivity list = tap(me(), R.id.tv_collect, MyCollectionListActivity.class);
		awaitText(list, "星光影城2D/3D通兑券");
		AppApi.addGoodsCollection(goods, goods, "5001", uid);
		await(() -> server.stored("collections").contains("5001"));
		list.onRefresh();
		awaitText(list, "老码头火锅双人套餐");
		View row = find(list.getWindow().getDecorView(), "老码头火锅双人套餐");
		while (row.getId() != R.id.item_layout_container)
			row = (View) row.getParent();
		row.performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> !server.stored("collections").contains("5001"), list);
		assertTrue(server.stored("collections").contains("5003"));
	}

	/** I1: joining a lottery goods with the account's phone opens the joined page. */
	@Test
	public void lotteryGoodsIsJoined() throws Exception {
		login("13900000003");
		GoodsDetailActivity detail = detail("5008");
		detail.findViewById(R.id.btn_buy).performClick();
		assertEquals(LotterySucceedlActivity.class.getName(), awaitNext(detail).getComponent().getClassName());
		assertTrue(server.stored("lottery").contains("5008"));
	}

	/** D7: the graphic description of a goods. */
	@Test
	public void descriptionShowsTheDetails() throws Exception {
		GoodsDescriptionActivity description = tap(detail("5001"), R.id.tv_more_details, GoodsDescriptionActivity.class);
		await(() -> description.webView.isShown(), description);
	}

	/** D10: the branches of the goods' shop. */
	@Test
	public void branchesAreListed() throws Exception {
		awaitText(tap(detail("5001"), R.id.tv_more_shop, BranchListActivity.class), "老码头火锅（中关村店）");
	}

	/** D11: the shop of a goods, with its goods. */
	@Test
	public void shopShowsItsGoods() throws Exception {
		awaitText(tap(detail("5003"), R.id.ll_shop_detail, ShopDetailActivity.class), "星光影城爆米花套餐");
	}

	/** D11: the shop's nearby tabs list the goods around it of their category. */
	@Test
	public void shopListsTheGoodsAroundItByCategory() throws Exception {
		ShopDetailActivity shop = open(ShopDetailActivity.class, intent(ShopDetailActivity.class)
				.putExtra("extra_from", "extra_from_map").putExtra("address_id", "6011"));
		View nearby = shop.findViewById(R.id.shop_nearby_goods_list_view);
		await(() -> find(nearby, "老码头火锅双人套餐") != null, shop);
		((ScrollableTabView) shop.findViewById(R.id.sc_tabs_view)).getTabViews().get(2).performClick();
		await(() -> find(nearby, "星光影城爆米花套餐") != null && find(nearby, "老码头火锅双人套餐") == null, shop);
	}

	/** D4: a theme's goods. */
	@Test
	public void themeListsItsGoods() throws Exception {
		WelroLioSpecialListActivity theme = open(WelroLioSpecialListActivity.class,
				intent(WelroLioSpecialListActivity.class).putExtra("advert_id", "401"));
		awaitText(theme, "周末观影专题");
		awaitText(theme, "星光影城2D/3D通兑券");
	}

	/** The me tab, shown. */
	static MainActivity me() throws Exception {
		MainActivity me = CityScreensTest.tab(3);
		awaitText(me, "今日推荐");
		return me;
	}

	/** D5: the me tab's 今日推荐 lists today's recommended goods. */
	@Test
	public void todaysRecommendationsAreListed() throws Exception {
		awaitText(tap(me(), R.id.tv_tuijian, TodayRecommendActivity.class), "1元抽电影票");
	}

	/** The city is switched to Chengdu, where the server has no goods. */
	static void inChengdu() {
		City chengdu = new City();
		chengdu.setCity_id("510100");
		chengdu.setName("成都");
		chengdu.setCenterx("104.066");
		chengdu.setCentery("30.572");
		session().setCurrentCity(chengdu);
	}

	/** D5: with no goods recommended in the city, the empty state's 随便逛逛 leaves and records the cinemas tab. */
	@Test
	public void emptyRecommendationsLeaveForTheCinemas() throws Exception {
		inChengdu();
		TodayRecommendActivity today = open(TodayRecommendActivity.class, intent(TodayRecommendActivity.class));
		awaitText(today, "随便逛逛");
		today.findViewById(R.id.progressbar_action).performClick();
		assertTrue(today.isFinishing());
		assertEquals(Integer.valueOf(1), ConstantValues.curJump.remove(ConstantValues.CURJUMP));
	}

	/** A date refreshed to no goods shows none of the goods its row held before. */
	@Test
	public void recommendedDateRefreshedEmptyShowsNoGoods() throws Exception {
		TodayRecommend recommend = open(TodayRecommend.class, intent(TodayRecommend.class));
		awaitText(recommend, "1元抽电影票");
		inChengdu();
		recommend.onRefresh();
		await(() -> !texts(recommend).contains("1元抽电影票"), recommend);
	}

	/** The nearby map's business list: a finger on a business's goods opens the goods. */
	@Test
	public void nearbyBusinessGoodsOpensTheGoods() throws Exception {
		ArrayList<FoodGoods> goods = new ArrayList<FoodGoods>();
		for (String id : new String[] { "5001", "5006" }) {
			FoodGoods item = new FoodGoods();
			item.setGoods_id(id);
			item.setProduct(id.equals("5001") ? "老码头火锅双人套餐" : "老码头火锅代金券");
			goods.add(item);
		}
		ArrayList<Foods> businesses = new ArrayList<Foods>();
		businesses.add(new Foods("6001", "老码头火锅", "500", "1", goods));
		NearbyMapListActivity list = open(NearbyMapListActivity.class, intent(NearbyMapListActivity.class)
				.putExtra("extra_shop_goods_list", businesses).putExtra("extra_address_name", "周边"));
		((View) find(list.getWindow().getDecorView(), "老码头火锅代金券").getParent()).performClick();
		Intent next = awaitNext(list);
		assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("5006", ((FoodGoods) next.getSerializableExtra("myGoods")).getGoods_id());
	}

	/** J4: sharing a goods to another app hands its name and link to the system's chooser. */
	@Test
	public void goodsIsSharedToOtherApps() throws Exception {
		GoodsDetailActivity detail = detail("5001");
		detail.findViewById(R.id.right_img).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_share).performClick();
		Intent send = awaitNext(detail).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("【老码头火锅双人套餐】双人火锅套餐 http://m.shop.example/detail.php?id=5001", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
