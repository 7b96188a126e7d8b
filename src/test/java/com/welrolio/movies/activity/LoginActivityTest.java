/*
 * Drives the login screen against the test server: each test types into its fields, taps a login
 * button, waits for the screen to finish, then compares the session's account with what the server
 * holds. A fresh LoginActivity is built and set up before each test and destroyed after it, so no
 * test sees another's screen. The two shared-mobile tests register two accounts under one mobile
 * and pick the second one from the screen's account dialog, expecting that account's token in the
 * session.
 */
package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.welrolio.movies.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** F1, F2: logging in against the server, with a password and with the SMS code it sends, and choosing one of the accounts that share a mobile. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ScreenCase {

	/**
	 * Kept so that closeLogin destroys the same instance that openLogin set up.
	 */
	private ActivityController<LoginActivity> screen;
	private LoginActivity login;

	/** As a goods page opens it before buying. */
	@Before
	public void openLogin() {
		// The extra opens the screen as a buy button does; the password test then expects result
		// code 20 when the screen finishes.
		screen = Robolectric.buildActivity(LoginActivity.class, intent(LoginActivity.class).putExtra("extra_from", "flag_buy_right_now"));
		// setup() takes the activity through create, start and resume, so its views exist before
		// any test types into them.
		login = screen.setup().get();
	}

	/** Closing the screen stops its code countdown. */
	@After
	public void closeLogin() {
		screen.destroy();
	}

	/**
	 * Sets the text directly, with no key events, so any text watcher sees one change.
	 */
	private void type(int id, String text) {
		((EditText) login.findViewById(id)).setText(text);
	}

	@Test
	public void passwordLoginKeepsTheAccountAndAnswersTheBuyer() throws Exception {
		Map<String, String> user = server.addUser("13900001111", "secret1");
		type(R.id.username, "13900001111");
		type(R.id.password, "secret1");
		login.findViewById(R.id.login_btn).performClick();

		// Login answers asynchronously, so the session is read only once the screen has finished.
		await(login::isFinishing, login);
		assertEquals(user.get("token"), session().getToken());
		assertEquals(user.get("uid"), session().getUid());
		assertEquals(user.get("user_id"), session().getUserId());
		// The result code the screen hands back to the screen that opened it.
		assertEquals(20, shadowOf(login).getResultCode());
	}

	@Test
	public void quickLoginWithTheSmsCodeKeepsTheAccount() throws Exception {
		type(R.id.et_quick_phone, "13900002222");
		login.findViewById(R.id.bt_get_code).performClick();
		// The code request is asynchronous; the test polls until the server has recorded a code
		// for this phone.
		await(() -> server.smsCode("13900002222") != null);
		type(R.id.et_quick_code, server.smsCode("13900002222"));
		login.findViewById(R.id.quick_login_btn).performClick();

		await(login::isFinishing, login);
		assertEquals("13900002222", session().getMobile());
		// The server's stored users are matched as text, so this only checks that the session's
		// token appears somewhere in them.
		assertTrue(server.stored("users").contains(session().getToken()));
	}

	/** Chooses the second of the accounts the login screen offers. */
	private void chooseSecondAccount(String mobile) throws InterruptedException {
		// The dialog appears only after the server answers with more than one account.
		await(() -> login.accountListDialog != null && login.accountListDialog.isShowing(), login);
		await(() -> find(login.accountListDialog.getWindow().getDecorView(), mobile) != null, login);
		((ListView) login.accountListDialog.findViewById(R.id.dialog_content)).performItemClick(null, 1, 1);
		login.accountListDialog.findViewById(R.id.btn_confirm).performClick();
		await(login::isFinishing, login);
	}

	@Test
	public void passwordLoginOfASharedMobileLogsInTheChosenAccount() throws Exception {
		server.addUser("13900001112", "secret1");
		// Both accounts get the same mobile and password, so one login matches both; the second
		// map is the account the test chooses.
		Map<String, String> chosen = server.addUser("13900001112", "secret1");
		type(R.id.username, "13900001112");
		type(R.id.password, "secret1");
		login.findViewById(R.id.login_btn).performClick();
		chooseSecondAccount("13900001112");
		assertEquals(chosen.get("token"), session().getToken());
	}

	@Test
	public void quickLoginOfASharedMobileLogsInTheChosenAccount() throws Exception {
		server.addUser("13900002223", "secret1");
		// The passwords differ here because quick login never sends one.
		Map<String, String> chosen = server.addUser("13900002223", "secret2");
		type(R.id.et_quick_phone, "13900002223");
		login.findViewById(R.id.bt_get_code).performClick();
		await(() -> server.smsCode("13900002223") != null);
		type(R.id.et_quick_code, server.smsCode("13900002223"));
		login.findViewById(R.id.quick_login_btn).performClick();
		chooseSecondAccount("13900002223");
		assertEquals(chosen.get("token"), session().getToken());
	}
}
