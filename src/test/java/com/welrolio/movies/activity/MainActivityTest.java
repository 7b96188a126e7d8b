package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** A5, A7, A9 and the cinema tab: each tab of the main screen shows the server's data (a tall screen, so that lists show their rows). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MainActivityTest extends ScreenCase {

	@Test
	public void eachTabShowsTheServersData() throws Exception {
		String userId = login("13900003333").get("user_id");
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class));
		MainActivity main = screen.setup().get();
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_widget);
		// The seed data's showing film, Beijing cinema and deals-tab activity, then the user's account.
		String[] shown = { "星际远航", "星光影城（王府井店）", "1元抽IMAX电影票", userId };
		try {
			for (int i = 0; i < shown.length; i++) {
				tabs.getChildAt(i).performClick();
				awaitText(main, shown[i]);
			}
		} finally {
			// The deals tab's banner keeps a thread that scrolls it every 5 s; once the screen is
			// gone its scrolls no longer reach the main thread of the tests that follow.
			screen.destroy();
		}
	}

	/** A link to a deals list that names only its category opens that category's list. */
	@Test
	public void listLinkWithOnlyACategoryOpensTheList() throws Exception {
		MainActivity main = open(MainActivity.class, intent(MainActivity.class)
				.putExtra("uri", Uri.parse("lashoumovie://m.shop.example/list.php?cat=3")));
		Intent next = awaitNext(main);
		assertEquals(GroupbuyListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("cate_id", 0));
	}

	/** The tab bar shows which tab is open: a tab's icon changes when another tab is chosen. */
	@Test
	public void theOpenTabsIconStandsOut() throws Exception {
		MainActivity main = open(MainActivity.class, intent(MainActivity.class));
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_widget);
		Drawable films = ((TextView) tabs.getChildAt(0).findViewById(R.id.item_name)).getCompoundDrawables()[1];
		Drawable open = films.getCurrent();
		tabs.getChildAt(1).performClick();
		assertNotSame(open, films.getCurrent());
	}

	/** A9: the deals tab stays open while its banner moves on by itself; the main looper runs task by task, so that a move that never ends fails the test instead of hanging it. */
	@Test
	public void dealsTabBannerMovesOnByItself() throws Exception {
		MainActivity main = open(MainActivity.class, intent(MainActivity.class));
		((ViewGroup) main.findViewById(R.id.tab_widget)).getChildAt(2).performClick();
		awaitText(main, "1元抽IMAX电影票");
		TextView title = (TextView) main.findViewById(R.id.tv_movie_des);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 30000;
		while (!title.getText().toString().equals("夏日观影季") && System.currentTimeMillis() < end) {
			if (looper.isIdle()) {
				ShadowSystemClock.advanceBy(Duration.ofMillis(10));
				Thread.sleep(10);
			} else {
				looper.runOneTask();
			}
		}
		assertEquals("夏日观影季", title.getText().toString());
	}
}
