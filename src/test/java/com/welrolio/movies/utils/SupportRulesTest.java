/*
 * Checks several support utilities: the reversible pay password sign, route distance and duration
 * text, closing tracked screens by class, and telling the home key from the recent-apps key. The
 * screen and key tests depend on call order: screens are pushed and popped on ActivitiesManager
 * before the close, and HomeWatcher is started before the broadcasts and stopped after they are
 * delivered.
 */
package com.welrolio.movies.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {

    @Test
    public void payPasswordsAndCodePasswordsUseTheSameSign() {
        // The sign differs from the plain password yet decodes back to it.
        String sign = Validator.getSafeSign("123456");
        assertFalse("123456".equals(sign));
        assertEquals("123456", Validator.decodeSafeSign(sign));
        // A code password that comes plain is shown as it is.
        assertEquals("48291375", Validator.decodeSafeSign("48291375"));
        // An empty password has an empty sign, which the pay dialog refuses.
        assertEquals("", Validator.getSafeSign(""));
    }

    @Test
    public void routeDistancesAndDurationsReadAsMetresKilometresAndHours() {
        // Below 1000 metres the count stays in metres; 1234 becomes 1.2 kilometres.
        assertEquals("850米", DistanceTool.getDistanceStr(850f));
        assertEquals("1.2公里", DistanceTool.getDistanceStr(1234f));
        // Durations are in seconds: 20 s still shows as one minute, 4500 s as 1 hour 15 minutes,
        // and a whole 7200 s drops the minutes.
        assertEquals("1分钟", DistanceTool.getDurationStr(20));
        assertEquals("50分钟", DistanceTool.getDurationStr(3000));
        assertEquals("1小时15分钟", DistanceTool.getDurationStr(4500));
        assertEquals("2小时", DistanceTool.getDurationStr(7200));
    }

    @Test
    public void onlyTheOpenScreensOfTheGivenClassAreClosed() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        ActivitiesManager.getInstance().pushActivity(first);
        ActivitiesManager.getInstance().pushActivity(second);
        // The second screen is popped from the manager before the class-wide close, so only the
        // first is still tracked and only the first is finished.
        ActivitiesManager.getInstance().popActivity(second);

        ActivitiesManager.getInstance().popSpecialActivity(Activity.class);

        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
    }

    @Test
    public void theHomeKeyIsToldApartFromTheRecentAppsKey() {
        final StringBuilder pressed = new StringBuilder();
        Context context = RuntimeEnvironment.getApplication();
        HomeWatcher watcher = new HomeWatcher(context);
        watcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            public void onHomePressed() {
                pressed.append("home ");
            }

            public void onHomeLongPressed() {
                pressed.append("long ");
            }
        });
        watcher.startWatch();

        // homekey leads to onHomePressed and recentapps to onHomeLongPressed, while lock leads to
        // neither.
        for (String reason : new String[] {"homekey", "recentapps", "lock"}) {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        }
        // Idling the main looper delivers the three broadcasts before the watch stops.
        shadowOf(Looper.getMainLooper()).idle();
        watcher.stopWatch();

        assertEquals("home long ", pressed.toString());
    }
}
