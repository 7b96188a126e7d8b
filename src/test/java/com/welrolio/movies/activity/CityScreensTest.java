package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.widget.SearchEidtText;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.activity.movie.MovieListActivity;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.utils.DBUtils;
import com.welrolio.movies.vo.City;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The city's screens: links into the app, campaign pages, positions and addresses, cinema lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class CityScreensTest extends ScreenCase {

	/** The main screen with the tab of the index shown. */
	static MainActivity tab(int index) {
		MainActivity main = open(MainActivity.class, intent(MainActivity.class));
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(index).performClick();
		return main;
	}

	/** Drops the places picked, which the app's database keeps past a test. */
	@After
	public void forgetPlaces() {
		DBUtils.deleteAllAddressHistoryRecord(RuntimeEnvironment.getApplication());
	}

	/** Taps the row of the popup's list that shows the text. */
	static void pick(int list, String text) {
		ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(list);
		int row = 0;
		while (!texts(rows.getAdapter().getView(row, null, rows)).contains(text))
			row++;
		rows.performItemClick(null, row, rows.getAdapter().getItemId(row));
	}

	/** The texts of a view and its children. */
	static String texts(View view) {
		StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			sb.append(texts(((ViewGroup) view).getChildAt(i)));
		return sb.toString();
	}

	/** A4: a link from outside starts the app, whose main screen opens the film the link names. */
	@Test
	public void linkFromOutsideOpensItsFilm() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("saved_version", version).commit();
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lashoumovie://m.example/film.php?filmId=2001"));
		link.setPackage(app.getPackageName()).addCategory(Intent.CATEGORY_BROWSABLE);
		assertEquals(StartActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

		StartActivity start = open(StartActivity.class, link.setClass(app, StartActivity.class));
		MainActivity main = open(MainActivity.class, awaitNext(start));
		Intent film = awaitNext(main);
		assertEquals(MovieDetailActivity2.class.getName(), film.getComponent().getClassName());
		awaitText(open(MovieDetailActivity2.class, film), "星际远航");
	}

	/** A8: the deals tab's campaign banner opens the server's page; its cinema link opens the recommended cinemas. */
	@Test
	public void campaignPageLinksToTheRecommendedCinemas() throws Exception {
		MainActivity main = tab(2);
		awaitText(main, "1元抽IMAX电影票");
		AdapterView<?> gallery = (AdapterView<?>) main.findViewById(R.id.home_advs_gallery);
		gallery.performItemClick(null, 1, 0);
		Intent page = awaitNext(main);
		assertEquals(BannerWebviewActivity.class.getName(), page.getComponent().getClassName());
		BannerWebviewActivity campaign = open(BannerWebviewActivity.class, page);
		awaitText(campaign, "夏日观影季");
		WebView web = (WebView) campaign.findViewById(R.id.webview);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		String link = html.replaceAll("(?s).*href=\"(lashoumovie:[^\"]*)\".*", "$1");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
		RecommendCinemaListActivity cinemas = open(RecommendCinemaListActivity.class, awaitNext(campaign));
		awaitText(cinemas, "星光影城（王府井店）");
	}

	/** C6: the films tab's "更多影院" lists the city's recommended cinemas; one opens its detail. */
	@Test
	public void moreCinemasListsTheRecommendedOnes() throws Exception {
		MainActivity main = tab(0);
		awaitText(main, "星际远航");
		main.findViewById(R.id.textView_home_more_cinema).performClick();
		RecommendCinemaListActivity cinemas = open(RecommendCinemaListActivity.class, awaitNext(main));
		awaitText(cinemas, "银河国际影城（三里屯店）");
		tapRow(cinemas, "银河国际影城（三里屯店）");
		Intent detail = awaitNext(cinemas);
		assertEquals(CinemaDetailActivity2.class.getName(), detail.getComponent().getClassName());
		awaitText(open(CinemaDetailActivity2.class, detail), "朝阳区三里屯路19号");
	}

	/** C2: the films tab's "所有电影" lists the films on now; one opens its detail. */
	@Test
	public void allFilmsListsTheFilmsOnNowAndOpensOne() throws Exception {
		MainActivity main = tab(0);
		awaitText(main, "所有电影");
		MovieListActivity list = GoodsScreensTest.tap(main, R.id.textView_home_movie_all, MovieListActivity.class);
		await(() -> list.findViewById(R.id.lv_movie_list) != null && ((ListView) list.findViewById(R.id.lv_movie_list)).getChildCount() > 0, list);
		ListView films = (ListView) list.findViewById(R.id.lv_movie_list);
		assertEquals(4, films.getAdapter().getCount());
		assertEquals("星际远航", ((TextView) films.getChildAt(0).findViewById(R.id.title)).getText().toString());
		films.performItemClick(films.getChildAt(0), 0, 0);
		Intent next = awaitNext(list);
		assertEquals(MovieDetailActivity2.class.getName(), next.getComponent().getClassName());
		assertEquals("2001", next.getStringExtra("filmId"));
	}

	/** C1: the cinemas tab lists the city's cinemas; a brand narrows them; a cinema opens its detail. */
	@Test
	public void cinemasTabFiltersByBrandAndOpensACinema() throws Exception {
		MainActivity main = tab(1);
		awaitText(main, "星光影城（王府井店）");
		main.findViewById(R.id.cinema_category).performClick();
		pick(R.id.popup_list_parent, "品牌影院");
		pick(R.id.popup_list_child, "银河国际影城");
		await(() -> !texts(main).contains("星光影城（王府井店）"), main);
		tapRow(main, "银河国际影城（三里屯店）");
		Intent detail = awaitNext(main);
		assertEquals(CinemaDetailActivity2.class.getName(), detail.getComponent().getClassName());
	}

	/** B3: the group-buy list's position bar opens 我的位置; a place found there becomes the list's position. */
	@Test
	public void foundPlaceBecomesTheListsPosition() throws Exception {
		GroupbuyListActivity list = open(GroupbuyListActivity.class, intent(GroupbuyListActivity.class).putExtra("cate_id", -1));
		awaitText(list, "欢唱KTV欢唱3小时");
		list.findViewById(R.id.layout_currentcity).performClick();
		Intent pick = awaitNext(list);
		ModifyAddressActivity position = open(ModifyAddressActivity.class, pick);
		((SearchEidtText) position.findViewById(R.id.et_whirlview_travel_top)).setSearchText("三里屯");
		position.findViewById(R.id.searchButton).performClick();
		awaitText(position, "三里屯太古里");
		tapRow(position, "三里屯太古里");
		assertTrue(position.isFinishing());
		shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(position).getResultIntent());
		awaitText(list, "三里屯太古里");
	}

	/** B3: once the list has located the device and the city switch its city, 我的位置's current-location row gives the device's fix and address. */
	@Test
	public void currentLocationRowGivesTheDevicesFix() throws Exception {
		deviceAt(39.984, 116.316);
		GroupbuyListActivity list = open(GroupbuyListActivity.class, intent(GroupbuyListActivity.class).putExtra("cate_id", -1));
		awaitText(list, "欢唱KTV欢唱3小时");
		list.findViewById(R.id.nearby_refresh_icon).performClick();
		awaitText(list, "中关村大街");
		SwitchCityActivity cities = open(SwitchCityActivity.class, intent(SwitchCityActivity.class));
		TextView located = (TextView) cities.findViewById(R.id.tv_switchcity_location_text);
		await(() -> "北京".equals(located.getText().toString()), cities);
		list.findViewById(R.id.layout_currentcity).performClick();
		ModifyAddressActivity position = open(ModifyAddressActivity.class, awaitNext(list));
		position.findViewById(R.id.rl_modify_address_location).performClick();
		AddressEntity here = (AddressEntity) shadowOf(position).getResultIntent().getSerializableExtra("extra_select_address");
		assertEquals("39.984,116.316,海淀区中关村大街中关村大街", here.getLat() + "," + here.getLng() + "," + here.getAddress());
	}

	/** B4: 我的位置's 添加地址 saves a found place as the home address on the server, and lists it. */
	@Test
	public void foundPlaceIsSavedAsHome() throws Exception {
		String uid = login("13900004444").get("uid");
		ModifyAddressActivity position = open(ModifyAddressActivity.class, intent(ModifyAddressActivity.class));
		awaitText(position, "添加地址");
		tapRow(position, "添加地址");
		Intent set = awaitNext(position);
		ModifyCommonAddressActivity common = open(ModifyCommonAddressActivity.class, set);
		common.findViewById(R.id.home_layout).performClick();
		((SearchEidtText) common.findViewById(R.id.address_et)).setSearchText("国贸");
		common.findViewById(R.id.search_button).performClick();
		awaitText(common, "国贸商城");
		tapRow(common, "国贸商城");
		await(common::isFinishing, common);
		String near = server.stored("near");
		assertTrue(near, near.contains("国贸商城") && near.contains("\"type\":\"2\"") && near.contains(uid));
		shadowOf(position).receiveResult(set, Activity.RESULT_OK, shadowOf(common).getResultIntent());
		awaitText(position, "国贸商城");
	}

	/** C1: the cinemas tab's 价格最低 lists the city's cinemas cheapest first. */
	@Test
	public void cinemasTabSortsByLowestPrice() throws Exception {
		MainActivity main = tab(1);
		awaitText(main, "星光影城（王府井店）");
		main.findViewById(R.id.cinema_sort).performClick();
		pick(R.id.popup_sort_list, "价格最低");
		await(() -> texts(main).matches("(?s).*国贸店.*王府井店.*"), main);
	}

	/** A5: a city other than the located one is offered the located city on the films tab; 切换 makes it the city. */
	@Test
	public void switchTakesTheLocatedCity() throws Exception {
		City guangzhou = new City();
		guangzhou.setCity_id("440100");
		guangzhou.setName("广州");
		session().setCurrentCity(guangzhou);
		MainActivity main = tab(0);
		await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否切换") != null, main);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
		assertEquals("110100", session().getCityId());
		assertEquals("北京", ((TextView) main.findViewById(R.id.textView_home_city)).getText().toString());
		assertEquals("北京", session().getCurrentCity().getName());
	}

	/** B5: the main screen keeps the city's categories and the sort rule the server sends. */
	@Test
	public void mainScreenKeepsTheCitysDictionaries() throws Exception {
		City shanghai = new City();
		shanghai.setCity_id("310100");
		shanghai.setName("上海");
		session().setCurrentCity(shanghai);
		open(MainActivity.class, intent(MainActivity.class));
		await(() -> session().getCategories() != null && !session().getSortItems().isEmpty());
		assertEquals("[5, 2, 3]", session().getSortItems().toString());
		assertEquals("美食", session().getCategories().get(0).getSubcategory().get(1).getSubcategory_name());
	}
}
