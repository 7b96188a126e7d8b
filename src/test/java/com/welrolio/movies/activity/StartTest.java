/*
 * Opens the launcher activity through the package manager's launch intent, so the test also checks
 * that the manifest's launcher is StartActivity. It then checks where the delayed hand-over goes.
 * On a clean install it steps the main looper by hand to pin the 3 s delay before the guide. When
 * a saved version is present, the start screen goes to the main screen, which fills from the
 * server.
 */
package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.welrolio.movies.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1, A2: the launcher activity hands over after 3 s, to the guide on a first launch and to the main screen later. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenCase {

	/** The launcher intent's activity. */
	static StartActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
		return open(StartActivity.class, launcher);
	}

	@Test
	public void firstLaunchShowsTheGuideWhoseSkipOpensTheCitySwitch() throws Exception {
		StartActivity start = launch();
		// Idling 2900 ms and then 100 ms brackets the delay: nothing is started before 3000 ms,
		// and the guide is started at 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(start).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent guideIntent = shadowOf(start).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
		assertTrue(start.isFinishing());

		GuideActivity guide = open(GuideActivity.class, guideIntent);
		guide.findViewById(R.id.skip_button_guide_activity).performClick();
		assertEquals(SwitchCityActivity.class.getName(), awaitNext(guide).getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void nextLaunchShowsTheMainScreenWithTheServersFilms() throws Exception {
		// What a first launch leaves behind: the version it ran.
		Context app = RuntimeEnvironment.getApplication();
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		// commit, unlike apply, writes the preference synchronously, so the value is stored before
		// the launch reads it.
		app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("saved_version", version).commit();

		StartActivity start = launch();
		Intent next = awaitNext(start);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// A showing film of the server's seed data.
		awaitText(open(MainActivity.class, next), "星际远航");
	}
}
