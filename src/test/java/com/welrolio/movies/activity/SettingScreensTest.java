package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import com.melnodex.utils.AppUtils;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welrolio.movies.R;
import com.welrolio.movies.service.LsService;
import com.welrolio.movies.utils.ShareToWeiXin;
import com.welrolio.movies.wxapi.WXEntryActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens, the upgrade, the main screen's bootstrap and exit, and sharing to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends ScreenCase {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The package the upgrade downloads into the app's cache. */
	static File downloaded() {
		return new File(AppUtils.getStoragePath(app(), AppUtils.StorageFile.cache) + "WelrolioGroupBuy.apk");
	}

	static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}

	static Dialog awaitDialog(String text) throws InterruptedException {
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** The next service start the app asked for, run as the system runs it. */
	static void runNextService(int id) {
		Intent start = shadowOf(app()).getNextStartedService();
		assertEquals(LsService.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(LsService.class, start).create().startCommand(0, id);
	}

	/** A3: the main screen keeps the city's update data, starts the heartbeat, and two Backs stop it before the exit. */
	@Test
	public void mainScreenKeepsUpdateDataAndTwoBacksStopTheHeartbeat() throws Exception {
		MainActivity main = open(MainActivity.class, intent(MainActivity.class));
		await(() -> session().getObject("local_payways_name") != null && session().getObject("local_categorys_name") != null, main);
		runNextService(1);
		AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.text_exit_app), ShadowToast.getTextOfLatestToast());
		// The second Back exits the process; the exit is caught here, after the app's own cleanup.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("no exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		runNextService(2);
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	/** A6: at launch the films tab offers the published version, and "立即更新" downloads it with a notification. */
	@Test
	public void launchOffersTheNewVersionAndDownloadsIt() throws Exception {
		server.publishVersion("1.1", "新增选座|修复问题");
		open(MainActivity.class, intent(MainActivity.class));
		Dialog dialog = awaitDialog("发现新版本 1.1");
		assertNotNull(find(dialog.getWindow().getDecorView(), "修复问题"));
		dialog.findViewById(R.id.btn_right).performClick();
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(notifications).getNotification(10001));
		await(() -> read(downloaded()).equals("WelrolioGroupBuy 1.1"));
	}
}
