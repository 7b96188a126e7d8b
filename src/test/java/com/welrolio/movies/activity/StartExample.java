package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.welrolio.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (README): the replacement API server, then the app's launcher activity under
 * Robolectric with the real GroupBuyApplication. It lets the start screen's 3-second hand-over
 * run and prints each screen that opens with the texts it shows: on a first launch the guide, its
 * Skip to the city switch, the first hot city picked, then MainActivity with its four tabs filled
 * from the server. A tall screen, so that lists show their rows. Run by:
 * mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class StartExample {

	@Test
	public void start() throws Exception {
		ScreenCase.startServer();
		try {
			Activity screen = StartTest.launch();
			show(screen, "");
			screen = next(screen);
			screen.findViewById(R.id.skip_button_guide_activity).performClick();
			screen = next(screen);
			GridView hotCities = (GridView) screen.findViewById(R.id.gridview_hot_city);
			hotCities.performItemClick(null, 0, 0);
			MainActivity main = (MainActivity) next(screen);
			ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_widget);
			for (int i = 1; i < tabs.getChildCount(); i++) {
				View tab = tabs.getChildAt(i);
				tab.performClick();
				show(main, ", tab " + ((TextView) tab.findViewById(R.id.item_name)).getText());
			}
		} finally {
			ScreenCase.stopServer();
		}
	}

	/** Opens the screen the last one started. */
	private static Activity next(Activity from) throws Exception {
		Intent intent = ScreenCase.awaitNext(from);
		Activity screen = ScreenCase.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		show(screen, "");
		return screen;
	}

	/** Prints the screen's texts once it has shown what the server answered. */
	private static void show(Activity screen, String part) throws InterruptedException {
		long end = System.currentTimeMillis() + 1000;
		ScreenCase.await(() -> System.currentTimeMillis() > end);
		System.out.println("== " + screen.getClass().getSimpleName() + part);
		System.out.println("   " + ScreenCase.texts(screen));
	}
}
