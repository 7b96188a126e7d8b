/*
 * Login screen offering password login, SMS-code quick login, and Sina Weibo, Tencent Weibo and QQ
 * logins. Each request goes through AppApi with this activity as listener after a progress dialog
 * is shown; onSuccess and onError close the dialog and branch on the action. Success paths end in
 * saveLogin, either directly or after a bound-account dialog whose choice leads to bindLogin.
 * finishLogin then marks the session logged in and sets the result. Server errors 100 to 110
 * switch on an image captcha keyed by the ThinkID kept in the session.
 */
package com.welrolio.movies.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.TencentOpenAPI;
import com.tencent.tauth.http.Callback;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.BindLoginUser;
import com.welrolio.movies.entity.QuickLoginCheckCode;
import com.welrolio.movies.entity.QuickLoginUser;
import com.welrolio.movies.entity.RBindInfo;
import com.welrolio.movies.entity.SinaUser;
import com.welrolio.movies.entity.UnionLoginUser;
import com.welrolio.movies.entity.User;
import com.welrolio.movies.views.Authorize;
import com.welrolio.movies.views.WelrolioListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 登录：账号密码登录、手机验证码快捷登录，新浪微博、腾讯微博、QQ 授权登录；一个手机号绑定多个账号时先选账号。
 * 登录成功后按启动时的 extra_from 返回结果码（收藏 10，购买 20，抽奖 60，其他 RESULT_OK）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

	/**
	 * Request codes that tell onActivityResult which started screen has returned.
	 */
	private static final int REQUEST_REGISTER = 1;
	private static final int REQUEST_SINA_ACCOUNT = 2;
	private static final int REQUEST_TENCENT_WEIBO = 3;

	/** 图片验证码地址，后接 ThinkID */
	private static final String CAPTCHA_URL = "https://api.cinema.example/api.php/V9/Tools/createCode?ThinkID=";

	/** 新浪微博授权得到的 token */
	static Oauth2AccessToken sinaAccessToken;

	// 两种登录方式的切换：标签下的横线与两块输入区
	View normalLoginView;
	View quickLoginView;
	View normalLoginPanel;
	View quickLoginPanel;

	// 账号密码登录
	EditText usernameInput;
	EditText passwordInput;
	ImageView clearUsernameButton;
	Button loginButton;
	boolean usernameFieldPending = true;
	boolean passwordFieldPending = true;
	/** 服务器要求输入图片验证码 */
	boolean captchaRequired;
	private View captchaPanel;
	private EditText captchaInput;
	ImageView captchaImage;

	// 快捷登录
	EditText phoneInput;
	private EditText codeInput;
	ImageView clearPhoneButton;
	Button getCodeButton;
	Button quickLoginButton;
	boolean phoneFieldPending = true;
	/** 短信验证码为空 */
	boolean pendingFlag = true;
	/** 手机号为 11 位 */
	boolean phoneAutoFilled;
	private View picturePanel;
	private EditText pictureInput;
	ImageView getCodeImage;

	// 获取短信验证码的倒计时
	int countdownSeconds;
	Timer countdownTimer;
	TimerTask countdownTask;
	Handler uiHandler = new CountdownHandler(this);

	// 图片验证码下载
	Bitmap captchaBitmap;
	Handler messageHandler = new AvatarImageHandler(this);

	/** 一个手机号绑定多个账号时的选择框 */
	WelrolioListDialog accountListDialog;

	// 第三方登录
	private SsoHandler ssoHandler;
	ArrayList<SinaUser> sinaUsers;
	OAuthV2 tencentOAuth;
	/** QQ 授权得到的 access token */
	String accessToken;
	/** QQ 的 openid */
	String pendingToken;
	/**
	 * Sent as client_id to the QQ authorisation page.
	 */
	String qqAppId = "YOUR_QQ_APP_ID";
	private AuthReceiver authReceiver;

	/**
	 * 接收 QQ 授权页以广播送回的 access_token，再依次取 openid（QqAuthCallback）和用户信息（QqAuthUiCallback）
	 */
	static final class AuthReceiver extends BroadcastReceiver {
		/**
		 * The only action the receiver is registered for in onCreate.
		 */
		static final String ACTION = "com.tencent.auth.BROWSER";

		final LoginActivity loginActivity;
		final Callback authCallback;

		AuthReceiver(LoginActivity loginActivity) {
			this.loginActivity = loginActivity;
			this.authCallback = new QqAuthUiCallback(this);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String token = intent.getStringExtra("access_token");
			// Broadcasts without a token are ignored.
			if (!TextUtils.isEmpty(token)) {
				// Stored before the openid request because requestThirdPartyLogin("3") later sends
				// it as the token.
				loginActivity.accessToken = token;
				TencentOpenAPI.openid(token, new QqAuthCallback(this));
			}
		}

		static void handleOpenId(AuthReceiver receiver, Object response) {
			// runOnUiThread puts the follow-up on the UI thread whichever thread delivered the
			// openid response.
			receiver.loginActivity.runOnUiThread(new QqUserInfoTask(receiver, response));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);

		// The tab underline views that slide animates when switching login modes.
		normalLoginView = findViewById(R.id.view_line_right);
		quickLoginView = findViewById(R.id.view_line_left);
		normalLoginPanel = findViewById(R.id.ll_login);
		quickLoginPanel = findViewById(R.id.ll_quick_login);

		usernameInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.password);
		clearUsernameButton = (ImageView) findViewById(R.id.iv_delete_uname);
		loginButton = (Button) findViewById(R.id.login_btn);
		captchaPanel = findViewById(R.id.ll_check_code);
		captchaInput = (EditText) findViewById(R.id.et_check_code);
		captchaImage = (ImageView) findViewById(R.id.iv_check_code);

		phoneInput = (EditText) findViewById(R.id.et_quick_phone);
		codeInput = (EditText) findViewById(R.id.et_quick_code);
		clearPhoneButton = (ImageView) findViewById(R.id.iv_delete_phone);
		getCodeButton = (Button) findViewById(R.id.bt_get_code);
		quickLoginButton = (Button) findViewById(R.id.quick_login_btn);
		picturePanel = findViewById(R.id.ll_check_picture);
		pictureInput = (EditText) findViewById(R.id.et_check_picture);
		getCodeImage = (ImageView) findViewById(R.id.iv_check_picture);

		usernameInput.addTextChangedListener(new InputTextWatcher(this));
		usernameInput.setOnFocusChangeListener(new UsernameFocusListener(this));
		passwordInput.addTextChangedListener(new LoginTextWatcher(this));
		passwordInput.setOnFocusChangeListener(new FocusClearListener(this));
		passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
		captchaInput.setOnEditorActionListener(new LoginSubmitListener(this));
		((CheckBox) findViewById(R.id.cb_show_pwd)).setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		phoneInput.addTextChangedListener(new QuickLoginPhoneTextWatcher(this));
		phoneInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		codeInput.addTextChangedListener(new SecondFieldTextWatcher(this));
		// Both submit buttons start disabled.
		loginButton.setEnabled(false);
		quickLoginButton.setEnabled(false);

		// Every id here is routed to onClick; each must exist in this layout, or findViewById
		// returns null and setOnClickListener throws.
		int[] clickable = { R.id.iv_back, R.id.tv_register, R.id.tv_phone_register, R.id.tv_email_register,
				R.id.iv_delete_uname, R.id.iv_delete_phone, R.id.iv_check_code, R.id.iv_check_picture, R.id.bt_get_code,
				R.id.login_btn, R.id.quick_login_btn, R.id.ll_register, R.id.ll_forget_pwd, R.id.sina_weibo,
				R.id.qq_weibo, R.id.qq_account };
		for (int id : clickable) {
			findViewById(id).setOnClickListener(this);
		}

		// Registered for the activity's whole life and unregistered in onDestroy, so QQ tokens
		// arrive only while this screen exists.
		authReceiver = new AuthReceiver(this);
		registerReceiver(authReceiver, new IntentFilter(AuthReceiver.ACTION));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(authReceiver);
		// A running countdown is cancelled so its timer does not keep firing after the screen is
		// gone.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTask.cancel();
			releaseCountdown();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_register:
		case R.id.ll_register:
			startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
			break;
		case R.id.ll_forget_pwd:
			startActivity(new Intent(this, FindPwdActivity.class));
			break;
		case R.id.tv_phone_register:
			// 切回账号登录：横线滑回左边
			if (normalLoginPanel.getVisibility() != View.VISIBLE) {
				// Runs only while the account panel is hidden, so repeat taps don't rerun the
				// slide.
				slide(normalLoginView, -1, new NormalLoginAnimationListener(this));
			}
			break;
		case R.id.tv_email_register:
			// 切到快捷登录：横线滑到右边
			if (quickLoginPanel.getVisibility() != View.VISIBLE) {
				slide(quickLoginView, 1, new LoginAnimationListener(this));
			}
			break;
		case R.id.iv_delete_uname:
			usernameInput.setText("");
			break;
		case R.id.iv_delete_phone:
			phoneInput.setText("");
			break;
		case R.id.iv_check_code:
			loadCaptcha("1");
			break;
		case R.id.iv_check_picture:
			loadCaptcha("0");
			break;
		case R.id.bt_get_code:
			requestSmsCode();
			break;
		case R.id.login_btn:
			attemptLogin();
			break;
		case R.id.quick_login_btn:
			attemptQuickLogin();
			break;
		case R.id.sina_weibo:
			// Previously authorised Sina accounts come from the session; the cast is unchecked.
			sinaUsers = (ArrayList<SinaUser>) mSession.getObject("pref.welrolio.sina_users");
			// 授权过的新浪账号先让用户挑选
			if (sinaUsers != null && sinaUsers.size() > 0) {
				Intent intent = new Intent(this, SinaLoginActivity.class);
				intent.putExtra("sinaUsers", sinaUsers);
				startActivityForResult(intent, REQUEST_SINA_ACCOUNT);
			} else {
				authorizeSina();
			}
			break;
		case R.id.qq_weibo:
			startActivityForResult(new Intent(this, Authorize.class), REQUEST_TENCENT_WEIBO);
			break;
		case R.id.qq_account:
			// QQ 的授权页以 AuthReceiver.ACTION 广播送回 access_token
			Intent intent = new Intent();
			intent.setClassName(this, "com.tencent.tauth.TAuthView");
			intent.putExtra("client_id", qqAppId);
			intent.putExtra("scope", "get_user_info");
			intent.putExtra("target", "_self");
			startActivity(intent);
			break;
		}
	}

	private void slide(View line, float toX, Animation.AnimationListener listener) {
		// Moves the line by toX times its own width over 200 ms; e.g. -1 shifts it one width left.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(200);
		animation.setAnimationListener(listener);
		line.startAnimation(animation);
	}

	/** 账号密码登录 */
	final void attemptLogin() {
		String username = usernameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		// Inputs are trimmed first, so whitespace-only fields count as empty.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			ShowMessage.show(this, "请输入用户名和密码");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		params.put("password", password);
		// The captcha goes with the request only after a login error has asked for one.
		if (captchaRequired) {
			params.put("captcha", captchaInput.getText().toString().trim());
		}
		ShowProgressDialog.show(this, "正在登录");
		AppApi.userLogin(this, this, params);
	}

	/** 获取短信验证码，按钮倒计时 60 秒 */
	private void requestSmsCode() {
		String mobile = phoneInput.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			ShowMessage.show(this, "请输入手机号");
			return;
		}
		// Only the length is checked; e.g. 10 or 12 characters are rejected.
		if (mobile.length() != 11) {
			ShowMessage.show(this, "手机号格式错误");
			return;
		}
		// The countdown starts before the request is sent; onError stops it unless the error code
		// is 41. The first tick runs at once, then one runs every second.
		countdownSeconds = 60;
		getCodeButton.setEnabled(false);
		countdownTimer = new Timer();
		countdownTask = new LoginCountdownTask(this);
		countdownTimer.schedule(countdownTask, 0, 1000);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		AppApi.quickLoginCheckCode(this, this, params);
	}

	/** 倒计时结束，计时器由 CountdownHandler 取消后放掉 */
	final void releaseCountdown() {
		countdownTimer = null;
		countdownTask = null;
	}

	/** 要求图片验证码时，重新获取一张 */
	final void requestCaptcha() {
		if (picturePanel.getVisibility() == View.VISIBLE) {
			loadCaptcha("0");
		}
	}

	/** 下载图片验证码："0" 显示在快捷登录，"1" 显示在账号登录 */
	private void loadCaptcha(String type) {
		// Each call starts a new thread, and the URL uses the ThinkID in the session at call time,
		// so a fresh ThinkID must be saved before this runs.
		new Thread(new AvatarDownloadTask(this, CAPTCHA_URL + mSession.getThinkId(), type)).start();
	}

	/** 手机验证码快捷登录 */
	private void attemptQuickLogin() {
		String mobile = phoneInput.getText().toString().trim();
		String code = codeInput.getText().toString().trim();
		// Requires exactly 11 characters and a non-empty code.
		if (mobile.length() != 11 || TextUtils.isEmpty(code)) {
			ShowMessage.show(this, "请输入手机号和验证码");
			return;
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", mobile);
		params.put("code", code);
		// The image captcha goes with the request only while its panel is shown.
		if (picturePanel.getVisibility() == View.VISIBLE) {
			params.put("captcha", pictureInput.getText().toString().trim());
		}
		ShowProgressDialog.show(this, "正在登录");
		AppApi.quickLogin(this, this, params);
	}

	/** 账号登录时选定的绑定账号 */
	final void loginByUsername(String id) {
		// The fields of the other login mode are sent empty; the last argument is "1" here and "2"
		// in loginByMobile, matching which pair of fields is filled.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("username", usernameInput.getText().toString().trim());
		params.put("pwd", passwordInput.getText().toString().trim());
		params.put("mobile", "");
		params.put("code", "");
		ShowProgressDialog.show(this, "正在登录");
		AppApi.bindLogin(this, this, params, "1");
	}

	/** 快捷登录时选定的绑定账号 */
	final void loginByMobile(String id) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("username", "");
		params.put("pwd", "");
		params.put("mobile", phoneInput.getText().toString().trim());
		params.put("code", codeInput.getText().toString().trim());
		ShowProgressDialog.show(this, "正在登录");
		AppApi.bindLogin(this, this, params, "2");
	}

	/** 新浪微博 SSO 授权，结果经 SinaAuthListener 回到 onSinaAuthorized */
	private void authorizeSina() {
		WeiboAuth weiboAuth = new WeiboAuth(this, "YOUR_SINA_APP_KEY", "http://m.movies.example", "email");
		// Kept in a field because onActivityResult must forward results to it to complete SSO.
		ssoHandler = new SsoHandler(this, weiboAuth);
		ssoHandler.authorize(new SinaAuthListener(this));
	}

	final void onSinaAuthorized() {
		requestThirdPartyLogin("1");
	}

	/**
	 * 第三方账号登录：type "1" 新浪微博，"2" 腾讯微博，"3" QQ
	 */
	final void requestThirdPartyLogin(String type) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("type", type);
		if ("1".equals(type)) {
			// Needs sinaAccessToken, set either by an earlier Sina authorisation or by the account
			// choice in onActivityResult.
			params.put("openid", sinaAccessToken.getUid());
			params.put("token", sinaAccessToken.getToken());
		} else if ("2".equals(type)) {
			params.put("openid", Util.getSharePersistent(mContext, "OPEN_ID"));
			// Needs tencentOAuth set earlier; the openid comes from shared preferences.
			params.put("token", tencentOAuth.getAccessToken());
		} else {
			// Any other type uses the QQ openid and access token gathered through AuthReceiver.
			params.put("openid", pendingToken);
			params.put("token", accessToken);
		}
		// The session nickname goes with every type.
		params.put("nickname", mSession.getNickName());
		ShowProgressDialog.show(this, "正在登录");
		AppApi.unionLogin(this, this, params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Once the Sina SSO handler exists, every result is forwarded to it, whatever the request
		// code.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		switch (requestCode) {
		case REQUEST_REGISTER:
			// 注册成功时 RegisterActivity 已保存账号
			if (resultCode == 20) {
				finishLogin();
			}
			break;
		case REQUEST_SINA_ACCOUNT:
			// 968 restarts Sina authorisation; 7699 builds a token from the account chosen in
			// SinaLoginActivity.
			if (resultCode == 968) {
				authorizeSina();
			} else if (resultCode == 7699) {
				SinaUser user = (SinaUser) data.getSerializableExtra("sinaUser");
				// Expiry is stored in milliseconds, and the token takes seconds from now; e.g.
				// 3,600,000 ms ahead gives 3600.
				long seconds = (Long.parseLong(user.getExpiresTime()) - System.currentTimeMillis()) / 1000;
				sinaAccessToken = new Oauth2AccessToken(user.getToken(), String.valueOf(seconds));
				sinaAccessToken.setUid(user.getUserID());
				mSession.setNickName(user.getUserName());
				onSinaAuthorized();
			}
			break;
		case REQUEST_TENCENT_WEIBO:
			if (resultCode == RESULT_OK && data != null) {
				// data is read only when the result is OK and data is non-null.
				new OAuthLoginTask(this, data).execute();
			}
			break;
		}
	}

	/** 保存登录得到的账号 */
	private void saveLogin(String loginName, String uid, String userId, String token, String mobile, String safe) {
		mSession.setLoginName(loginName);
		mSession.setMobile(mobile);
		mSession.setToken(token);
		mSession.setSafe(safe);
		mSession.setUid(uid);
		mSession.setUserId(userId);
		// The stored password is cleared on every login.
		mSession.setPassword("");
		mSession.setLastLoginUserId(userId);
		finishLogin();
	}

	private void finishLogin() {
		// The login state "1" is written before the result is set; an absent or unknown extra_from
		// gives RESULT_OK.
		mSession.setLoginState("1");
		ShowMessage.show(this, "登录成功");
		String from = getIntent().getStringExtra("extra_from");
		if ("flag_goods_collect".equals(from)) {
			setResult(10);
		} else if ("flag_buy_right_now".equals(from) || "flag_buy_group".equals(from)) {
			setResult(20);
		} else if ("flag_goods_lottery".equals(from)) {
			setResult(60);
		} else {
			setResult(RESULT_OK);
		}
		finish();
	}

	/** 服务器要求图片验证码时（错误码 100 至 110）保存 ThinkID */
	private boolean needsCaptcha(ResponseErrorMessage error) {
		// The range is inclusive: 100 and 110 qualify, 99 and 111 don't.
		if (error.getCode() < 100 || error.getCode() > 110) {
			return false;
		}
		// A missing or unparsable ThinkID is ignored, and the error still counts as needing a
		// captcha.
		try {
			mSession.setThinkId(new JSONObject(error.getJson()).getString("ThinkID"));
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public void onSuccess(Action action, Object result) {
		// The dialog shown before the request is closed first on every success.
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}
		// Action ordinals map to case numbers through LoginActionSwitchMap; each case checks the
		// result type before casting.
		switch (LoginActionSwitchMap.$SwitchMap$com$welrolio$movies$core$AppApi$Action[action.ordinal()]) {
		case 1:
			if (result instanceof User) {
				User user = (User) result;
				List<RBindInfo> accounts = user.getUlist();
				// Accounts bound together open a choice dialog, with BindLoginClickListener given
				// the list; with none, the typed username becomes the login name.
				if (accounts != null && accounts.size() > 0) {
					accountListDialog = new WelrolioListDialog(this, "该账号与多个账号绑定，\n请选择一个账户登录", accounts, "确定",
							new BindLoginClickListener(this, accounts));
					accountListDialog.show();
				} else {
					saveLogin(usernameInput.getText().toString().trim(), user.getUid(), user.getUser_id(), user.getToken(),
							user.getMobile(), user.getSafe());
				}
			}
			break;
		case 2:
			if (result instanceof QuickLoginCheckCode) {
				QuickLoginCheckCode checkCode = (QuickLoginCheckCode) result;
				// A ThinkID in the reply replaces the stored one, so the next captcha download
				// uses it.
				if (!TextUtils.isEmpty(checkCode.getThinkId())) {
					mSession.setThinkId(checkCode.getThinkId());
				}
				// Captcha "1" shows the image captcha panel and loads its first image.
				if ("1".equals(checkCode.getCaptcha())) {
					picturePanel.setVisibility(View.VISIBLE);
					loadCaptcha("0");
				}
				ShowMessage.show(this, "发送成功");
			}
			break;
		case 3:
			if (result instanceof QuickLoginUser) {
				QuickLoginUser user = (QuickLoginUser) result;
				if (!TextUtils.isEmpty(user.getThinkId())) {
					mSession.setThinkId(user.getThinkId());
				}
				// is_rbind "1"：该手机号绑定了多个账号，先选一个
				if ("1".equals(user.getIs_rbind())) {
					List<RBindInfo> accounts = user.getUlist();
					accountListDialog = new WelrolioListDialog(this, "该手机与多个账号绑定，\n请选择一个账户作为默认登录账号", accounts,
							"确定", new UnbindLoginClickListener(this, accounts));
					accountListDialog.show();
				} else {
					// The typed phone number becomes the login name.
					saveLogin(phoneInput.getText().toString().trim(), user.getUid(), user.getUser_id(), user.getToken(),
							user.getMobile(), user.getSafe());
				}
			}
			break;
		case 4:
			if (result instanceof UnionLoginUser) {
				UnionLoginUser user = (UnionLoginUser) result;
				// Third-party logins use the session nickname as the login name and an empty safe
				// value.
				saveLogin(mSession.getNickName(), user.getUid(), user.getUser_id(), user.getToken(), user.getMobile(), "");
			}
			break;
		case 5:
			if (result instanceof BindLoginUser && ((BindLoginUser) result).getUinfo() != null) {
				BindLoginUser.Uinfo info = ((BindLoginUser) result).getUinfo();
				// The bound account's mobile is preferred as the login name, falling back to the
				// typed username when it is empty.
				String name = TextUtils.isEmpty(info.getMobile()) ? usernameInput.getText().toString().trim()
						: info.getMobile();
				saveLogin(name, info.getUid(), info.getUser_id(), info.getToken(), info.getMobile(), info.getSafe());
			}
			break;
		}
	}

	@Override
	public void onError(Action action, Object result) {
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}
		// Anything other than a server error message is shown as a network failure and returns
		// here, so the generic message below isn't shown as well.
		if (!(result instanceof ResponseErrorMessage)) {
			ShowMessage.show(this, getString(R.string.network_exception));
			return;
		}
		ResponseErrorMessage error = (ResponseErrorMessage) result;
		switch (LoginActionSwitchMap.$SwitchMap$com$welrolio$movies$core$AppApi$Action[action.ordinal()]) {
		case 1:
			if (needsCaptcha(error)) {
				// Nothing here clears it, so later attemptLogin calls keep sending the captcha.
				captchaRequired = true;
				captchaPanel.setVisibility(View.VISIBLE);
				loadCaptcha("1");
			}
			break;
		case 2:
			// 41：验证码已发出，倒计时照常；其他错误停止倒计时
			if (error.getCode() != 41 && countdownTimer != null) {
				countdownTimer.cancel();
				countdownTask.cancel();
				releaseCountdown();
				getCodeButton.setText("重新获取");
				getCodeButton.setEnabled(true);
			}
			break;
		case 3:
			if (needsCaptcha(error)) {
				picturePanel.setVisibility(View.VISIBLE);
				loadCaptcha("0");
			}
			break;
		}
		// Every server error ends with its message, or with a default text when the message is
		// empty.
		ShowMessage.show(this, TextUtils.isEmpty(error.getMessage()) ? "登录失败，请重试" : error.getMessage());
	}
}
