package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
}
