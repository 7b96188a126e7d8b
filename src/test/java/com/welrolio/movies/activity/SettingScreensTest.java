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
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.melnodex.widget.timeWheel.WheelView;
import com.welrolio.movies.R;
import com.welrolio.movies.service.LsService;
import com.welrolio.movies.utils.ShareToSina;
import com.welrolio.movies.utils.ShareToWeiXin;
import com.welrolio.movies.views.ShareEditActivity;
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
		await(() -> session().getObject("local_payways_name") != null && session().getCategories() != null, main);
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

	/** A6: at launch the films tab offers the published version, and "立即更新" downloads it into the notification and on to the installer. */
	@Test
	public void launchOffersTheNewVersionAndDownloadsIt() throws Exception {
		server.publishVersion("1.1", "新增选座|修复问题");
		MainActivity main = open(MainActivity.class, intent(MainActivity.class));
		Dialog dialog = awaitDialog("发现新版本 1.1");
		assertNotNull(find(dialog.getWindow().getDecorView(), "修复问题"));
		dialog.findViewById(R.id.btn_right).performClick();
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification download = shadowOf(notifications).getNotification(10001);
		Intent install = awaitNext(main);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("WelrolioGroupBuy 1.1", read(new File(install.getData().getPath())));
		TextView progress = download.contentView.apply(main, null).findViewById(R.id.upgrade_progress_text);
		assertEquals("100%", progress.getText().toString());
		assertNull(shadowOf(notifications).getNotification(10001));
		assertFalse(session().isDownloading());
	}

	static SettingActivity settings() {
		return open(SettingActivity.class, intent(SettingActivity.class));
	}

	/** J1: the settings show the cache's size and clear it, and lead to the about page, which shows no error while it loads. */
	@Test
	public void settingsClearTheCacheAndLeadToTheAboutPage() throws Exception {
		Files.write(new File(AppUtils.getStoragePath(app(), AppUtils.StorageFile.cache) + "poster.jpg").toPath(), new byte[2048]);
		SettingActivity settings = settings();
		awaitText(settings, "2.00KB");
		settings.findViewById(R.id.setting_relative_clear_cache).performClick();
		awaitText(settings, "|0KB|");
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.setting_relative_about).performClick();
		Intent about = awaitNext(settings);
		assertEquals(GroupIntroductActivity.class.getName(), about.getComponent().getClassName());
		GroupIntroductActivity aboutPage = open(GroupIntroductActivity.class, about);
		WebView page = (WebView) aboutPage.findViewById(R.id.group_about_webView);
		assertEquals(server.url() + "/help/movie_about.html", shadowOf(page).getLastLoadedUrl());
		assertFalse(aboutPage.findViewById(R.id.error_layout).isShown());
	}

	/** J2: "软件升级" offers the published version and downloads it for the installer. */
	@Test
	public void upgradeDownloadsThePublishedVersionForTheInstaller() throws Exception {
		server.publishVersion("1.2", "修复问题");
		SettingActivity settings = settings();
		settings.findViewById(R.id.setting_relative_upgrade).performClick();
		awaitDialog("发现新版本 1.2").findViewById(R.id.btn_left).performClick();
		Intent install = awaitNext(settings);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("WelrolioGroupBuy 1.2", read(new File(install.getData().getPath())));
	}

	/** The share settings, opened from the settings, with no account bound. */
	private static ShareConfigActivity shareConfig() throws InterruptedException {
		SettingActivity settings = settings();
		settings.findViewById(R.id.setting_relative_share_the_welrolio).performClick();
		ShareConfigActivity config = open(ShareConfigActivity.class, awaitNext(settings));
		awaitText(config, "|去绑定|");
		return config;
	}

	/** J3: the share settings bind the Sina Weibo account that the sign-in answers, and unbind it. */
	@Test
	public void shareSettingsBindAndUnbindSinaWeibo() throws Exception {
		ShareConfigActivity config = shareConfig();
		Bundle token = new Bundle();
		token.putString("uid", "5001");
		token.putString("access_token", "sina-token");
		token.putString("expires_in", "86400");
		SsoHandler.setAnswer(token);
		try {
			config.findViewById(R.id.layout_bind_sina).performClick();
		} finally {
			SsoHandler.setAnswer(null);
		}
		awaitText(config, "|已绑定|");
		config.findViewById(R.id.layout_unbind_sina).performClick();
		awaitText(config, "|去绑定|");
	}

	/** J3: the share settings bind the Tencent Weibo account that the sign-in answers, and unbind it. */
	@Test
	public void shareSettingsBindAndUnbindTencentWeibo() throws Exception {
		ShareConfigActivity config = shareConfig();
		AuthHelper.setAnswer("影迷小王", "tencent-token");
		try {
			config.findViewById(R.id.layout_bind_tx_wb).performClick();
		} finally {
			AuthHelper.setAnswer(null, null);
		}
		awaitText(config, "|影迷小王|");
		config.findViewById(R.id.layout_unbind_tx_wb).performClick();
		await(() -> !texts(config).contains("影迷小王"), config);
	}

	/** J5: a goods shared to a WeChat chat goes to WeChat with its link, and WeChat's answer comes back through the callback screen. */
	@Test
	public void goodsSharedToWeChatComesBackThroughTheCallback() throws Exception {
		GoodsDetailActivity detail = GoodsScreensTest.detail("5001");
		detail.findViewById(R.id.right_img).performClick();
		shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.weixin_share_tv).performClick();
		Intent share = awaitNext(detail);
		assertEquals(0, share.getIntExtra("SceneId", -1));
		assertEquals("http://m.shop.example/detail.php?id=5001", share.getStringExtra("webUrl"));
		WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK);
		try {
			WXEntryActivity callback = open(WXEntryActivity.class, awaitNext(open(ShareToWeiXin.class, share)));
			assertTrue(callback.isFinishing());
		} finally {
			WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
		}
		assertEquals(app().getString(R.string.wx_success), ShadowToast.getTextOfLatestToast());
	}

	/** J6: the reminder settings keep a switch and the reminder time picked on the wheels. */
	@Test
	public void reminderSettingsKeepASwitchAndThePickedTime() throws Exception {
		SettingActivity settings = settings();
		settings.findViewById(R.id.set_remind_layout).performClick();
		RemindSettingActivity remind = open(RemindSettingActivity.class, awaitNext(settings));
		remind.findViewById(R.id.layout_switch_order).performClick();
		assertFalse(session().isRemindOrder());
		remind.findViewById(R.id.tv_preference).performClick();
		TimeWheelActivity wheels = open(TimeWheelActivity.class, awaitNext(remind));
		((WheelView) wheels.findViewById(R.id.hour)).setCurrentItem(20);
		((WheelView) wheels.findViewById(R.id.mins)).setCurrentItem(5);
		wheels.findViewById(R.id.confirm_button).performClick();
		assertEquals("20:05", session().getPickedTime());
		assertTrue(wheels.isFinishing());
	}

	/** G10: the feedback screen sends the opinion with the contact and closes. */
	@Test
	public void feedbackIsSentWithTheContact() throws Exception {
		SettingActivity settings = settings();
		settings.findViewById(R.id.setting_relative_feedback).performClick();
		OpinionsActivity opinions = open(OpinionsActivity.class, awaitNext(settings));
		((EditText) opinions.findViewById(R.id.et_content)).setText("希望增加夜场提醒");
		((EditText) opinions.findViewById(R.id.et_contact)).setText("13900004446");
		opinions.findViewById(R.id.tv_right).performClick();
		await(opinions::isFinishing, opinions);
		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(server.stored("feedback"), server.stored("feedback").contains("\"contact\":\"13900004446\""));
	}

	/** G10: the feedback screen's 查看回复 opens the conversation with support, which sends the user's message and lists it. */
	@Test
	public void feedbackConversationSendsAndListsTheMessage() throws Exception {
		login("13900004447");
		SettingActivity settings = settings();
		settings.findViewById(R.id.setting_relative_feedback).performClick();
		OpinionsActivity opinions = open(OpinionsActivity.class, awaitNext(settings));
		FeedReplyChatActivity chat = GoodsScreensTest.tap(opinions, R.id.layout_feedback, FeedReplyChatActivity.class);
		EditText message = (EditText) chat.findViewById(R.id.et_content);
		message.setText("希望增加IMAX场次");
		chat.findViewById(R.id.btn_send).performClick();
		await(() -> message.length() == 0 && texts(chat).contains("希望增加IMAX场次"), chat);
		assertTrue(server.stored("feedback"), server.stored("feedback").contains("希望增加IMAX场次"));
	}

	/** J4: another app's text share opens the share chooser, which hands the text and picture on to Sina Weibo. */
	@Test
	public void textSharedByAnotherAppGoesOnToSinaWeibo() throws Exception {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(app().getPackageName())
				.putExtra("text", "好片推荐").putExtra("picUrl", "http://m.shop.example/p.png");
		assertEquals(ShareEntryActivity.class.getName(), app().getPackageManager().resolveActivity(send, 0).activityInfo.name);
		ShareEntryActivity chooser = open(ShareEntryActivity.class, send.setClass(app(), ShareEntryActivity.class));
		chooser.findViewById(R.id.share_to_sina_weibo).performClick();
		Intent sina = awaitNext(chooser);
		assertEquals(ShareToSina.class.getName(), sina.getComponent().getClassName());
		assertEquals("好片推荐", sina.getStringExtra("text"));
		assertEquals("http://m.shop.example/p.png", sina.getStringExtra("picUrl"));
	}

	/** A Sina Weibo post longer than 140 characters with no link is cut short and sent. */
	@Test
	public void longPostWithNoLinkIsCutShortAndSent() throws Exception {
		StatusesAPI.setAnswer("{\"id\":1}");
		try {
			ShareEditActivity edit = open(ShareEditActivity.class, intent(ShareEditActivity.class).putExtra("text", "好片推荐".repeat(38)));
			edit.findViewById(R.id.share_edit_send).performClick();
			assertEquals(200001, shadowOf(edit).getResultCode());
		} finally {
			StatusesAPI.setAnswer(null);
		}
	}
}
