package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

	/** G8: the letters of the user; a chosen one is deleted on the server. */
	@Test
	public void lettersAreListedAndDeleted() throws Exception {
		login("13900000031");
		MessageCenterActivity letters = open(MessageCenterActivity.class, intent(MessageCenterActivity.class));
		awaitText(letters, "欢迎加入");
		letters.findViewById(R.id.edit_imageview_right).performClick();
		tapRow(letters, "欢迎加入");
		letters.findViewById(R.id.delete_bar).performClick();
		await(() -> !server.stored("letters").contains("欢迎加入"), letters);
	}
}
