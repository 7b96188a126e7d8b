/*
 * Settings screen that sends each tapped row to its action: clearing caches, opening a sub-screen
 * or the market page, offering a phone call, or checking for an upgrade. Request results come back
 * through the ApiRequestListener callbacks, keyed by Action: a cache-size string fills its label,
 * and upgrade info is stored in upgradeInfo and passed to showUpgradeDialog. The upgradeChecking
 * flag lets only one upgrade check run at a time, and either callback clears it for
 * ACTION_UPGRADE_JSON. startDownload posts a notification and hands it, with upgradeInfo, to an
 * UpgradeDownloadListener, while the session's downloading flag blocks a second download.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.http.callback.FileDownProgress;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.UpgradeDownloadListener;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.STIDUtil;
import com.welrolio.movies.views.WelrolioDialog;
import com.welrolio.movies.views.WelrolioMultiDialogRound;
import com.welrolio.movies.vo.UpgradeInfo;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * 设置界面
 * 
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener,
		ApiRequestListener {
	/**
	 * 标题栏返回按钮
	 */
	private ImageView backButton;
	private TextView titleView;
	/**
	 * 清除缓存
	 */
	private RelativeLayout clearCacheLayout;
	/**
	 * 分享设置
	 */
	private RelativeLayout shareLayout;
	/**
	 * 给我们好评
	 */
	private RelativeLayout praiseLayout;
	/**
	 * 软件升级
	 */
	private RelativeLayout upgradeLayout;
	/**
	 * 意见反馈
	 */
	private RelativeLayout feedbackLayout;
	/**
	 * 客户服务
	 */
	private RelativeLayout customerServiceLayout;
	/**
	 * 关于
	 */
	private RelativeLayout aboutLayout;
	/**
	 * 当前版本
	 */
	private TextView versionLabel;
	/**
	 * 提示升级
	 */
	private ImageView upgradeBadge;
	/**
	 * 显示缓存大小
	 */
	private TextView cacheSizeText;

	/**
	 * Set to this activity in onCreate and used as the Context for views, intents, dialogs and API
	 * calls throughout.
	 */
	Context context;
	/**
	 * 是否正在检测版本标志位
	 */
	private boolean upgradeChecking = false;
	/**
	 * 升级信息
	 */
	UpgradeInfo upgradeInfo;
	/**
	 * 升级提示
	 */
	Dialog upgradeDialog;
	/**
	 * 强制升级对话框
	 */
	WelrolioDialog forceUpgradeDialog;

	/**
	 * Static, so every instance shares it; it is assigned only in startDownload, from the
	 * notification system service.
	 */
	private static NotificationManager notificationManager;
	/**
	 * Built again for each download in startDownload and passed, with the manager, to
	 * UpgradeDownloadListener.
	 */
	private Notification downloadNotification;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.setting_activity_layout);
		titleView = (TextView) findViewById(R.id.topBar_titleTextView);
		backButton  = (ImageView) findViewById(R.id.topBar_backImageView);
		findViewById(R.id.image_settings_layout);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.setting_relative_clear_cache);
		shareLayout = (RelativeLayout) findViewById(R.id.setting_relative_share_the_welrolio);
		praiseLayout = (RelativeLayout) findViewById(R.id.setting_relative_system_praise);
		upgradeLayout = (RelativeLayout) findViewById(R.id.setting_relative_upgrade);
		feedbackLayout = (RelativeLayout) findViewById(R.id.setting_relative_feedback);
		customerServiceLayout = (RelativeLayout) findViewById(R.id.setting_relative_customer_service);
		aboutLayout = (RelativeLayout) findViewById(R.id.setting_relative_about);
		findViewById(R.id.iv_switch);
		versionLabel = (TextView) findViewById(R.id.setting_text_version);
		findViewById(R.id.set_remind_layout).setOnClickListener(this);
		upgradeBadge = (ImageView) findViewById(R.id.setting_image_new_version);
		cacheSizeText = (TextView) findViewById(R.id.setting_text_cache_size);

		titleView.setTextColor(context.getResources().getColor(
				R.color.view_action_bar_text_color));
		titleView.setText("设置");
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(com.welrolio.movies.R.drawable.pic_back);
		// Starts a request task with this activity as listener, so its results arrive in onSuccess
		// or onError; onStart makes the same call each time the screen becomes visible.
		new AppApi().runRequestTask(context, SettingActivity.this);
		
		versionLabel.setText("当前版本  v" + mSession.getVersionName());

		clearCacheLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		praiseLayout.setOnClickListener(this);
		upgradeLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		customerServiceLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**
		 * 返回
		 */
		case R.id.topBar_backImageView:
			finish();
			break;
		/**
		 * 清除缓存
		 */
		case R.id.setting_relative_clear_cache:
			RecordUtils.onEvent(context, "M_My_Clear_Cache");
			// The notifier is registered with this activity before clearAppCache runs, so it is in
			// place when clearing starts.
			AppUtils.setRequestNotify(context, new SettingRequestNotify(this, this));
			/**
			 * 清除数据
			 */
			AppUtils.clearAppCache(context);
			// The image cache is cleared separately, and any exception is only logged so the click
			// does not crash the screen.
			try {
				PictureUtils.getInstance(context).clearCache();//清除图片缓存
			} catch (Exception e) {
				LogUtils.logError(e.toString());
			}
			break;

		/**
		 * 分享设置
		 */
		case R.id.setting_relative_share_the_welrolio:
			RecordUtils.onEvent(context, "M_My_Share_Settings");//分享设置
			Intent shareIntent = new Intent();
			shareIntent.setClass(context, ShareConfigActivity.class);
			context.startActivity(shareIntent);
			break;

		/**
		 * 给我们好评
		 */
		case R.id.setting_relative_system_praise:
			RecordUtils.onEvent(context, "M_My_Sys_High_Praise");//系统高分评测
			try {
				// The market URI names this app's package; if no app can open it, startActivity
				// throws and the catch shows a toast saying no app market is installed.
				Uri uri = Uri.parse("market://details?id="
						+ context.getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(context, "您还没有安装任何应用市场软件！",
						Toast.LENGTH_SHORT).show();
			}
			break;

		/**
		 * 客户服务
		 */
		case R.id.setting_relative_customer_service:
			RecordUtils.onEvent(context, "M_My_Customer_Service");//客户服务
			// The call is confirmed first: the positive button is handled by a
			// DialPhoneClickListener built with this activity.
			new AlertDialog.Builder(context)
					.setIcon(com.welrolio.movies.R.drawable.icon_phone_black)
					.setTitle("提示：")
					.setMessage("客服工作时间：08:00-22:00"+"\n"+"是否现在拨打电话？")
					.setPositiveButton(
							context.getString(com.welrolio.movies.R.string.confirm)
									.toString(), new DialPhoneClickListener(this))
					.setNegativeButton(
							context.getString(com.welrolio.movies.R.string.cancel)
									.toString(), new NoOpDialogClickListener()).create()
					.show();
			break;

		/**
		 * 软件升级
		 */
		case R.id.setting_relative_upgrade:
			RecordUtils.onEvent(context, "M_My_Upgrade");//软件升级
			// 无网络连接
			if (!AppUtils.isNetworkAvailable(context)) {
				ShowMessage.show(SettingActivity.this, "无网络连接");
			} else {// 判断是否正在检查更新
				if (!upgradeChecking) {// 未进行更新检查
					upgradeChecking = true;
					AppApi.checkUpgrade(context, SettingActivity.this);
				} else {// 正在检查更新
					ShowMessage.show(SettingActivity.this, "检测版本中,请稍后");
				}
			}
			break;

		/**
		 * 意见反馈
		 */
		case R.id.setting_relative_feedback:
			startActivity(new Intent(context, OpinionsActivity.class));
			break;

		/**
		 * 提醒设置
		 */
		case R.id.set_remind_layout:
			startActivity(new Intent(context, RemindSettingActivity.class));
			break;

		/**
		 * 关于
		 */
		case R.id.setting_relative_about:
			RecordUtils.onEvent(context, "M_My_About");//关于
			Intent groupIntroductAc = new Intent(context,GroupIntroductActivity.class);
			startActivity(groupIntroductAc);
			break;
		}
	}

	/**
	 * 请求失败重写处理
	 */
	@Override
	public void onError(Action action, Object exception) {
		// Only the two upgrade actions are handled here; any other action is ignored.
		switch (action) {
		case ACTION_UPGRADE_JSON:
			// Cleared so the user can tap the upgrade row again and retry.
			upgradeChecking = false;
			ShowMessage.show((Context) SettingActivity.this, "获取版本信息错误...");
			break;
		case ACTION_UPGRADEDOWN:
			// After a failed package download, the upgrade dialog is rebuilt from the last stored
			// upgradeInfo.
			showUpgradeDialog();
			break;
		}
	}

	/**
	 * 请求成功重写处理
	 */
	@Override
	public void onSuccess(Action action, Object returnValue) {
		switch (action) {
		case SUM_CACHE_SIZE:
			// The cache size arrives as ready-made text; a value that is not a String leaves the
			// label unchanged.
			if (returnValue instanceof String && returnValue != null) {
				String sizeString = (String) returnValue;
				cacheSizeText.setText(sizeString); //设置缓存大小
			}
			break;
		case ACTION_UPGRADE_JSON:
			// Cleared before the type check, so a null or unexpected result still ends the check.
			upgradeChecking = false;
			if (returnValue != null && returnValue instanceof UpgradeInfo) {
				upgradeInfo = (UpgradeInfo) returnValue;
				showUpgradeDialog();
			}
			break;
		}
	}

	/**
	 * 升级安装
	 */
	private void showUpgradeDialog() {
		// 获取下载路径
		String downUrl = upgradeInfo.getUrl();

		// When the URL is null or empty, nothing is shown, not even the "already latest" message.
		if (downUrl != null && !downUrl.equals("")) {

			// needUpdate decides from the session and the info whether to prompt; otherwise the
			// user is told this is the newest version.
			if (STIDUtil.needUpdate(mSession, upgradeInfo)
					) {
				String message = upgradeInfo.getVersionDescript();
				if(null != message && !"".equals(message)){
					// Descriptions use '|' as a line break, so "Fix A|Fix B" becomes two lines in
					// the dialog body.
					message = upgradeInfo.getVersionDescript().replace("|","\n");
				}
				// The check time is saved and the badge refreshed only when an update is offered.
				mSession.saveUpgradeCheckTime();// 更新检测时间
				refreshUpgradeBadge();// 设置最新版本标记
				// A value of 1 chooses a single-button dialog; any other value gives a
				// confirm/cancel dialog. In both branches, a dialog of that kind still on screen
				// is dismissed first, so only one is shown.
				if (upgradeInfo.getIsForceUpgrade() == 1) {
					if (forceUpgradeDialog != null
							&& forceUpgradeDialog.isShowing()) {
						forceUpgradeDialog.dismiss();
					}
					// An empty or missing description falls back to the title text for the body.
					forceUpgradeDialog = new WelrolioDialog(
							context,
							context.getString(
									com.welrolio.movies.R.string.update_welrolio_title_pre,
									upgradeInfo.getNewestVersion()),
							("".equals(message) || message == null?getString(com.welrolio.movies.R.string.update_welrolio_title_pre,
							upgradeInfo.getNewestVersion()) : message), "确定", forceUpgradeListener);
					// Not cancelable, so the back key does not close it and the button remains the
					// way out.
					forceUpgradeDialog.setCancelable(false);
					forceUpgradeDialog.show();
				} else {
					if (upgradeDialog != null && upgradeDialog.isShowing()) {
						upgradeDialog.dismiss();
					}
					upgradeDialog = new WelrolioMultiDialogRound(
							context,
							getString(com.welrolio.movies.R.string.update_welrolio_title_pre,
									upgradeInfo.getNewestVersion()), ("".equals(message)
									|| message == null ?getString(com.welrolio.movies.R.string.update_welrolio_title_pre,
											upgradeInfo.getNewestVersion()) : message),
							getString(com.welrolio.movies.R.string.update_complete_yes),
							getString(com.welrolio.movies.R.string.update_complete_no),
							upgradeConfirmListener, upgradeCancelListener);
					upgradeDialog.show();
				}
			} else {
				ShowMessage.show(context, "当前为最新版本");
			}
		}
	}

	/**
	 * These listeners are created at field initialisation with this activity, and each dialog
	 * built in showUpgradeDialog reuses the same instances.
	 */
	private View.OnClickListener forceUpgradeListener = new SettingUpdateClickListener(this);

	private View.OnClickListener upgradeConfirmListener = new SettingDismissClickListener(this);

	private View.OnClickListener upgradeCancelListener = new SettingDismissUpdateClickListener(this);

	/**
	 * 开启更新
	 * 
	 * @param downUrl
	 *            下载地址
	 */
	@SuppressWarnings("deprecation")
	protected final void startDownload(String downUrl) {
		// The session flag is set before the download begins, so a second call shows "downloading"
		// instead of starting another.
		if (!mSession.isDownloading()) {
			mSession.setDownloading(true);
			// 获取通知管理器
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			downloadNotification = new Notification();
			downloadNotification.icon = com.welrolio.movies.R.drawable.pic_notification;
			downloadNotification.tickerText = "下载通知";
			downloadNotification.contentView = new RemoteViews(
					context.getPackageName(),
					com.welrolio.movies.R.layout.upgrade_notify);
			// The broadcast action is the package name plus ".debug"; FLAG_CANCEL_CURRENT cancels
			// any earlier PendingIntent for the same intent before creating this one.
			Intent intent = new Intent(context.getPackageName() + ".debug");
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
					0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			downloadNotification.contentIntent = pendingIntent;
			// Id 10001 names this notification; posting again with the same id replaces it rather
			// than adding another.
			notificationManager.notify(10001,
					downloadNotification);
			// The download call gets the application context, while the listener receives the
			// activity context, the manager, the same notification object and upgradeInfo.
			AppApi.downloadUpgradePackage(downUrl, context.getApplicationContext(),
					new UpgradeDownloadListener(context, notificationManager, downloadNotification, upgradeInfo, SettingActivity.this));
		} else {
			ShowMessage.show(SettingActivity.this, "下载中,请稍候");
		}
	}

	/**
	 * 刷新升级通知
	 */
	private void refreshUpgradeBadge() {
		// Badge visibility follows session state alone; it is refreshed in onStart and after an
		// update is offered.
		if (mSession.hasNewVersion()) {
			upgradeBadge.setVisibility(View.VISIBLE);
		} else {
			upgradeBadge.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		// Page end and pause are recorded before super.onPause, mirroring the start and resume
		// records in onResume.
		RecordUtils.onPageEnd("M_My_Sys_Settings");
		RecordUtils.onPause(context);
		super.onPause();
	}

	@Override
	protected void onResume() {
		RecordUtils.onPageStart("M_My_Sys_Settings");
		RecordUtils.onResume(context);
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// Repeats the request each time the screen is started, and the badge is refreshed from the
		// session at the same point.
		new AppApi().runRequestTask(context, SettingActivity.this);
		
		refreshUpgradeBadge();
	}
}
