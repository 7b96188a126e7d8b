package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.tauth.TAuthView;
import com.tencent.tauth.TencentOpenAPI;
import com.welrolio.movies.R;

import java.util.Base64;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's account: third-party login, register, find and change passwords, pay code, phone binding, level and QR code. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ScreenCase {

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The screen that the tap on the view opens, opened. */
	private static <T extends Activity> T tapOpen(Activity screen, int id, Class<T> next) throws InterruptedException {
		screen.findViewById(id).performClick();
		Intent intent = awaitNext(screen);
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return open(next, intent);
	}

	/** The account centre as the profile row of the "me" tab opens it, once the profile is shown. */
	private static MyAccountActivity account() throws InterruptedException {
		MyAccountActivity account = open(MyAccountActivity.class, intent(MyAccountActivity.class));
		await(() -> account.findViewById(R.id.level_layout).isShown(), account);
		return account;
	}

	/** F3: QQ sign-in on the login screen logs in to the account the server keeps for that QQ user. */
	@Test
	public void qqSignInLogsInTheUnionAccount() throws Exception {
		LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
		TAuthView.setAnswer("qq-token-1");
		TencentOpenAPI.setAnswer("qq-open-1", "小青");
		try {
			login.findViewById(R.id.qq_account).performClick();
			open(TAuthView.class, awaitNext(login));
			await(login::isFinishing, login);
		} finally {
			TAuthView.setAnswer(null);
			TencentOpenAPI.setAnswer(null, null);
		}
		assertTrue(server.stored("users").contains("\"union\":\"3:qq-open-1\""));
		assertTrue(server.stored("users").contains(session().getToken()));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	/** F3: Sina sign-in logs in to the Sina user's account; the next Sina tap offers the saved Sina account. */
	@Test
	public void sinaSignInLogsInAndKeepsTheSinaAccount() throws Exception {
		LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
		Bundle values = new Bundle();
		values.putString("uid", "5001");
		values.putString("access_token", "sina-token-1");
		values.putString("expires_in", "3600");
		SsoHandler.setAnswer(values);
		UsersAPI.setAnswer("{\"id\":5001,\"name\":\"微博小红\"}");
		try {
			login.findViewById(R.id.sina_weibo).performClick();
			await(login::isFinishing, login);
		} finally {
			SsoHandler.setAnswer(null);
			UsersAPI.setAnswer(null);
		}
		assertTrue(server.stored("users").contains("\"union\":\"1:5001\""));
		assertTrue(server.stored("users").contains(session().getToken()));
		LoginActivity again = open(LoginActivity.class, intent(LoginActivity.class));
		SinaLoginActivity saved = tapOpen(again, R.id.sina_weibo, SinaLoginActivity.class);
		assertTrue(texts(saved), texts(saved).contains("微博小红"));
	}

	/** F4: register from the login screen: the mobile's SMS code, a password, and the new account is logged in;
	 *  passwords that differ are mended with the same code. */
	@Test
	public void registerWithMobileLogsInTheNewAccount() throws Exception {
		LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
		RegisterActivity register = tapOpen(login, R.id.tv_register, RegisterActivity.class);
		type(register, R.id.mobile, "13900003333");
		register.findViewById(R.id.btn_get_code).performClick();
		await(() -> server.smsCode("13900003333") != null, register);
		type(register, R.id.code, server.smsCode("13900003333"));
		type(register, R.id.password, "abc123");
		type(register, R.id.confirm_password, "abc124");
		register.findViewById(R.id.btn_complete_register).performClick();
		await(() -> "两次密码输入不一致".equals(ShadowToast.getTextOfLatestToast()), register);
		type(register, R.id.confirm_password, "abc123");
		register.findViewById(R.id.btn_complete_register).performClick();
		await(register::isFinishing, register);
		assertEquals(20, shadowOf(register).getResultCode());
		assertEquals("13900003333", session().getMobile());
		assertTrue(server.stored("users").contains(session().getToken()));
	}

	/** F5: the login screen's forgotten-password link shows the server's find-password page. */
	@Test
	public void findPasswordShowsTheServersPage() throws Exception {
		LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
		FindPwdActivity find = tapOpen(login, R.id.ll_forget_pwd, FindPwdActivity.class);
		WebView page = (WebView) find.findViewById(R.id.find_pwd_WebView);
		await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, find);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("找回密码"));
	}

	/** F6: the account centre shows the bound mobile and the level of the profile; logout ends the login on the server too. */
	@Test
	public void accountCentreShowsTheLevelAndLogsOut() throws Exception {
		Map<String, String> user = login("13900004444");
		MyAccountActivity account = account();
		assertTrue(texts(account), texts(account).contains("13900004444") && texts(account).contains("LV1-LV4"));
		account.findViewById(R.id.logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> !server.stored("users").contains(user.get("token")), account);
		assertTrue(account.isFinishing());
		assertTrue(TextUtils.isEmpty(session().getLoginState()));
	}

	/** F6: after logout the me tab offers the login again and no longer shows the account's id and balance. */
	@Test
	public void meTabHidesTheAccountAfterLogout() throws Exception {
		String userId = login("13900004646").get("user_id");
		MainActivity main = CityScreensTest.tab(3);
		awaitText(main, userId);
		MyAccountActivity account = tapOpen(main, R.id.profile_layout, MyAccountActivity.class);
		account.findViewById(R.id.logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(account::isFinishing, account);
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_widget);
		tabs.getChildAt(0).performClick();
		tabs.getChildAt(3).performClick();
		await(() -> main.findViewById(R.id.btn_login).isShown(), main);
		assertFalse(main.findViewById(R.id.user_id_text).isShown() || main.findViewById(R.id.money_text).isShown());
	}

	/** F10: the level help of the account centre opens the upgrade rules page. */
	@Test
	public void levelHelpShowsTheRules() throws Exception {
		login("13900005555");
		LevelHelpActivity help = tapOpen(account(), R.id.level_help_text, LevelHelpActivity.class);
		WebView page = (WebView) help.findViewById(R.id.w_vew);
		assertEquals(server.url() + "/help/levelHelp.html", shadowOf(page).getLastLoadedUrl());
	}

	/** F7: the login password is changed from the account centre; the new one logs in. */
	@Test
	public void changePasswordStoresTheNewOne() throws Exception {
		login("13900006666");
		ChangePasswordActivity change = tapOpen(account(), R.id.myaccount_login_password_layout4, ChangePasswordActivity.class);
		type(change, R.id.original_password, "123456");
		type(change, R.id.new_password, "newpass1");
		type(change, R.id.confirm_password, "newpass1");
		change.findViewById(R.id.btn_submit).performClick();
		await(change::isFinishing, change);
		assertTrue(server.stored("users").contains("\"password\":\"newpass1\""));
	}

	/** F8: the pay password is set with the SMS code sent to the bound mobile. */
	@Test
	public void payPasswordIsSetWithTheSmsCode() throws Exception {
		login("13900007777");
		SafeCodeSetActivity set = tapOpen(account(), R.id.password_layout, SafeCodeSetActivity.class);
		set.findViewById(R.id.button_send_code).performClick();
		await(() -> server.smsCode("13900007777") != null, set);
		type(set, R.id.verify_code, server.smsCode("13900007777"));
		type(set, R.id.pay_password, "654321");
		type(set, R.id.confirm_pay_password, "654321");
		set.findViewById(R.id.btn_confirm).performClick();
		await(set::isFinishing, set);
		assertEquals(1, shadowOf(set).getResultCode());
		assertTrue(server.stored("users").contains("\"p_code\""));
	}

	/** F9: the bound mobile is changed from the account centre with the new number's SMS code. */
	@Test
	public void boundMobileIsChanged() throws Exception {
		login("13900008888");
		MyAccountActivity account = account();
		BindNumNoMoneyActivity bind = tapOpen(account, R.id.myaccount_bind_phone_layout, BindNumNoMoneyActivity.class);
		type(bind, R.id.et_bind_old_number, "13900008888");
		type(bind, R.id.et_bind_number, "13900009999");
		bind.findViewById(R.id.submit).performClick();
		await(() -> server.smsCode("13900009999") != null, bind);
		type(bind, R.id.et_verify_code, server.smsCode("13900009999"));
		bind.findViewById(R.id.send_code).performClick();
		await(bind::isFinishing, bind);
		assertEquals("13900009999", session().getMobile());
		assertTrue(server.stored("users").contains("\"mobile\":\"13900009999\""));
	}

	/** F9: on the change-mobile form, the button that two full numbers enable is the one labelled to get the code. */
	@Test
	public void fullNumbersEnableTheGetCodeButton() throws Exception {
		login("13900008887");
		BindNumNoMoneyActivity bind = tapOpen(account(), R.id.myaccount_bind_phone_layout, BindNumNoMoneyActivity.class);
		type(bind, R.id.et_bind_old_number, "13900008887");
		type(bind, R.id.et_bind_number, "13900009998");
		assertEquals("获取验证码", ((Button) bind.findViewById(R.id.submit)).getText().toString());
		assertTrue(bind.findViewById(R.id.submit).isEnabled());
		assertFalse(bind.findViewById(R.id.send_code).isEnabled());
	}

	/** F9: an account without a phone binds its first number from the account centre. */
	@Test
	public void firstMobileIsBound() throws Exception {
		login("");
		BindNumberOfNewAccountActivity bind = tapOpen(account(), R.id.myaccount_bind_phone_layout, BindNumberOfNewAccountActivity.class);
		type(bind, R.id.bind_phone_input, "13900002323");
		bind.findViewById(R.id.send_code).performClick();
		await(() -> server.smsCode("13900002323") != null, bind);
		type(bind, R.id.bind_code_input, server.smsCode("13900002323"));
		bind.findViewById(R.id.bind_btn).performClick();
		await(bind::isFinishing, bind);
		assertEquals("13900002323", session().getMobile());
		assertTrue(server.stored("users").contains("\"mobile\":\"13900002323\""));
	}

	/** F9: an account with balance confirms its old number first, then binds the new one on the second screen. */
	@Test
	public void mobileOfAnAccountWithBalanceIsChangedInTwoSteps() throws Exception {
		login("13900003434");
		server.setBalance("13900003434", "20");
		BindNumberHaveMoneyFirstActivity first = tapOpen(account(), R.id.myaccount_bind_phone_layout, BindNumberHaveMoneyFirstActivity.class);
		type(first, R.id.et_bind_number, "13900003434");
		first.findViewById(R.id.submit).performClick();
		await(() -> server.smsCode("13900003434") != null, first);
		type(first, R.id.et_verify_code, server.smsCode("13900003434"));
		BindNumberHaveMoneySecondActivity second = tapOpen(first, R.id.btn_bind, BindNumberHaveMoneySecondActivity.class);
		type(second, R.id.bind_phone_input, "13900004545");
		second.findViewById(R.id.send_code).performClick();
		await(() -> server.smsCode("13900004545") != null, second);
		type(second, R.id.bind_code_input, server.smsCode("13900004545"));
		second.findViewById(R.id.bind_btn).performClick();
		await(second::isFinishing, second);
		assertEquals("13900004545", session().getMobile());
		assertTrue(server.stored("users").contains("\"mobile\":\"13900004545\""));
	}

	/** F11: the account centre's QR row shows the user's invite code from the server's QR image address. */
	@Test
	public void inviteQrCodeShowsTheUsersCode() throws Exception {
		Map<String, String> user = login("13900001212");
		MyQRCodeActivity qr = tapOpen(account(), R.id.quick_mark_layout, MyQRCodeActivity.class);
		// The image loader tags the view with the address it loads.
		String id = Base64.getEncoder().encodeToString(user.get("user_id").getBytes()).replace('+', '-').replace('/', '_').replace('=', '.');
		ImageView image = (ImageView) qr.findViewById(R.id.qrcode_image);
		String address = String.valueOf(image.getTag(0x7f7f0001));
		assertTrue(address, address.contains("/Tools/getQr/STID/") && address.endsWith("/id/" + new StringBuilder(id).reverse()));
		// The screen shows the server's QR code of the link that the app's scanner hands to the invite lookup.
		await(() -> ("http://m.shop.example/?id=" + user.get("user_id")).equals(qrText(image.getDrawable())), qr);
		QRCodeHelperActivity help = tapOpen(qr, R.id.hlep, QRCodeHelperActivity.class);
		WebView page = (WebView) help.findViewById(R.id.activity_helper_webview);
		assertEquals(server.url() + "/help/qrHelp.html", shadowOf(page).getLastLoadedUrl());
	}
}
