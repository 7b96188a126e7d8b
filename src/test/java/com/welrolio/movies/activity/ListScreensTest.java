package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaListByFilmActivity;
import com.welrolio.movies.activity.movie.CinemaSchedulingActivity;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.vo.updatedata.MyGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The lists a user picks from: the city's group-buy goods, the cinemas showing a film, the paid orders. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends ScreenCase {

	/** Picks a row of the left and then of the right list of the filter popup just shown. */
	static void pick(int leftList, int left, int rightList, int right) {
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.findViewById(leftList)).performItemClick(null, left, 0);
		((ListView) popup.findViewById(rightList)).performItemClick(null, right, 0);
	}

	/** Taps the first row of the list that holds an item of the type. */
	static void tapFirst(PullToRefreshListView list, Class<?> type) {
		ListView rows = list.getRefreshableView();
		int row = 0;
		while (!type.isInstance(rows.getItemAtPosition(row)))
			row++;
		rows.performItemClick(null, row, 0);
	}

	/** D1: the deals tab's "团购" lists the city's goods; a trade area narrows them; a row opens its goods. */
	@Test
	public void groupbuyListFiltersTheCitysGoodsByTradeAreaAndOpensOne() throws Exception {
		MainActivity deals = CityScreensTest.tab(2);
		awaitText(deals, "团购");
		GroupbuyListActivity list = GoodsScreensTest.tap(deals, R.id.tab_tuan_layout, GroupbuyListActivity.class);
		awaitText(list, "欢唱KTV欢唱3小时");
		assertFalse(texts(list).contains("老码头火锅代金券"));

		list.findViewById(R.id.district_filter).performClick();
		pick(R.id.popup_left_list, 2, R.id.popup_right_list, 0);
		awaitText(list, "老码头火锅双人套餐");
		assertFalse(texts(list).contains("欢唱KTV欢唱3小时"));
		assertEquals("中关村", ((TextView) list.findViewById(R.id.district_text)).getText());

		tapFirst((PullToRefreshListView) list.findViewById(R.id.listview_groupbuy_list), MyGoods.class);
		Intent goods = awaitNext(list);
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("5001", ((MyGoods) goods.getSerializableExtra("myGoods")).getGoods_id());
	}

	/** D1: 价格最低 lists the city's group-buy goods cheapest first, 人气最高 the most bought first. */
	@Test
	@Config(qualifiers = "w360dp-h1280dp")
	public void groupbuyListSortsByPriceAndSales() throws Exception {
		GroupbuyListActivity list = open(GroupbuyListActivity.class, intent(GroupbuyListActivity.class).putExtra("cate_id", -1));
		awaitText(list, "欢唱KTV欢唱3小时");
		list.findViewById(R.id.sort_filter).performClick();
		CityScreensTest.pick(R.id.sort_list, "价格最低");
		await(() -> texts(list).matches("(?s).*1元抽电影票.*星光影城爆米花套餐.*星光影城2D/3D通兑券.*"), list);
		list.findViewById(R.id.sort_filter).performClick();
		CityScreensTest.pick(R.id.sort_list, "人气最高");
		await(() -> texts(list).matches("(?s).*1元抽电影票.*星光影城2D/3D通兑券.*星光影城爆米花套餐.*"), list);
	}

	/** D1: the deals list's 电影 lists the city's cinemas. */
	@Test
	public void groupbuyListsMovieCategoryListsTheCinemas() throws Exception {
		deviceAt(39.915, 116.404);
		MainActivity deals = CityScreensTest.tab(2);
		awaitText(deals, "团购");
		GroupbuyListActivity list = GoodsScreensTest.tap(deals, R.id.tab_tuan_layout, GroupbuyListActivity.class);
		awaitText(list, "欢唱KTV欢唱3小时");
		list.findViewById(R.id.category_filter).performClick();
		pick(R.id.popup_left_list, 3, R.id.popup_right_list, 0);
		awaitText(list, "星光影城（王府井店）");
	}

	/** C5: buying a film lists the city's cinemas showing it; a trade area narrows them; a cinema opens its showtimes. */
	@Test
	public void cinemasOfAFilmFilterByTradeAreaAndOpenTheShowtimes() throws Exception {
		CinemaListByFilmActivity list = open(CinemaListByFilmActivity.class,
				intent(CinemaListByFilmActivity.class).putExtra("filmId", "2001").putExtra("filmName", "星际远航"));
		awaitText(list, "星光影城（王府井店）");

		list.findViewById(R.id.place).performClick();
		pick(R.id.lv_first, 1, R.id.lv_sub, 0);
		awaitText(list, "银河国际影城（三里屯店）");
		assertFalse(texts(list).contains("星光影城（王府井店）"));

		tapFirst((PullToRefreshListView) list.findViewById(R.id.cinema_list), Cinema.class);
		Intent showtimes = awaitNext(list);
		assertEquals(CinemaSchedulingActivity.class.getName(), showtimes.getComponent().getClassName());
		assertEquals("2001", showtimes.getStringExtra("filmId"));
		assertEquals("银河国际影城（三里屯店）", ((Cinema) showtimes.getSerializableExtra("cinema")).getCinemaName());
	}

	/** G2: a row of the paid orders opens the order's detail. */
	@Test
	public void aPaidOrdersRowOpensItsDetail() throws Exception {
		String tradeNo = OrderScreensTest.paidOrder("13900000032", "5002");
		PaidOrderPagerActivity orders = open(PaidOrderPagerActivity.class, intent(PaidOrderPagerActivity.class));
		awaitText(orders, "欢唱KTV欢唱3小时");
		tapFirst((PullToRefreshListView) orders.findViewById(R.id.listview), OrderItem.class);
		Intent detail = awaitNext(orders);
		assertEquals(PaiedOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(tradeNo, ((OrderItem) detail.getSerializableExtra("orderItem")).getTrade_no());
	}
}
