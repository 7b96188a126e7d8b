package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.core.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Searching, the city switch and the message centre against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest extends ScreenCase {

	/** C8: a word finds the cinemas whose names hold it; a found cinema opens its detail. */
	@Test
	public void searchFindsCinemas() throws Exception {
		login("13900000032");
		SearchActivity search = open(SearchActivity.class, intent(SearchActivity.class));
		((EditText) search.findViewById(R.id.et_search)).setText("银河");
		search.findViewById(R.id.search_btn).performClick();
		SearchResultActivity result = open(SearchResultActivity.class, awaitNext(search));
		awaitText(result, "银河国际影城（三里屯店）");
		tapRow(result, "银河国际影城（三里屯店）");
		assertEquals(CinemaDetailActivity2.class.getName(), awaitNext(result).getComponent().getClassName());
	}

	/** B1: the cities come from the server; choosing one makes it the session's city. */
	@Test
	public void chosenCityBecomesTheCity() throws Exception {
		SwitchCityActivity cities = open(SwitchCityActivity.class, intent(SwitchCityActivity.class));
		awaitText(cities, "上海");
		tapRow(cities, "上海");
		assertEquals("310100", session().getCityId());
		assertTrue(cities.isFinishing());
	}

	/** B1: the cities chosen before are offered again once the app's process is new; choosing another keeps both. */
	@Test
	public void recentCitiesAreOfferedAfterARestart() throws Exception {
		SwitchCityActivity cities = open(SwitchCityActivity.class, intent(SwitchCityActivity.class));
		awaitText(cities, "上海");
		tapRow(cities, "上海");
		ReflectionHelpers.setStaticField(Session.class, "instance", null); // a new process reads the stored session
		SwitchCityActivity again = open(SwitchCityActivity.class, intent(SwitchCityActivity.class));
		awaitText(again, "广州");
		assertTrue(again.findViewById(R.id.switchcity_recent_gridview).isShown());
		tapRow(again, "广州");
		assertEquals("440100", session().getCityId());
	}

	/** B2: the device's position gives its city through the server; tapping it chooses that city. */
	@Test
	public void locatedCityIsChosen() throws Exception {
		deviceAt(30.657, 104.066);
		SwitchCityActivity cities = open(SwitchCityActivity.class, intent(SwitchCityActivity.class));
		awaitText(cities, "成都");
		cities.findViewById(R.id.tv_switchcity_location_text).performClick();
		assertEquals("510100", session().getCityId());
	}

	/** G8: the me tab's 消息中心 lists the letters of the user; a chosen one is deleted on the server. */
	@Test
	public void lettersAreListedAndDeleted() throws Exception {
		login("13900000031");
		MainActivity me = CityScreensTest.tab(3);
		awaitText(me, "消息中心");
		MessageCenterActivity letters = GoodsScreensTest.tap(me, R.id.rl_not_login_message_layout, MessageCenterActivity.class);
		awaitText(letters, "欢迎加入");
		letters.findViewById(R.id.edit_imageview_right).performClick();
		tapRow(letters, "欢迎加入");
		letters.findViewById(R.id.delete_bar).performClick();
		await(() -> !server.stored("letters").contains("欢迎加入"), letters);
	}
}
